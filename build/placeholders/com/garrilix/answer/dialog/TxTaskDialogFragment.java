package com.garrilix.answer.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import unnamed.AddLifeListener;

/**
 * Placeholder for the withdraw-task sheet (src/main/java/.../TxTaskDialogFragment.java, issue 13) while
 * that file is pending: an empty dialog that reports nothing. build/prepare.sh drops it once the real
 * file is in the build.
 */
public class TxTaskDialogFragment extends DialogFragment {

    public static TxTaskDialogFragment newInstance() {
        return new TxTaskDialogFragment();
    }

    public void showWithAutoGuide(FragmentManager manager, String tag, boolean isAutoGuide) {
        show(manager, tag);
    }

    public boolean isShowingDialog() {
        return isAdded();
    }

    public void setResultCallback(AddLifeListener callback) {
    }
}
