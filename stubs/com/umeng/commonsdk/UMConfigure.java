package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics service's configuration (not served by any registry here): it sends
 * nothing.
 */
public class UMConfigure {

    public static void preInit(Context context, String key, String channelName) {
    }
}
