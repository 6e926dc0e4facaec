/*
 * Groups three lists (cash awards, gain awards and red packs) into one holder whose getters and
 * setters pass the list references straight through, without copying.
 */
package com.brilafen.student.profile.entity;

import java.util.List;

public class BriefEntity {


    /**
     * Each list stays null until its setter runs, so callers must check before iterating.
     */
    private List<CashAwardEntity> cash_award;
    private List<GainAwardEntity> gain_award;
    private List<RedPacksEntity> redpacks;


    public List<CashAwardEntity> getCash_award() {
        return cash_award;
    }

    public void setCash_award(List<CashAwardEntity> cash_award) {
        this.cash_award = cash_award;
    }

    public List<GainAwardEntity> getGain_award() {
        return gain_award;
    }

    public void setGain_award(List<GainAwardEntity> gain_award) {
        this.gain_award = gain_award;
    }

    public List<RedPacksEntity> getRedpacks() {
        return redpacks;
    }

    public void setRedpacks(List<RedPacksEntity> redpacks) {
        this.redpacks = redpacks;
    }
}
