/*
 * Exposes the withdraw popup's button frame and its label to code, and holds the controller
 * variable. setController is abstract so the subclass can mark the binding dirty when it is set;
 * getController just returns the field.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog;

/**
 * Binding base for dialog_home_rta_withdraw, the home's RTA withdraw popup; controller handles its
 * withdraw and close buttons.
 */
public abstract class DialogHomeRtaWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnWithdraw;

  @NonNull
  public final TextView tvBtnText;

  /**
   * Protected so the subclass can read it at click time.
   */
  @Nullable
  protected HomeRtaWithdrawDialog.Controller mController;

  protected DialogHomeRtaWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnWithdraw, TextView tvBtnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.tvBtnText = tvBtnText;
  }

  public abstract void setController(@Nullable HomeRtaWithdrawDialog.Controller controller);

  @Nullable
  public HomeRtaWithdrawDialog.Controller getController() {
    return mController;
  }

  @NonNull
  public static DialogHomeRtaWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return type fixes the binding type that inflateInternal yields, so no cast is written
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_rta_withdraw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHomeRtaWithdrawBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from dialog_home_rta_withdraw, using the default
    // component.
    return (DialogHomeRtaWithdrawBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_home_rta_withdraw);
  }
}
