/*
 * Runnable that, when run, shows a short toast of its message over its activity, so that the toast
 * can be posted as a task.
 */
package app.ads.helper;

import android.app.Activity;

class ShowToastRunnable implements Runnable {
    final Activity activity;
    final String message;

    ShowToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        ToastUtils.showToast(activity, message);
    }
}
