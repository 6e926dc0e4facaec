package com.brilafen.student.room.entity;

/**
 * A signalling message of the class room, sent and received as JSON: an action such as
 * "action_mute_self" or "logout", and its message.
 */
public class SignalEntity {
    private String action;
    private String message;

    /**
     * No setters, so each signal to send is built anew.
     */
    public SignalEntity(String action, String message) {
        this.action = action;
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
