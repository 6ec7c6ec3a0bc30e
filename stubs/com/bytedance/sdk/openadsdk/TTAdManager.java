// Stand-in for the ad service's ad manager (the ad service can't be had here): it asks for no
// permissions, as the stand-in loads nothing from a network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
