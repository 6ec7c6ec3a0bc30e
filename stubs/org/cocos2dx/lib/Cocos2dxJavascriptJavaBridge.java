// Stand-in for the Cocos2d-x engine's JavaScript bridge (no JS engine here): evalString logs the
// script that the game's script would run, under this class's name.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
