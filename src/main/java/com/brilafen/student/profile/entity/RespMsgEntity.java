package com.brilafen.student.profile.entity;

/**
 * Plain answer carrying only a message; also parsed from an error body.
 */
public class RespMsgEntity {
    /**
     * Sole field, so success and error bodies both parse into this class.
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
