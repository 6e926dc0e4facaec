/*
 * Holds one entry for a sign-in display: a date and a gold amount, both kept as text, plus a
 * boolean signFlag. The constructor fills all three, and the setters replace them one at a time.
 */
package com.brilafen.student.shop.bean;

public class SignShowBean {
    private String date;
    /**
     * Gold is stored as a String, so any arithmetic on it needs a parse first.
     */
    private String gold;
    private boolean signFlag;

    public SignShowBean(String date, String gold, boolean signFlag) {
        this.date = date;
        this.gold = gold;
        this.signFlag = signFlag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public boolean isSignFlag() {
        return signFlag;
    }

    public void setSignFlag(boolean signFlag) {
        this.signFlag = signFlag;
    }
}
