/*
 * A posted task with two jobs picked by mode; both read AppFlags when the task runs, not when it
 * is posted.
 */
package app.callbacks;

import app.config.AppFlags;
import solmenia.app.tvremote.ui.activity.MainActivity;

/**
 * mode 4 = the connect guide: opens the device list while no TV is chosen;
 * other  = the main screen shows the current connection state.
 */
public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public MainActivityRunnable(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 4) {
            // Skipped if the activity is closing or a TV was chosen before the task ran.
            if (!activity.isFinishing() && AppFlags.connectedDevice == null) {
                activity.openDeviceList();
            }
        } else {
            activity.showConnectionResult(AppFlags.isConnected());
        }
    }
}
