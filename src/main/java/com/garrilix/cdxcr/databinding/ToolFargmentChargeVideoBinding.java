/*
 * Declares the views of tool_fargment_charge_video that code can reach and the two layout
 * variables, vm and click, and offers inflate and bind entry points that all end in
 * ViewDataBinding with this layout id. The setters are abstract:
 * ToolFargmentChargeVideoBindingImpl implements them and owns the dirty flags. The getters return
 * only what was last set, null before any setter runs.
 */
package com.garrilix.cdxcr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cdxcr.R;
import com.garrilix.cdxcr.ui.fragment.ToolChargeVideoFragment;
import com.garrilix.cdxcr.viewmodel.ToolChargeVideoViewModel;

/**
 * Binding base for tool_fargment_charge_video: the included title bar, the grid of cached charge
 * videos and the frame that holds the empty view.
 */
public abstract class ToolFargmentChargeVideoBinding extends ViewDataBinding {
  /**
   * The included title bar is held as its own binding, not as a plain view, so its views are
   * reached through it.
   */
  @NonNull
  public final ToolIncludeTitleBinding includeTitle;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final RecyclerView rvVideo;

  @Bindable
  protected ToolChargeVideoViewModel mVm;

  @Bindable
  protected ToolChargeVideoFragment.ProxyClick mClick;

  /**
   * Subclasses pass in the views already found by slot; the base only keeps them.
   */
  protected ToolFargmentChargeVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolIncludeTitleBinding includeTitle, FrameLayout flFragment,
      RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.flFragment = flFragment;
    this.rvVideo = rvVideo;
  }

  public abstract void setVm(@Nullable ToolChargeVideoViewModel vm);

  @Nullable
  public ToolChargeVideoViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ToolChargeVideoFragment.ProxyClick click);

  @Nullable
  public ToolChargeVideoFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolFargmentChargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component; the deprecated
    // ones let a caller pass one in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFargmentChargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFargmentChargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, so the root's layout params from XML aren't
    // applied.
    return ((ToolFargmentChargeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_charge_video, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ToolFargmentChargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ToolFargmentChargeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tool_fargment_charge_video, root, attachToRoot, component));
  }

  /**
   * bind wraps a view that is already inflated, and that view must come from this layout, because
   * the layout id decides which binding is made.
   */
  public static ToolFargmentChargeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFargmentChargeVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed through untyped; the cast assumes the layout id maps to this binding
    // class.
    return (ToolFargmentChargeVideoBinding)ViewDataBinding.bind(component, view, R.layout.tool_fargment_charge_video);
  }
}
