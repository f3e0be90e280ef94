/*
 * Declares the typed view fields and the two bound variables, presenter and payType, for the
 * dialog_task_withdraw_success layout, plus static factories that inflate that layout or bind an
 * existing view to it. The setters are abstract, so a concrete subclass holds the binding logic
 * and decides what each change updates. Every factory goes through ViewDataBinding with this
 * layout's id, and the result is cast back to this type.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog;

/**
 * Binding base for dialog_task_withdraw_success: the money, the tip, where the money went (payType)
 * and the close and confirm buttons that call the presenter.
 */
public abstract class DialogTaskWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvPayMethod;

  /**
   * Written only through setPresenter, so the subclass can mark the change before any rebind. This
   * class offers no getter for it.
   */
  @Bindable
  protected TaskWithdrawSuccessDialog.TaskActionListener presenter;

  @Bindable
  protected Integer payType;

  protected DialogTaskWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, AppCompatImageView ivBg, AppCompatImageView ivClose,
      AppCompatTextView tvConfirm, AppCompatTextView tvMoney, AppCompatTextView tvTip,
      AppCompatTextView tvPayMethod) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // views are stored as passed and are final from here on.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMoney = tvMoney;
    this.tvTip = tvTip;
    this.tvPayMethod = tvPayMethod;
  }

  public abstract void setPresenter(@Nullable TaskWithdrawSuccessDialog.TaskActionListener presenter);

  public abstract void setPayType(@Nullable Integer payType);

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout params that the root's XML asks of a parent are not applied. The
    // cast holds because the layout id selects this layout's binding class.
    return ((DialogTaskWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_withdraw_success, null, false, component));
  }

  @Deprecated
  @NonNull
  public static DialogTaskWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((DialogTaskWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_withdraw_success, root, attachToRoot, component));
  }

  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTaskWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_task_withdraw_success; the layout id lets the base class
    // pick and check the binding class.
    return (DialogTaskWithdrawSuccessBinding)ViewDataBinding.bind(component, view, R.layout.dialog_task_withdraw_success);
  }
}
