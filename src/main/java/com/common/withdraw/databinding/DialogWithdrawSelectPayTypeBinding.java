/*
 * Holds typed references to the six views of dialog_withdraw_select_pay_type: two clickable rows,
 * a text for each row and two buttons. inflate builds the layout and bind wraps an existing root,
 * and both go through the library's lookup keyed by that layout id. The implementation casts each
 * mapped view and passes it to the protected constructor, which fills the public final fields
 * once.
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
 * Binding base for dialog_withdraw_select_pay_type: the payout-method popup: the Alipay and WeChat rows, their info texts and the buttons.
 */
public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.LinearLayout llZfb;

  @NonNull
  public final android.widget.LinearLayout llWx;

  @NonNull
  public final android.widget.TextView wxInfo;

  @NonNull
  public final android.widget.TextView zfbInfo;

  /**
   * The parameter order has to match the order in which the implementation casts bindings[1] to
   * bindings[6]. If it drifts, the two LinearLayout slots fail with a ClassCastException or the
   * text views end up swapped.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCancel, android.widget.TextView btnConfirm, android.widget.LinearLayout llZfb, android.widget.LinearLayout llWx, android.widget.TextView wxInfo, android.widget.TextView zfbInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llZfb = llZfb;
    this.llWx = llWx;
    this.wxInfo = wxInfo;
    this.zfbInfo = zfbInfo;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogWithdrawSelectPayTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a root inflated from dialog_withdraw_select_pay_type fits, because the lookup is keyed by
   * that layout id.
   */
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
    return (DialogWithdrawSelectPayTypeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_select_pay_type);
  }
}
