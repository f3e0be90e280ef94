package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes its messages to a Callback it holds weakly, so a pending
 * message does not keep a closed screen alive.
 */
public class UiHandler extends Handler {

    public interface Callback {
        void handleMsg(Message msg);

        /** Asks the screen to load its data again. */
        void onAutoRefresh();
    }

    private final WeakReference<Callback> callback;

    public UiHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        if (target != null) {
            target.handleMsg(msg);
        }
    }
}
