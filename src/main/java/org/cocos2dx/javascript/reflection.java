/*
 * Static helpers that give the script side the device id and MAC, the app version name, and
 * analytics reporting for events, errors and level progress through the analytics SDK. init must
 * store a Context before any helper that reads mainActivity. Level calls go straight to the game
 * agent and need no Context.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

public class reflection {

	/**
	 * Single shared instance made on the first getInstance call; the static helpers read its
	 * mainActivity.
	 */
	private static reflection mInstace = null;
    private Context mainActivity = null;

    public static reflection getInstance()
    {
        if (mInstace == null) {
        	mInstace = new reflection();
        }

        return mInstace;
    }

    /**
     * Must run before getTestDeviceInfo, getAppVersion, sendEvent or reportJsError, which all use
     * the stored Context.
     */
    public void init(Context act){
    	mainActivity = act;
    }


	/**
	 * Always returns a 2-element array holding the device id and then the MAC. If a lookup throws,
	 * that entry and any later one stay null, and the message is logged.
	 */
	public static String[] getTestDeviceInfo(){
		String[] deviceInfo = new String[2];
		try {
			Context context = getInstance().mainActivity;
			deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
			deviceInfo[1] = DeviceConfig.getMac(context);
		} catch (Exception e) {
			Log.e("ddyz",String.valueOf(e.getMessage()));
		}
		return deviceInfo;
	}

	/**
	 * Returns the versionName of this app's own package, or an empty string if the package is not
	 * found.
	 */
	public static String getAppVersion(){
		String versionName = "";
		try {
			PackageManager pm = getInstance().mainActivity.getApplicationContext().getPackageManager();
			PackageInfo pi;
			pi = pm.getPackageInfo(getInstance().mainActivity.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (final PackageManager.NameNotFoundException e) {
			Log.e("ddyz",e.getMessage());
		}
		return versionName;
	}

	public static void sendEvent(String eventId, String paramsJsonData){
		getInstance().trackByUm(eventId,paramsJsonData);
	}

	/**
	 * paramsJsonData must not be null. An empty string sends a plain event; otherwise Gson parses
	 * the JSON object into a HashMap, where numbers become Double, so {"score":5} gives score=5.0.
	 */
	private void trackByUm(String eventId, String paramsJsonData){
		if(paramsJsonData.equals("")){
			MobclickAgent.onEvent(mainActivity.getApplicationContext(), eventId);
		}else{
			Gson gs =  new Gson();
			Map eventparam = gs.fromJson(paramsJsonData, HashMap.class);
			MobclickAgent.onEventObject(mainActivity.getApplicationContext(), eventId, eventparam);
		}

	}

	public static void reportJsError(String data){
		getInstance().reportError(data);
	}

	private void reportError(String data){
		Log.d("reportError",data);
		MobclickAgent.reportError(mainActivity.getApplicationContext(),data);
	}

	public static void startLevel(String name){
		UMGameAgent.startLevel(name);
	}

	public static void finishLevel(String name){
		UMGameAgent.finishLevel(name);
	}

	public static void failLevel(String name){
		UMGameAgent.failLevel(name);
	}
}
