/*
 * Declares the view fields, the bindable click handler and the factory methods for the sound-type
 * screen layout, and leaves variable handling to a subclass. Callers get an instance from an
 * inflate overload or from bind on an existing view, and each path goes to ViewDataBinding with
 * R.layout.tool_fragment_sound_type and casts the result.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolSoundTypeFragment;
import com.garrilix.cdxcr.viewmodel.SoundTypeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentSoundTypeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpNews;

  /**
   * Holds the handler passed to setClick, which the subclass reads when the search area is tapped.
   */
  @Bindable
  protected ToolSoundTypeFragment.SearchClick proxyClick;

  protected ToolFragmentSoundTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout shapeLayout, FrameLayout flTranslucent, AppCompatImageView ivSearch,
      MagicIndicator magicIndicator, TextView tvSearch, ViewPager2 vpNews) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeLayout = shapeLayout;
    this.flTranslucent = flTranslucent;
    this.magicIndicator = magicIndicator;
    this.vpNews = vpNews;
  }

  public abstract void setViewModel(@Nullable SoundTypeViewModel viewModel);

  public abstract void setClick(@Nullable ToolSoundTypeFragment.SearchClick click);

  @NonNull
  public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolFragmentSoundTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflateInternal, so attaching works as in a
    // plain layout inflation.
    return ((ToolFragmentSoundTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type, root, attachToRoot, component));
  }

  public static ToolFragmentSoundTypeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSoundTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view and this layout, then casts it to this type.
    return (ToolFragmentSoundTypeBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_sound_type);
  }
}
