/*
 * Shows a dialog that offers one life and reports the user's choice through a listener as an int.
 * Callers should open it with showWithLive so the LiveBean is set before onCreateView reads it.
 * Tapping take sends 0 and dismisses the dialog, and that dismissal then sends 1, so the listener
 * sees 0 followed by 1. Tapping close sends 2 but leaves the dialog open. Every dismissal,
 * including back or outside touch, sends 1.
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
import com.garrilix.common.bean.ccy.LiveBean;

import unnamed.AddLifeListener;

/**
 * Offers a life when the lives ran out: result 0 takes one (free, or after a video), 2 asks to close,
 * and 1 tells that the dialog went away, so the round may go on.
 */
public class AddLifeDialogFragment extends DialogFragment {
    /**
     * Optional; when it is null, send drops every result.
     */
    private AddLifeListener callback;
    /**
     * Held only in this field and never saved in arguments, so a dialog rebuilt by the system
     * reads null and shows 0 lives with the video label.
     */
    private LiveBean live;

    public static AddLifeDialogFragment newInstance() {
        return new AddLifeDialogFragment();
    }

    public void setCallback(AddLifeListener callback) {
        this.callback = callback;
    }

    public boolean isShowing() {
        // True from show until the fragment is removed, which lets callers avoid showing a second
        // copy.
        return isAdded();
    }

    public void showWithLive(FragmentManager manager, String tag, LiveBean live) {
        this.live = live;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_life, container, false);
        // The free label needs both a positive free count and the admin string equal to "1". For
        // example, count 2 with "1" is free; count 2 with "0", or count 0, falls back to the video
        // label.
        boolean free = live != null && live.getFree_power_num() > 0 && "1".equals(live.getFree_power_num_admin());
        ((TextView) view.findViewById(R.id.addLifeCountTv)).setText("当前体力：" + (live == null ? 0 : live.getLives()));
        TextView take = view.findViewById(R.id.addLifeTakeTv);
        take.setText(free ? "免费领取1点体力" : "看视频领取1点体力");
        take.setOnClickListener(v -> {
            // Sending 0 comes before dismiss, so the listener hears the take before the 1 from
            // onDismiss.
            send(0);
            dismiss();
        });
        // Sends 2 without dismissing; the listener decides whether the dialog closes.
        view.findViewById(R.id.addLifeCloseIv).setOnClickListener(v -> send(2));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, including after a take, so 1 always ends the exchange.
        send(1);
    }

    private void send(int result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
