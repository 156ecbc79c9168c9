package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the analytics service's configuration (not served by any registry here): it keeps
 * the key and channel it is given and sends nothing.
 */
public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
    }
}
