/*
 * Shows an opened red packet's amount in a dialog fragment. showWithRedPack stores the packet and
 * shows the fragment, onCreateView writes its money followed by "元", and the button closes it. A
 * dismissal, by the button or any other way, is reported to the listener given to
 * setDismissListener.
 */
package com.garrilix.common.dialog;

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

import com.garrilix.common.R;
import com.garrilix.common.bean.ccy.RedPackageBean;

import unnamed.FailDialogDismissListener;

/**
 * An opened red packet and the money it held.
 */
public class ShowRedPackDialogFragment extends DialogFragment {
    /**
     * Kept in the instance only, so a fragment recreated by the system has it null and shows "0元".
     */
    private RedPackageBean redPackage;
    private FailDialogDismissListener dismissListener;

    public static ShowRedPackDialogFragment newInstance() {
        return new ShowRedPackDialogFragment();
    }

    /**
     * Reports whether the fragment is attached to a manager, not whether the dialog is visible on
     * screen.
     */
    public boolean isShowing() {
        return isAdded();
    }

    public void showWithRedPack(FragmentManager manager, String tag, RedPackageBean redPackage) {
        this.redPackage = redPackage;
        show(manager, tag);
    }

    public void setDismissListener(FailDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_red_pack, container, false);
        ((TextView) view.findViewById(R.id.showRedMoneyTv)).setText((redPackage == null ? "0" : redPackage.getRed()) + "元");
        view.findViewById(R.id.showRedOkTv).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional, and it runs only after the framework's own dismissal handling
        // has finished.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
