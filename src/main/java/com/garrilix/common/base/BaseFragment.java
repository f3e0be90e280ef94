package com.garrilix.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's plain screens: tells a subclass when it becomes visible or hidden (resumed
 * and not hidden), lets it style the status bar each time it shows, and says when its UI is gone.
 */
public abstract class BaseFragment extends Fragment {
    private boolean visible;

    /** True when the screen has no live activity or view any more, so UI work must stop. */
    public boolean isInvalid() {
        FragmentActivity activity = getActivity();
        return !isAdded() || activity == null || activity.isFinishing() || getView() == null;
    }

    /** Called each time the screen shows; subclasses style the status bar here. */
    public void setStatusBar() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hide();
        } else if (isResumed()) {
            show();
        }
    }

    private void show() {
        if (!visible) {
            visible = true;
            setStatusBar();
            onVisible();
        }
    }

    private void hide() {
        if (visible) {
            visible = false;
            onInvisible();
        }
    }
}
