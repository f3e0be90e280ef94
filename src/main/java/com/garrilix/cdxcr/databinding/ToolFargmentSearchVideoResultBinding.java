/*
 * Declares the video-search result binding: a RecyclerView reference, a bindable view model named
 * vm, and a click proxy. The concrete class supplies the setters, and the getters return the
 * protected fields. The variable name vm carries through to setVm, getVm and the BR.vm id used by
 * the implementation. All inflate and bind overloads go through ViewDataBinding for this layout id
 * and cast the result, using the default component when none is passed.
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
import com.garrilix.cdxcr.ui.fragment.ToolSearchVideoResultFragment;
import com.garrilix.cdxcr.viewmodel.ToolSearchVideoResultViewModel;

/**
 * Binding base for tool_fargment_search_video_result: the grid of the videos found.
 */
public abstract class ToolFargmentSearchVideoResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideoSearch;

  @Bindable
  protected ToolSearchVideoResultViewModel mVm;

  @Bindable
  protected ToolSearchVideoResultFragment.ProxyClick mClick;

  protected ToolFargmentSearchVideoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideoSearch) {
    // The local field count is the number of observables the subclass registers with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVideoSearch = rvVideoSearch;
  }

  public abstract void setVm(@Nullable ToolSearchVideoResultViewModel vm);

  @Nullable
  public ToolSearchVideoResultViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolSearchVideoResultFragment.ProxyClick click);

  @Nullable
  public ToolSearchVideoResultFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFargmentSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFargmentSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller owns placing the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFargmentSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A layout id that resolves to another binding class makes this cast throw ClassCastException.
    return ((ToolFargmentSearchVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_search_video_result, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFargmentSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and attachToRoot decides whether the new tree is added to it.
    return ((ToolFargmentSearchVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_search_video_result, root, attachToRoot, component));
  }

  public static ToolFargmentSearchVideoResultBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFargmentSearchVideoResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding class before the cast.
    return (ToolFargmentSearchVideoResultBinding)ViewDataBinding.bind(component, view, R.layout.tool_fargment_search_video_result);
  }
}
