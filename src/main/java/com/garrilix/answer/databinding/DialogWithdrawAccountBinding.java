/*
 * Declares the abstract binding for the withdraw account dialog layout. It holds the bindable
 * presenter and payType and exposes the dialog's clickable and text views as public fields. The
 * static bind and inflate methods route through ViewDataBinding with
 * R.layout.dialog_withdraw_account, and the library returns the concrete binding registered for
 * that layout. The overloads without a component argument use DataBindingUtil's default component.
 * Subclasses implement setPresenter and setPayType to store the value and schedule a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog;

public abstract class DialogWithdrawAccountBinding extends ViewDataBinding {

    /**
     * Listener that the concrete binding calls when ivClose or tvConfirm is clicked. If it is
     * null, clicks do nothing.
     */
    @Bindable
    protected WithdrawAccountDialog.WithdrawActionListener presenter;
    /**
     * Boxed so it can be null. The concrete binding treats null like any value other than 1 when
     * it picks the pay method icon.
     */
    @Bindable
    protected Integer payType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMoney;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayMethod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleTwo;

    /**
     * Receives every mapped view but keeps only six as fields. ivBg, ivBottomBg and tvTip are
     * taken in but not stored.
     */
    protected DialogWithdrawAccountBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivBg,
                                           AppCompatImageView ivBottomBg,
                                           AppCompatImageView ivClose,
                                           AppCompatTextView tvConfirm,
                                           AppCompatTextView tvDescription,
                                           AppCompatTextView tvMoney,
                                           AppCompatTextView tvTip,
                                           AppCompatTextView tvPayMethod,
                                           AppCompatTextView tvTitleTwo) {
        // localFieldCount is the number of observable fields the subclass tracks. The concrete
        // binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
        this.tvMoney = tvMoney;
        this.tvPayMethod = tvPayMethod;
        this.tvTitleTwo = tvTitleTwo;
    }

    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachRoot) {
        // attachRoot decides whether the inflated root is added to container. A non-null container
        // also supplies the root's layout parameters.
        return inflate(inflater, container, attachRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from R.layout.dialog_withdraw_account for the library
        // to produce this binding type.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_withdraw_account);
    }

    @Deprecated
    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                                                       @Nullable ViewGroup container,
                                                                                       boolean attachRoot,
                                                                                       @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, container, attachRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<DialogWithdrawAccountBinding>inflateInternal(inflater, R.layout.dialog_withdraw_account, null, false, bindingComponent);
    }

    @NonNull
    public static com.garrilix.answer.databinding.DialogWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The concrete implementation stores the listener, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setPresenter(@Nullable com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog.WithdrawActionListener presenter);

    /**
     * The concrete binding reports this change under BR.accountType, not BR.payType.
     */
    public abstract void setPayType(@Nullable Integer psyType);

}
