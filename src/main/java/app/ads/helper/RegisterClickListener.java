package app.ads.helper;

import android.app.Activity;
import android.content.DialogInterface;

class RegisterClickListener implements DialogInterface.OnClickListener {

    final String registerKey;
    final String registerValue;
    final Activity activity;

    RegisterClickListener(Activity activity, String registerKey, String registerValue) {
        this.activity = activity;
        this.registerKey = registerKey;
        this.registerValue = registerValue;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfigUtils.showRegister(activity, registerKey, registerValue);
    }
}
