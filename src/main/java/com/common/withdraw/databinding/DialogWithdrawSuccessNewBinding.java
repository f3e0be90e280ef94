/*
 * Holds typed references to the six views of dialog_withdraw_success_new: the amount text, a text
 * field named ivIcon, the tip, a button label, an ImageView close button and a LinearLayout
 * confirm button. inflate and bind both find the implementation through the library by that layout
 * id. The implementation supplies each view to the protected constructor, which stores it in a
 * public final field.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/**
 * Binding base for dialog_withdraw_success_new: the withdraw success popup: the amount, the account, the tip and the buttons.
 */
public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moneyTv;

  @NonNull
  public final android.widget.TextView ivIcon;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.TextView tvButton;

  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.LinearLayout btnConfirm;

  /**
   * Expects the views in the same order as the implementation's casts. ivIcon arrives as a
   * TextView and btnConfirm as a LinearLayout, so the field types have to stay in line with the
   * layout.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView moneyTv, android.widget.TextView ivIcon, android.widget.TextView tvTip, android.widget.TextView tvButton, android.widget.ImageView btnClose, android.widget.LinearLayout btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTv = moneyTv;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
    this.tvButton = tvButton;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogWithdrawSuccessNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to be the root of dialog_withdraw_success_new, since that layout id keys the
   * lookup.
   */
  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
    return (DialogWithdrawSuccessNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_success_new);
  }
}
