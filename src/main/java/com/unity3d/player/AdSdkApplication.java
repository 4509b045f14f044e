/*
 * Process-wide setup that runs before any activity: it records the Application in a static for
 * getApp, gives each non-default process its own WebView data directory, then configures the ATSDK
 * ad SDK and initializes it with the application context.
 */
package com.unity3d.player;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;

public class AdSdkApplication extends Application {

    private static AdSdkApplication app;

    public static AdSdkApplication getApp() {
        return app;
    }

    private static Context sContext;
    private String TAG = "AdSdkApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9+ WebView处理的问题。
            String processName = getProcessName();
            // Android 9 and later refuse to let several processes share one WebView data
            // directory, so each secondary process gets a suffix named after itself.
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        sContext = this;
        //Set whether to open NetWork LOG
        ATSDK.setNetworkLogDebug(false);

        //Integration checking
        ATSDK.integrationChecking(getApplicationContext());
        //是否禁止匿名设备信息上报
        String[] EXPLORER_EVENT_ARRAY = {"screen", "android_id", "package_name", "app_vc", "app_vn", "brand", "gaid"};
        ATSDK.deniedUploadDeviceInfo(EXPLORER_EVENT_ARRAY);

        // Initialization, which requires Application Context
        //请替换为你自有的AppID和appKey
        ATSDK.init(getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY");
    }


}
