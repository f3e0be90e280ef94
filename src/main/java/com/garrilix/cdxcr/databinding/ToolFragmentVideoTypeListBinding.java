/*
 * Holds the refresh layout and the rvVideo list of tool_fragment_video_type_list, plus a
 * VideoTypeListViewModel and a proxy-click variable. The static inflate and bind overloads route
 * to ViewDataBinding.inflateInternal and ViewDataBinding.bind with this layout's id and cast the
 * result. Callers obtain an instance from them, then call the setters. The concrete subclass
 * stores the values, and no view reads them.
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
import com.garrilix.cdxcr.ui.fragment.ToolVideoTypeListFragment;
import com.garrilix.cdxcr.viewmodel.VideoTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base for tool_fragment_video_type_list: one category's video grid in a refresh layout.
 */
public abstract class ToolFragmentVideoTypeListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Assigned only by the subclass's setVm; null until then.
   */
  @Bindable
  protected VideoTypeListViewModel mVm;

  /**
   * Stored by setClick and read back through getClick. No view in the subclass uses it.
   */
  @Bindable
  protected ToolVideoTypeListFragment.ProxyClick mClick;

  /**
   * The refresh layout and list come from the subclass's binding slots 1 and 2.
   */
  protected ToolFragmentVideoTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvVideo = rvVideo;
  }

  public abstract void setVm(@Nullable VideoTypeListViewModel vm);

  @Nullable
  public VideoTypeListViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolVideoTypeListFragment.ProxyClick click);

  @Nullable
  public ToolVideoTypeListFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolFragmentVideoTypeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_type_list, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFragmentVideoTypeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_type_list, root, attachToRoot, component));
  }

  /**
   * The view must come from tool_fragment_video_type_list; the result is cast to this type.
   */
  public static ToolFragmentVideoTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentVideoTypeListBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_video_type_list);
  }
}
