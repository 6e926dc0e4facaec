// Stand-in for the class messaging service SDK's (Agora RTM) channel listener: the messaging service
// is a host service that is not rebuilt here.
package io.agora.rtm;

public interface RtmChannelListener {

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
