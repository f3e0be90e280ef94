/*
 * Gives typed access to the confirm and close images and the money text of dialog_target_withdraw,
 * plus a click variable of type TargetWithdrawDialog.ClickHandler. The static inflate and bind
 * factories all return the binding cast to this base. DialogTargetWithdrawBindingImpl implements
 * setClick and wires the two images to the handler, while getClick here just returns the stored
 * handler.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

/**
 * Binding base for dialog_target_withdraw, the RTA withdraw popup; click handles its buttons.
 */
public abstract class DialogTargetWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoney;

  /**
   * Written by setClick in DialogTargetWithdrawBindingImpl. While it is null, taps on the two
   * images call nothing.
   */
  @Nullable
  protected TargetWithdrawDialog.ClickHandler mClick;

  protected DialogTargetWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConfirm, ImageView ivClose, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfirm = ivConfirm;
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
  }

  /**
   * Also reached through setVariable with BR.click. DialogTargetWithdrawBindingImpl stores the
   * handler and schedules a rebind.
   */
  public abstract void setClick(@Nullable TargetWithdrawDialog.ClickHandler click);

  @Nullable
  public TargetWithdrawDialog.ClickHandler getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the root view is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((DialogTargetWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_target_withdraw, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogTargetWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DialogTargetWithdrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_target_withdraw, root, attachToRoot, component));
  }

  /**
   * Builds the binding for a view already inflated from dialog_target_withdraw, using the default
   * component.
   */
  public static DialogTargetWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTargetWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTargetWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.dialog_target_withdraw);
  }
}
