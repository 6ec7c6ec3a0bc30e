/*
 * Robolectric tests of reflection's static entries, each run after AppActivity is set up so
 * reflection's init has been given the activity. Device information comes from Android's secure
 * settings and Wi-Fi service, read through the DeviceConfig stub, and the analytics calls are
 * checked by the lines the Umeng stubs log under their own class names. Robolectric clears the log
 * between tests, so each test sees only its own lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ReflectionTest {
    private AppActivity activity;

    @Before
    public void startApp() {
        // Setting up the activity runs AppActivity.onCreate, which calls reflection's init before
        // any entry is tested.
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    private static List<String> logs(String tag) {
        List<String> logs = new ArrayList<>();
        // Keeps each line's text only, in the order it was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void getTestDeviceInfoGivesThisDevicesIdAndMac() {
        // The expected array is the ANDROID_ID then the Wi-Fi MAC, the two values put into
        // Robolectric's settings and Wi-Fi manager here.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertArrayEquals(new String[] {"9774d56d682e549c", "02:1a:2b:3c:4d:5e"}, reflection.getTestDeviceInfo());
    }

    @Test
    public void getAppVersionGivesManifestVersionName() {
        // Expected to match the versionName the test build's manifest gives.
        assertEquals("1.0.0", reflection.getAppVersion());
    }

    @Test
    public void sendEventSendsEventAloneOrWithJsonAttributes() {
        reflection.sendEvent("open_shop", "");
        reflection.sendEvent("buy", "{\"item\":\"sword\"}");
        // An empty attribute string is expected to send the event alone; a JSON object is sent as
        // a map, whose toString gives {item=sword}.
        assertEquals(List.of("onEvent open_shop", "onEventObject buy {item=sword}"), logs("MobclickAgent"));
    }

    @Test
    public void reportJsErrorGoesToErrorReport() {
        reflection.reportJsError("TypeError: hero is undefined");
        assertEquals(List.of("reportError TypeError: hero is undefined"), logs("MobclickAgent"));
    }

    @Test
    public void levelCallsGoToGameAnalytics() {
        reflection.startLevel("level-1");
        reflection.finishLevel("level-1");
        reflection.failLevel("level-2");
        // Level calls are expected under UMGameAgent, in call order.
        assertEquals(List.of("startLevel level-1", "finishLevel level-1", "failLevel level-2"), logs("UMGameAgent"));
    }
}
