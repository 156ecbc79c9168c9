package app.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a file, as an apk in the installer, and holds the keys and modes the web code reads.
 */
public class ApkInstaller {
    // SpUtils keys of the page text size and of the no-picture mode.
    public static final String textSizeKey = "textSize";
    public static final String noPictureKey = "noPicture";
    // 0 loads images always, 1 only on Wi-Fi, any other value never; BrowserConfig.init reads it.
    public static int imageLoadMode = 0;
    // Logger logs only in debug.
    public static boolean isDebug = false;

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets it open
        // the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a declared FileProvider that covers the file, or this throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "app.browser.fileprovider", file);
        intent.setDataAndType(uri, context.getContentResolver().getType(uri));
        context.startActivity(intent);
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which gives
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
