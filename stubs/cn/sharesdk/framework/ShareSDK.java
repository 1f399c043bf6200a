// Stand-in for the ShareSDK entry point: there is no SDK to initialise, and platforms are local
// stand-ins that contact no social network.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
