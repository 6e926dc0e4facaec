/*
 * Holds a single usages string behind a plain getter and setter.
 */
package com.brilafen.student.profile.entity;

/**
 * @Description 书豆用途实体类
 */

public class BeanUsageEntity {

    String usages;

    public String getUsages() {
        return usages;
    }

    public void setUsages(String usages) {
        this.usages = usages;
    }
}
