// Stand-in for App Inventor's component runtime (not served): the companion's result channel.
// There is no companion here, so an error sent on it is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {

    public static void sendError(final String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
