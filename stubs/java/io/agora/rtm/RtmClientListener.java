// Stand-in for the class messaging service SDK's (Agora RTM) client listener: the messaging service
// is a host service that is not rebuilt here. Connection states: 1 disconnected, 2 connecting,
// 3 connected, 4 reconnecting, 5 aborted; reasons: 1 login, 2 login success, 3 login failure,
// 4 login timeout, 5 interrupted, 6 logout, 7 banned by server, 8 remote login.
package io.agora.rtm;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
