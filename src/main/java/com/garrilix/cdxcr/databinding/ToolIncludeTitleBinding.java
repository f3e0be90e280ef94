/*
 * Wraps the single TitleBar of tool_include_title, which has no variables to set. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout's id, and the bind overloads
 * end in ViewDataBinding.bind, each casting to this type. Callers then use titleBar directly.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxcr.R;
import com.hjq.bar.TitleBar;

/**
 * Binding base for tool_include_title, the title bar that screens include as includeTitle.
 */
public abstract class ToolIncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives the TitleBar that the concrete subclass found in the inflated tree.
   */
  protected ToolIncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot true adds the bar's root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ToolIncludeTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_include_title, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolIncludeTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_include_title, root, attachToRoot, component));
  }

  /**
   * The view must be the root of an inflated tool_include_title; the result is cast to this type.
   */
  public static ToolIncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolIncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolIncludeTitleBinding)ViewDataBinding.bind(component, view, R.layout.tool_include_title);
  }
}
