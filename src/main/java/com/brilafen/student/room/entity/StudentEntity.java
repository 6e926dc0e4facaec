package com.brilafen.student.room.entity;

import com.brilafen.student.room.ui.RemoteBlurView;

/**
 * A classmate's tile in the class room: the video uid, its video view (null when classmates are
 * not shown) and the name, avatar and grade filled in once the classmate's info arrives.
 */
public class StudentEntity {
    /**
     * The video uid that the engine's uid callbacks carry.
     */
    private int id;
    private RemoteBlurView mBlurView;
    private String name;
    private String avatar;
    private int grade;

    /**
     * name, avatar and grade stay null or 0 until the setters fill them from the classmate's info.
     */
    public StudentEntity(int id, RemoteBlurView mBlurView) {
        this.id = id;
        this.mBlurView = mBlurView;
    }

    public int getId() {
        return id;
    }

    /**
     * May return null when classmates are not shown; check before using the view.
     */
    public RemoteBlurView getmBlurView() {
        return mBlurView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
