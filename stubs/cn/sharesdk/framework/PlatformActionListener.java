// Stand-in for the ShareSDK listener through which a platform reports the outcome of an action.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onError(Platform platform, int action, Throwable throwable);

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onCancel(Platform platform, int action);
}
