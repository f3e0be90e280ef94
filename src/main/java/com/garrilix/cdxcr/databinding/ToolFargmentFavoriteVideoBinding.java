/*
 * Declares the favourite-video binding: one RecyclerView reference and two bindable variables, a
 * view model and a click proxy. The concrete class supplies the setters, and the getters here read
 * the protected fields. Every static inflate and bind method ends in ViewDataBinding, which
 * chooses the concrete class for this layout id, and the result is cast back to this type.
 * Overloads that take no component use the default component from DataBindingUtil.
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
import com.garrilix.cdxcr.ui.fragment.ToolFavoriteVideoFragment;
import com.garrilix.cdxcr.viewmodel.ToolFavoriteVideoViewModel;

/**
 * Binding base for tool_fargment_favorite_video: the grid of the favourite videos.
 */
public abstract class ToolFargmentFavoriteVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideo;

  @Bindable
  protected ToolFavoriteVideoViewModel mViewModel;

  @Bindable
  protected ToolFavoriteVideoFragment.ProxyClick mClick;

  protected ToolFargmentFavoriteVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideo) {
    // The count passed up is the number of observable fields that the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideo = rvVideo;
  }

  public abstract void setViewModel(@Nullable ToolFavoriteVideoViewModel viewModel);

  @Nullable
  public ToolFavoriteVideoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable ToolFavoriteVideoFragment.ProxyClick click);

  @Nullable
  public ToolFavoriteVideoFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFargmentFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFargmentFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFargmentFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast throws ClassCastException if the layout id resolves to a different binding class.
    return ((ToolFargmentFavoriteVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_favorite_video, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFargmentFavoriteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ((ToolFargmentFavoriteVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_favorite_video, root, attachToRoot, component));
  }

  public static ToolFargmentFavoriteVideoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFargmentFavoriteVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding check which binding class the view belongs to before the
    // cast.
    return (ToolFargmentFavoriteVideoBinding)ViewDataBinding.bind(component, view, R.layout.tool_fargment_favorite_video);
  }
}
