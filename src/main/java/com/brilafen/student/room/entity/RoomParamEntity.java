/*
 * Bundles everything needed to open a class room as a Parcelable, for passing between screens.
 * That covers the class id, type, name, and start and end times, whether classmates' views are
 * shown, the teacher and student user entries, the live credentials and a communication-mode flag.
 * writeToParcel and the Parcel constructor share one fixed layout: ints, a string, booleans as
 * single bytes, a nested teacher Parcelable, a typed list of students, a nested LiveEntity, then
 * the last flag byte. Reading must mirror writing step by step.
 */
package com.brilafen.student.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 音视频的实体类
 */
public class RoomParamEntity implements Parcelable {
    //课程id
    private int class_id;
    //课程类型
    private int class_type;
    //课程名称
    private String cournse_name;
    //课程开始时间
    private int start_time;
    //课程结束时间
    private int end_time;

    //是否展示同学视图
    private boolean show_classmate;


    //辅导老师信息,
    private SimpleUserEntity tch_info;
    //参与课程的列表信息

    private List<SimpleUserEntity> stus_info;

    /**
     * Parceled as a full nested LiveEntity, so its own field order is part of this object's
     * layout.
     */
    private LiveEntity live;  //直播信息
    private boolean communication_mode; //是否支持沟通课

    public boolean isCommunication_mode() {
        return communication_mode;
    }

    public void setCommunication_mode(boolean communication_mode) {
        this.communication_mode = communication_mode;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public int getClass_type() {
        return class_type;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }

    public String getCournse_name() {
        return cournse_name;
    }

    public void setCournse_name(String cournse_name) {
        this.cournse_name = cournse_name;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public SimpleUserEntity getTch_info() {
        return tch_info;
    }

    public void setTch_info(SimpleUserEntity tch_info) {
        this.tch_info = tch_info;
    }

    public List<SimpleUserEntity> getStus_info() {
        return stus_info;
    }

    public void setStus_info(List<SimpleUserEntity> stus_info) {
        this.stus_info = stus_info;
    }

    public LiveEntity getLive() {
        return live;
    }

    public void setLive(LiveEntity live) {
        this.live = live;
    }

    public boolean isShow_classmate() {
        return show_classmate;
    }

    public void setShow_classmate(boolean show_classmate) {
        this.show_classmate = show_classmate;
    }

    /**
     * Leaves ints at 0, booleans false and references null until the setters fill them.
     */
    public RoomParamEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.class_id);
        dest.writeInt(this.class_type);
        dest.writeString(this.cournse_name);
        dest.writeInt(this.start_time);
        dest.writeInt(this.end_time);
        // Booleans take one byte each, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.show_classmate ? (byte) 1 : (byte) 0);
        // writeParcelable writes the class name before the object, so readParcelable can find its
        // CREATOR. A null tch_info or live is written as a null marker and reads back as null.
        dest.writeParcelable(this.tch_info, flags);
        // writeTypedList writes a length, or -1 for a null list, followed by the elements without
        // class names. The reader must therefore supply SimpleUserEntity.CREATOR, and
        // createTypedArrayList returns null for -1.
        dest.writeTypedList(this.stus_info);
        dest.writeParcelable(this.live, flags);
        dest.writeByte(this.communication_mode ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in exactly the order writeToParcel writes. One mismatched read shifts every later
     * field.
     */
    protected RoomParamEntity(Parcel in) {
        this.class_id = in.readInt();
        this.class_type = in.readInt();
        this.cournse_name = in.readString();
        this.start_time = in.readInt();
        this.end_time = in.readInt();
        this.show_classmate = in.readByte() != 0;
        // The class loader passed here resolves the class name that writeParcelable stored.
        this.tch_info = in.readParcelable(SimpleUserEntity.class.getClassLoader());
        this.stus_info = in.createTypedArrayList(SimpleUserEntity.CREATOR);
        this.live = in.readParcelable(LiveEntity.class.getClassLoader());
        this.communication_mode = in.readByte() != 0;
    }

    /**
     * The static creator that the Parcelable contract requires, used to rebuild RoomParamEntity
     * from a parcel.
     */
    public static final Creator<RoomParamEntity> CREATOR = new Creator<RoomParamEntity>() {
        @Override
        public RoomParamEntity createFromParcel(Parcel source) {
            return new RoomParamEntity(source);
        }

        @Override
        public RoomParamEntity[] newArray(int size) {
            return new RoomParamEntity[size];
        }
    };
}
