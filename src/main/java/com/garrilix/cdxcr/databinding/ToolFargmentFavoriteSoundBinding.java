/*
 * Exposes the one view of tool_fargment_favorite_sound that has an id, the list, and the two
 * layout variables viewModel and urlOpener. Its inflate and bind entry points all go through
 * ViewDataBinding with this layout id. The setters are abstract, so a concrete subclass stores the
 * values and marks them dirty; the getters here return the last stored value, null until one is
 * set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolFavoriteSoundFragment;
import com.garrilix.cdxcr.viewmodel.ToolFavoriteSoundViewModel;

/**
 * Binding base for tool_fargment_favorite_sound: the list of the favourite sounds.
 */
public abstract class ToolFargmentFavoriteSoundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMusic;

  @Bindable
  protected ToolFavoriteSoundViewModel mViewModel;

  /**
   * Reachable by id through BR.urlOpener in the same way.
   */
  @Bindable
  protected ToolFavoriteSoundFragment.WebUrlOpener mUrlOpener;

  /**
   * _localFieldCount is the number of observable fields the concrete class watches; this base only
   * keeps rvMusic.
   */
  protected ToolFargmentFavoriteSoundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMusic = rvMusic;
  }

  public abstract void setViewModel(@Nullable ToolFavoriteSoundViewModel viewModel);

  @Nullable
  public ToolFavoriteSoundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUrlOpener(@Nullable ToolFavoriteSoundFragment.WebUrlOpener urlOpener);

  @Nullable
  public ToolFavoriteSoundFragment.WebUrlOpener getUrlOpener() {
    return mUrlOpener;
  }

  @NonNull
  public static ToolFargmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFargmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML aren't applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFargmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolFargmentFavoriteSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_favorite_sound, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFargmentFavoriteSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFargmentFavoriteSoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_favorite_sound, root, attachToRoot, component));
  }

  /**
   * For a view already inflated from this layout; the layout id passed along selects the binding
   * class.
   */
  public static ToolFargmentFavoriteSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFargmentFavoriteSoundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so its binding is of this type.
    return (ToolFargmentFavoriteSoundBinding)ViewDataBinding.bind(component, view, R.layout.tool_fargment_favorite_sound);
  }
}
