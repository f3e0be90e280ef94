package unnamed;

import android.view.View;

/**
 * The click listener that data bindings attach to views with an onClick expression: a tap is handed
 * to the binding with the id of the expression it runs.
 */
public final class GeneratedClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public GeneratedClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
