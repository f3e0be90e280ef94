/*
 * Exposes the refresh layout and task list of fragment_task, plus two variables: a TaskFragment
 * presenter and a Resource of DailyTaskBean. The getters return what the subclass's setters
 * stored. The setters are abstract, so the implementing class decides whether a change triggers a
 * rebind. The static inflate and bind factories all go through ViewDataBinding with
 * R.layout.fragment_task and cast the result to this base.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.cddn.ui.fragment.TaskFragment;
import com.garrilix.common.bean.cddn.DailyTaskBean;
import com.garrilix.common.network.Resource;
import com.garrilix.walk.R;

/**
 * Binding base for fragment_task: the pull-to-refresh layout and the task list; variables presenter
 * and resource.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected TaskFragment mPresenter;

  @Bindable
  protected Resource<DailyTaskBean> mResource;

  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * In FragmentTaskBindingImpl this only stores the value; it neither marks a flag nor rebinds.
   */
  public abstract void setPresenter(@Nullable TaskFragment presenter);

  @Nullable
  public TaskFragment getPresenter() {
    return mPresenter;
  }

  /**
   * Null is accepted, and getResource then returns null.
   */
  public abstract void setResource(@Nullable Resource<DailyTaskBean> resource);

  @Nullable
  public Resource<DailyTaskBean> getResource() {
    return mResource;
  }

  /**
   * Uses the component set through DataBindingUtil.setDefaultComponent, which may be null when
   * none was set.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return ((FragmentTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task, null, false, component));
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component));
  }

  /**
   * Wraps a view already inflated from fragment_task rather than inflating a new one.
   */
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)ViewDataBinding.bind(component, view, R.layout.fragment_task);
  }
}
