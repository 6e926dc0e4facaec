package com.brilafen.student.open.entity;

/**
 * Chat message sent to the open room channel as JSON: sender name and text.
 */
public class SendMsgEntity {
    /**
     * Field names double as the JSON keys, so renaming either changes the message format.
     */
    private String name;
    private String message;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
