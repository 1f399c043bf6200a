// Stand-in for the Umeng push SDK's message entity: the fields UmengPush reads.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    /** Custom key/value pairs of the message, e.g. "openAppPage" and "openUrl". */
    public Map<String, String> extra;
}
