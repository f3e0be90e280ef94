/*
 * Declares the sound-search result binding: a RecyclerView reference plus a bindable view model
 * and a click handler of the fragment's RingtoneWebOpener type. Only the setters are left to the
 * concrete class, and the getters here return the protected fields as set. Each static inflate or
 * bind overload ends in ViewDataBinding for this layout id, and the result is cast to this type.
 * Variants with no component argument pass DataBindingUtil's default component.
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
import com.garrilix.cdxcr.ui.fragment.ToolSearchSoundResultFragment;
import com.garrilix.cdxcr.viewmodel.ToolSearchSoundResultViewModel;

/**
 * Binding base for tool_fargment_search_sound_result: the list of the sounds found.
 */
public abstract class ToolFargmentSearchSoundResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSoundSearch;

  @Bindable
  protected ToolSearchSoundResultViewModel mViewModel;

  @Bindable
  protected ToolSearchSoundResultFragment.RingtoneWebOpener mClick;

  protected ToolFargmentSearchSoundResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSoundSearch) {
    // The field count tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSoundSearch = rvSoundSearch;
  }

  public abstract void setViewModel(@Nullable ToolSearchSoundResultViewModel viewModel);

  @Nullable
  public ToolSearchSoundResultViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable ToolSearchSoundResultFragment.RingtoneWebOpener click);

  @Nullable
  public ToolSearchSoundResultFragment.RingtoneWebOpener getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fails with ClassCastException if the layout id maps to some other binding class.
    return ((ToolFargmentSearchSoundResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_search_sound_result, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFargmentSearchSoundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return ((ToolFargmentSearchSoundResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_search_sound_result, root, attachToRoot, component));
  }

  public static ToolFargmentSearchSoundResultBinding bind(@NonNull View view) {
    // For an existing view: no inflation happens, only a lookup by layout id and a cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFargmentSearchSoundResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (ToolFargmentSearchSoundResultBinding)ViewDataBinding.bind(component, view, R.layout.tool_fargment_search_sound_result);
  }
}
