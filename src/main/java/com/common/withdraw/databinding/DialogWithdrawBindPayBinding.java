/*
 * Holds typed references to the five views of the dialog_withdraw_bind_pay layout. inflate builds
 * the layout through the data binding library, which picks the matching implementation by layout
 * id. bind wraps a root view that already exists. The implementation finds each view in its mapped
 * array and passes it to the protected constructor, which stores it in a public final field.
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
 * Binding base for dialog_withdraw_bind_pay: the unbound-account popup: its icon, title, text and the bind and cancel buttons.
 */
public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView btnBind;

  @NonNull
  public final android.widget.TextView btnCancel;

  /**
   * _localFieldCount is how many observable fields the binding watches. The implementation passes
   * 0 because nothing in this layout is observed.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon, android.widget.TextView tvTitle, android.widget.TextView tvContent, android.widget.TextView btnBind, android.widget.TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogWithdrawBindPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from dialog_withdraw_bind_pay, since the library looks the
   * binding up by that layout id.
   */
  public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
    return (DialogWithdrawBindPayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_withdraw_bind_pay);
  }
}
