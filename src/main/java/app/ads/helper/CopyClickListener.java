/*
 * Click handler that puts the EditText's current text on the system clipboard as plain text, then
 * shows a short toast on the activity.
 */
package app.ads.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import decoder.StringDecoder;

/**
 * The type Copy click listener.
 * copy按钮点击事件
 */
class CopyClickListener implements View.OnClickListener {
    final Activity activity;
    final EditText text;

    CopyClickListener(Activity host, EditText text) {
        this.activity = host;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager)activity.getSystemService(StringDecoder.decodeString("x5rDusSBZseUxJVjbGlwYm9hcmRmx5TElcWrw7zEgw=="));
        // The text serves as both the clip label and its content, replacing whatever clip was
        // there before.
        cmb.setPrimaryClip(ClipData.newPlainText(text.getText(), text.getText()));
        Toast.makeText(activity, StringDecoder.decodeString("xatlxINmx5TEleacuuWZqOeggeW3sue7j+aLt+i0neWIsOWJquWIh+adv2bHlMSVZGHEhQ=="), Toast.LENGTH_SHORT).show();
    }
}
