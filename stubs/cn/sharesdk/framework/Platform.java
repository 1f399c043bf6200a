// Stand-in for a ShareSDK social platform. No social network can be reached here, so an action
// reports an error through the caller's listener.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_FOLLOWING_USER = 6;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void followFriend(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_FOLLOWING_USER,
                    new IllegalStateException(name + " is not reachable: cannot follow " + account));
        }
    }
}
