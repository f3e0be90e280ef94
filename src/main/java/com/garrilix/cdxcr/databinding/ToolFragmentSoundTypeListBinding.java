/*
 * Declares the refresh layout and list view of the sound-type list screen, plus factory methods
 * that inflate or bind R.layout.tool_fragment_sound_type_list. A subclass implements setViewModel
 * and setClick, which takes a WebLinkHandler. Every factory path goes through ViewDataBinding and
 * casts the result to this type.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolSoundTypeListFragment;
import com.garrilix.cdxcr.viewmodel.SoundTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ToolFragmentSoundTypeListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the two views handed over by the subclass after it maps the layout; neither may be null.
   */
  protected ToolFragmentSoundTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SoundTypeListViewModel viewModel);

  public abstract void setClick(@Nullable ToolSoundTypeListFragment.WebLinkHandler click);

  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil for callers that do not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is not added to any
    // hierarchy.
    return ((ToolFragmentSoundTypeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFragmentSoundTypeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, root, attachToRoot, component));
  }

  public static ToolFragmentSoundTypeListBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSoundTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view and this layout, then casts it to this type.
    return (ToolFragmentSoundTypeListBinding)ViewDataBinding.bind(component, view, R.layout.tool_fragment_sound_type_list);
  }
}
