// Stand-in for the ad SDK's ATSDK (no registry here serves the SDK): it only logs what it is given.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integrationChecking " + context.getPackageName());
    }

    public static void deniedUploadDeviceInfo(String... info) {
        Log.i(TAG, "deniedUploadDeviceInfo " + Arrays.toString(info));
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init " + appId + " " + appKey);
    }
}
