// Stand-in for the class messaging service SDK's (Agora RTM) text message: the messaging service is a
// host service that is not rebuilt here. Made by RtmClient.createMessage().
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
