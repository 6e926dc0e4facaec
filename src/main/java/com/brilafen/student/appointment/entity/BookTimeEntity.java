/*
 * Data holder for a booking-time response: a class-hours string and a list of TimeEntity slots,
 * filled through setters.
 */
package com.brilafen.student.appointment.entity;

import com.brilafen.student.util.FDUtil;

import java.util.List;

public class BookTimeEntity {

    private String class_hours;
    private List<TimeEntity> time_data;

    /**
     * Formats the stored string through FDUtil.getFormatFloatStr on every read, while the setter
     * keeps the raw value.
     */
    public String getClass_hours() {
        return FDUtil.getFormatFloatStr(class_hours);
    }

    public void setClass_hours(String class_hours) {
        this.class_hours = class_hours;
    }

    public List<TimeEntity> getTime_data() {
        return time_data;
    }

    public void setTime_data(List<TimeEntity> time_data) {
        this.time_data = time_data;
    }
}
