// Stand-in for the JPush SDK's opened notification; the extras are the JSON the server attached.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
