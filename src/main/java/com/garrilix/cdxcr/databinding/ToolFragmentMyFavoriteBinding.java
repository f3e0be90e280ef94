/*
 * Abstract binding for the favourites page, holding the included title bar's binding, the
 * MagicIndicator tabs, the ViewPager2 and the viewModel and click variables. Every static inflate
 * or bind call resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * tool_fragment_my_favorite and casts the result to this type. The getters return whatever the
 * subclass setters last stored.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolMyFavoriteFragment;
import com.garrilix.cdxcr.viewmodel.ToolMyFavoriteViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding base for tool_fragment_my_favorite: the included title bar, the tabs and the pager of
 * the favourite sounds and videos.
 */
public abstract class ToolFragmentMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ToolIncludeTitleBinding includeTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  @Bindable
  protected ToolMyFavoriteViewModel mViewModel;

  @Bindable
  protected ToolMyFavoriteFragment.ProxyClick mClick;

  protected ToolFragmentMyFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolIncludeTitleBinding includeTitle, MagicIndicator magicIndicator, ViewPager2 vpNews) {
    // The subclass passes 0 as the local field count, because it observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable ToolMyFavoriteViewModel viewModel);

  @Nullable
  public ToolMyFavoriteViewModel getViewModel() {
    // Returns the stored reference, or null before setViewModel is called.
    return mViewModel;
  }

  public abstract void setClick(@Nullable ToolMyFavoriteFragment.ProxyClick click);

  @Nullable
  public ToolMyFavoriteFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached.
    return ((ToolFragmentMyFavoriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_my_favorite, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime builds the binding for this layout id, and the cast assumes that binding is this
    // type.
    return ((ToolFragmentMyFavoriteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_my_favorite, root, attachToRoot, component));
  }

  public static ToolFragmentMyFavoriteBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMyFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentMyFavoriteBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_my_favorite);
  }
}
