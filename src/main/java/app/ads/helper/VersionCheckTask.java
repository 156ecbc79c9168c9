package app.ads.helper;

import android.app.Activity;

/**
 * Reads the update reply and offers the update when its version is newer than the installed one.
 * The reply is plain text: the version code on the first line, the download URL on the second and
 * the message in the rest.
 */
class VersionCheckTask implements Runnable {
    final boolean ignorable;
    final Activity activity;
    final String url;

    VersionCheckTask(boolean ignorable, Activity activity, String url) {
        this.ignorable = ignorable;
        this.activity = activity;
        this.url = url;
    }

    public void run() {
        // The limit of 3 keeps the message's own line breaks in the third part.
        // "42\n<url>\nFixes\nMore" gives "42", "<url>" and "Fixes\nMore".
        String[] reply = UpdateUtil.getStringContent(url).split("\n", 3);
        long versionCode;
        try {
            versionCode = Long.parseLong(reply[0].trim());
        } catch (NumberFormatException e) {
            // A first line that is not a number offers no update.
            return;
        }
        // A reply with fewer than three parts offers nothing, whatever its version.
        if (reply.length == 3 && versionCode > UpdateUtil.getAppVersionCode(activity)) {
            // An update that is not ignorable is forced.
            activity.runOnUiThread(new UpdateDialogRunnable(activity, reply[2], reply[1].trim(), !ignorable));
        }
    }
}
