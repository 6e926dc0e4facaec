/*
 * Pairs a target string with a lock flag. The flag starts false in both constructors, and the
 * no-argument form leaves target null.
 */
package com.brilafen.student.trainingplan.entity;

public class TargetNumEntity {
    public TargetNumEntity() {
    }

    public TargetNumEntity(String target) {
        this.target = target;
    }

    private String target;

    /**
     * This initializer runs before either constructor body, so a new instance is always unlocked.
     */
    private boolean isLock = false;

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
