package com.brilafen.student.room.entity;

/**
 * The device's media volume in percent, sent to the teacher as JSON inside an "action_volume"
 * signal.
 */
public class VolumeEntity {
    /**
     * No getter: only the JSON form reads volume.
     */
    private int volume;

    public VolumeEntity(int volume) {
        this.volume = volume;
    }
}
