/*
 * Carries one event through the event bus: an action string naming the event plus at most one
 * payload slot filled by the chosen constructor, with setters to fill more slots afterwards. Slots
 * never set keep Java defaults (0, false, null).
 */
package com.brilafen.student.util.eventbus;

public class CommunicateEntity {

    /**
     * Receivers tell events apart by this string; it stays null when the no-argument constructor
     * is used.
     */
    private String action;


    /**
     * A receiver cannot tell an unset value from a posted 0, since both read as 0.
     */
    private int intValue;

    private String strValue;

    private boolean booleanValue;

    private Object objValue;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }

    public boolean isBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }

    public Object getObjValue() {
        return objValue;
    }

    public void setObjValue(Object objValue) {
        this.objValue = objValue;
    }

    public CommunicateEntity() {
    }

    public CommunicateEntity(String action) {
        this.action = action;
    }

    public CommunicateEntity(String action, int intValue) {
        this.action = action;
        this.intValue = intValue;
    }
    public CommunicateEntity(String action, boolean booleanValue) {
        this.action = action;
        this.booleanValue = booleanValue;
    }
    public CommunicateEntity(String action, String strValue) {
        this.action = action;
        this.strValue = strValue;
    }
    /**
     * A null second argument picks the String constructor instead, because String is the more
     * specific type. A boxed Integer or Boolean lands here rather than in the primitive slots,
     * because Java prefers a match that needs no unboxing.
     */
    public CommunicateEntity(String action, Object objValue) {
        this.action = action;
        this.objValue = objValue;
    }
}
