/*
 * Shows a one-button guide dialog for the idiom quiz; tapping OK dismisses it and nothing is
 * reported back. isShowing tells callers whether an instance is already added, so they can avoid
 * stacking a second one.
 */
package com.garrilix.answer.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrilix.answer.R;

/**
 * How the idiom quiz is played, shown at the first question.
 */
public class IdiomGuideDialogFragment extends DialogFragment {

    public static IdiomGuideDialogFragment newInstance() {
        return new IdiomGuideDialogFragment();
    }

    public boolean isShowing() {
        return isAdded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_idiom_guide, container, false);
        // The only control; dismissing is all it does.
        view.findViewById(R.id.guideOkTv).setOnClickListener(v -> dismiss());
        return view;
    }
}
