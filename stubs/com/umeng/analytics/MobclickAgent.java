// Stand-in for the Umeng analytics SDK: the analytics calls record nothing, and no online parameter
// is fetched: getConfigParams answers the System property "umeng.<key>" where the host running the
// app sets one, else null, and the callers' own defaults apply.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static String getConfigParams(Context context, String key) {
        return System.getProperty("umeng." + key);
    }
}
