package com.brilafen.student.open.entity;

/**
 * One row of the open room's chat list. The message is the raw channel text, a JSON
 * SendMsgEntity that MessageAdapter parses.
 */
public class MessageEntity {
    private String account;
    private String message;
    private boolean beSelf;

    /**
     * account and beSelf have no getters here; only message is read back.
     */
    public MessageEntity(String account, String message, boolean beSelf) {
        this.account = account;
        this.message = message;
        this.beSelf = beSelf;
    }

    public String getMessage() {
        return message;
    }
}
