/*
 * Declares the typed view fields and bindable variables of the security verification binding, and
 * the static ways to get one. inflate creates dialog_security_verification from a LayoutInflater,
 * and bind attaches to a view already inflated from that layout. The short forms pass the default
 * DataBindingComponent on to the deprecated forms that take a component. The variable setters are
 * abstract, and the getters return the protected fields that those setters fill.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel;

/**
 * Binding base for dialog_security_verification, the phone security check: its buttons call the
 * clickHandler, and the phone and code inputs write viewModel.phone and viewModel.code.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView stvGetCode;
  /**
   * Found by id in the layout rather than through a tag, and no expression writes to it.
   */
  @NonNull
  public final TextView tvCountDownNum;

  @Bindable
  protected SecurityVerificationDialog.SecurityClickActions mClickHandler;

  @Bindable
  protected AnswerHomeViewModel mViewModel;

  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stvGetCode, TextView tvCountDownNum) {
    // _localFieldCount is the number of observed fields the subclass watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
  }

  public abstract void setClickHandler(@Nullable SecurityVerificationDialog.SecurityClickActions clickHandler);

  @Nullable
  public SecurityVerificationDialog.SecurityClickActions getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. The binding is returned in either
    // case, and the cast relies on the layout's binding being a subclass of this type.
    return ((DialogSecurityVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, component));
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSecurityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSecurityVerificationBinding)ViewDataBinding.bind(component, view, R.layout.dialog_security_verification);
  }
}
