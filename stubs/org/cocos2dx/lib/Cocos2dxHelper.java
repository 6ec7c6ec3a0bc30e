// Stand-in for the Cocos2d-x engine's helper (the engine can't be had here): there is no GL thread,
// so runOnGLThread runs the task at once; the network type comes from Android's ConnectivityManager.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Cocos2dxHelper {
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }

    /** 0: no connected network, 1: Wi-Fi, 2: any other connection. */
    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) sActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
