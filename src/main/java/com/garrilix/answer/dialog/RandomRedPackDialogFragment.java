/*
 * Shows the red packet of a cleared level. The host sets the title and video label through
 * showDialog and listens through OnRedPackActionListener. The open button only calls onReward and
 * leaves the dialog on screen, so the host must dismiss it when the reward is done. Closing
 * dismisses it, and every dismissal ends in onDismiss, so a reward followed by the host's dismiss
 * reaches the listener as onReward then onDismiss.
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

/**
 * The red packet of a cleared level: "open" asks for the reward (the host plays a video first when
 * the packet is not free), closing gives it up.
 */
public class RandomRedPackDialogFragment extends DialogFragment {
    private OnRedPackActionListener listener;
    private String title;
    /**
     * Only picks the button's label; playing any video is the host's job after onReward.
     */
    private boolean withVideo;

    /**
     * onReward fires on each tap of open, possibly more than once; onDismiss fires once the dialog
     * goes away by any path.
     */
    public interface OnRedPackActionListener {
        void onReward();

        void onDismiss();
    }

    public static RandomRedPackDialogFragment newInstance() {
        return new RandomRedPackDialogFragment();
    }

    public void setListener(OnRedPackActionListener listener) {
        this.listener = listener;
    }

    /** True while the packet is on screen. */
    public boolean isReady() {
        return isAdded();
    }

    /**
     * title and withVideo must be set before show, because onCreateView reads them; a plain show
     * leaves a null title and the label without video.
     */
    public void showDialog(FragmentManager manager, String tag, String title, boolean withVideo) {
        this.title = title;
        this.withVideo = withVideo;
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_random_red_pack, container, false);
        ((TextView) view.findViewById(R.id.redPackTitleTv)).setText(title);
        TextView open = view.findViewById(R.id.redPackOpenTv);
        open.setText(withVideo ? "看视频 开红包" : "开红包");
        open.setOnClickListener(v -> {
            if (listener != null) {
                // Does not dismiss, so repeated taps each call onReward again.
                listener.onReward();
            }
        });
        // Closing goes through dismiss, so onDismiss below informs the listener.
        view.findViewById(R.id.redPackCloseIv).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after the host dismisses following a reward, so listeners must not treat
        // onDismiss alone as a refusal.
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
