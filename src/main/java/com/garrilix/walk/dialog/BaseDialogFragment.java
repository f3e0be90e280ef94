package com.garrilix.walk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.RewardVideoParam;

import unnamed.AdRequest;
import unnamed.RewardAdListener;

/**
 * The walk popups that are DialogFragments: the subclass names its layout (getLayoutId) and finds
 * its views in initViews, which runs each time the view is built. closeView is the close button,
 * activity the host, pageName the popup's name for the events it posts. canSign is true while the
 * popup shows, so events that arrive after it closed are ignored.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected String logTag = getClass().getSimpleName();
    protected ImageView closeView;
    protected Activity activity;
    protected String pageName;
    protected boolean canSign;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // initViews runs before the dialog takes the view as its content, so it may still set
        // window features.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        canSign = true;
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        canSign = false;
        super.onDismiss(dialog);
    }

    /** Closes the popup; with animated it fades out as it goes. */
    public void closeDialog(boolean animated) {
        if (animated && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(android.R.style.Animation_Toast);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Plays a reward video for the popup's task: its reward comes back as
     * TaskContinueEvent(param type, param position) to whoever waits for it.
     */
    public void startRewardVideo(RewardVideoParam param) {
        if (activity == null) {
            return;
        }
        AdRequest request = new AdRequest(activity, param.getType());
        request.setParams(param.getPosition(), param.getTaskId() == null ? "" : param.getTaskId(), param.getDid());
        BestInterFullRewardAdPresenter.Companion.getInstance(activity).showAd(activity, request.build(), new RewardAdListener(request));
    }

    public boolean isViewReady() {
        return getView() != null;
    }

    /** Shows the popup even after the host saved its state (the transaction may then be lost). */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
