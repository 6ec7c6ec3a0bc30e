/*
 * Shows msg as an Android toast, passing duration straight to Toast.makeText.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.widget.Toast;

public class TToast {

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
