/*
 * Shows one rule as a withdraw-failure dialog. The caller creates it with newInstance(), may set a
 * listener, then calls showWithRule(), which stores the rule before show() so onCreateView() can
 * fill both texts; a null rule leaves them blank. The OK button and every other way of closing
 * lead to onDismiss(), which calls the listener if one is set.
 */
package com.garrilix.answer.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.answer.R;
import com.garrilix.common.bean.ccy.RuleBean;

import unnamed.FailDialogDismissListener;

/**
 * Why a withdraw failed (the rule's title and text); closing it tells the dismiss listener.
 */
public class TxFailDialogFragment extends DialogFragment {
    /**
     * Kept in a field, not in the arguments, so a fragment the system rebuilds starts with it null
     * and shows blank texts.
     */
    private RuleBean rule;
    private FailDialogDismissListener dismissListener;

    public static TxFailDialogFragment newInstance() {
        return new TxFailDialogFragment();
    }

    public boolean isShowing() {
        return isAdded();
    }

    public void showWithRule(FragmentManager manager, String tag, RuleBean rule) {
        this.rule = rule;
        show(manager, tag);
    }

    public void setDismissListener(FailDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tx_fail, container, false);
        ((TextView) view.findViewById(R.id.txFailTitleTv)).setText(rule == null ? "" : rule.getTitle());
        ((TextView) view.findViewById(R.id.txFailContentTv)).setText(rule == null ? "" : rule.getContent());
        view.findViewById(R.id.txFailOkTv).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The super call closes the dialog before the listener runs.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
