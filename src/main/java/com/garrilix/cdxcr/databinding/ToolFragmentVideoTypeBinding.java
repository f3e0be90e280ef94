/*
 * Exposes the views callers reach by id in tool_fragment_video_type, namely flTranslucent, the
 * MagicIndicator tab strip and the vpNews pager, and holds the vm and search-click variables. All
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads end in ViewDataBinding.bind; both return the concrete subclass cast to this type.
 * Callers inflate or bind, then call setVm and setClick. The subclass attaches the search listener
 * on its first rebind pass and reads click only when a tap arrives.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolVideoTypeFragment;
import com.garrilix.cdxcr.viewmodel.ToolVideoTypeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for tool_fragment_video_type: the status-bar spacer, the search bar, the tabs and the
 * pager of the video categories.
 */
public abstract class ToolFragmentVideoTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * Stored by the subclass's setVm; this class only hands it back through getVm.
   */
  @Bindable
  protected ToolVideoTypeViewModel mVm;

  /**
   * Called by the subclass's click callback, and skipped while null.
   */
  @Bindable
  protected ToolVideoTypeFragment.SearchClick mClick;

  /**
   * The views arrive already located by the subclass, taken from its binding slots 2, 3 and 4.
   */
  protected ToolFragmentVideoTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, MagicIndicator magicIndicator,
      ViewPager2 vpNews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setVm(@Nullable ToolVideoTypeViewModel vm);

  @Nullable
  public ToolVideoTypeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolVideoTypeFragment.SearchClick click);

  @Nullable
  public ToolVideoTypeFragment.SearchClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolFragmentVideoTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_type, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFragmentVideoTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_type, root, attachToRoot, component));
  }

  /**
   * For a view already inflated from tool_fragment_video_type. The return value is cast to this
   * type.
   */
  public static ToolFragmentVideoTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentVideoTypeBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_video_type);
  }
}
