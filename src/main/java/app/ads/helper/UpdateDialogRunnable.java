package app.ads.helper;

import android.app.Activity;

/**
 * Shows the update dialog; posted to the UI thread by VersionCheckTask.
 */
class UpdateDialogRunnable implements Runnable {
    final Activity activity;
    final String message;
    final String url;
    final boolean force;

    UpdateDialogRunnable(Activity activity, String message, String url, boolean force) {
        this.activity = activity;
        this.message = message;
        this.url = url;
        this.force = force;
    }

    /**
     * Runs on the UI thread, where VersionCheckTask posts it. There, force is the negation of
     * ignorable.
     */
    public void run() {
        DialogUtil.show(activity, message, url, force);
    }
}
