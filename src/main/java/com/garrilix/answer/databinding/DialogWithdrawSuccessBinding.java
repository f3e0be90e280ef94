/*
 * Declares the abstract binding for the withdraw success dialog layout and the static bind and
 * inflate entry points for R.layout.dialog_withdraw_success. It declares no bindable variables and
 * keeps no view fields. The factories delegate to ViewDataBinding, which returns the concrete
 * binding for that layout.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

public abstract class DialogWithdrawSuccessBinding extends ViewDataBinding {

    protected DialogWithdrawSuccessBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivBg, AppCompatImageView ivClose, AppCompatImageView ivRedPocket, AppCompatTextView tvTitle, AppCompatTextView tvWithdrawnum, AppCompatTextView tvWithdrawTip) {
        // Only the component, root and field count reach the base class. The view arguments are
        // not kept as fields.
        super(bindingComponent, root, localFieldCount);
    }

    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component. The view must come from
        // R.layout.dialog_withdraw_success.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachRoot) {
        // attachRoot decides whether the root is added to container. A non-null container also
        // supplies layout parameters.
        return inflate(inflater, container, attachRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_success);
    }

    @Deprecated
    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                                       @Nullable ViewGroup container,
                                                                                       boolean attachRoot,
                                                                                       @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, container, attachRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attaching, so the caller places the returned root in a hierarchy
        // itself.
        return ViewDataBinding.<DialogWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_withdraw_success, null, false, bindingComponent);
    }

    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
