// Stand-in for the push service SDK's (JPush) notification as the receiver callbacks get it: the
// push service is a host service that is not rebuilt here. notificationExtras holds the JSON object
// of the extra fields the sender attached to the notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", msgId='" + msgId
                + "', notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
