/*
 * Holds the views that callers reach by id, the refresh layout and the pager, along with the
 * view-model and finish-click variables, and offers the static ways to create a binding for
 * tool_fragment_video_list. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads end in ViewDataBinding.bind, each casting the result
 * to this type. The concrete subclass finds the views and wires the click. Callers inflate or bind
 * first, then pass vm and click through the setters.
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
import com.garrilix.cdxcr.ui.fragment.ToolVideoListFragment;
import com.garrilix.cdxcr.viewmodel.ToolVideoDetailViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding base for tool_fragment_video_list: the vertical pager of videos in a refresh layout, and a back button.
 */
public abstract class ToolFragmentVideoListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Written only through the subclass's setVm. getVm returns it as stored, and it is null until
   * set.
   */
  @Bindable
  protected ToolVideoDetailViewModel mVm;

  /**
   * The subclass calls this from its click callback when it is not null.
   */
  @Bindable
  protected ToolVideoListFragment.FinishClick mClick;

  /**
   * The subclass passes in views it has already found in the inflated tree. _localFieldCount is
   * the number of observable fields the base class tracks.
   */
  protected ToolFragmentVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ToolVideoDetailViewModel vm);

  @Nullable
  public ToolVideoDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolVideoListFragment.FinishClick click);

  @Nullable
  public ToolVideoListFragment.FinishClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, using DataBindingUtil's default component. With
    // attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolFragmentVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_list, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFragmentVideoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_video_list, root, attachToRoot, component));
  }

  /**
   * view must be the root of an inflated tool_fragment_video_list, and the result is cast to this
   * type.
   */
  public static ToolFragmentVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ToolFragmentVideoListBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_video_list);
  }
}
