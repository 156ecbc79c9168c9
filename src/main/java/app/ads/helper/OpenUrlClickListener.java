/*
 * Dialog button listener that opens its URL with an ACTION_VIEW intent through the stored context,
 * so the system picks the app that handles it.
 */
package app.ads.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the update's download URL.
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    OpenUrlClickListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
