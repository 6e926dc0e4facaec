// Stand-in for the class messaging service SDK's (Agora RTM) peer message options: the messaging
// service is a host service that is not rebuilt here.
package io.agora.rtm;

public class SendMessageOptions {
    /** Keep the message for a peer who is offline (the stand-in service keeps none). */
    public boolean enableOfflineMessaging;
}
