/*
 * A Parcelable holder for one segment of a basic-knowledge demo: its segment id, its own demo
 * file, width, height, first-frame image and index. BasicEntity parcels a list of these through
 * CREATOR, so each element is written and read by the methods here. writeToParcel and the Parcel
 * constructor use one shared order, with demo_h before demo_w and both ahead of demo_img, and that
 * order has to stay in step across the two methods.
 */
package com.brilafen.student.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SegmentEntity implements Parcelable {

    /**
     * base_category_segment_id : 分段ID
     * demo : 分段演示文件
     * demo_h : 演示视频高度
     * demo_w : 演示视频宽度
     * demo_img : 首帧图片
     * idx : 分段序号
     */

    private int base_category_segment_id;
    /**
     * Set by the one-argument constructor. The other two constructors leave it null until a setter
     * or the parcel fills it.
     */
    private String demo;
    private int demo_h;
    private int demo_w;
    private String demo_img;
    private int idx;

    /**
     * Fills only demo; the id, the size, demo_img and idx stay 0 or null.
     */
    public SegmentEntity(String demo){
        this.demo = demo;
    }

    public int getBase_category_segment_id() {
        return base_category_segment_id;
    }

    public void setBase_category_segment_id(int base_category_segment_id) {
        this.base_category_segment_id = base_category_segment_id;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public int getDemo_h() {
        return demo_h;
    }

    public void setDemo_h(int demo_h) {
        this.demo_h = demo_h;
    }

    public int getDemo_w() {
        return demo_w;
    }

    public void setDemo_w(int demo_w) {
        this.demo_w = demo_w;
    }

    public String getDemo_img() {
        return demo_img;
    }

    public void setDemo_img(String demo_img) {
        this.demo_img = demo_img;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly: id, demo, demo_h, demo_w, demo_img
        // and then idx.
        dest.writeInt(this.base_category_segment_id);
        dest.writeString(this.demo);
        dest.writeInt(this.demo_h);
        dest.writeInt(this.demo_w);
        dest.writeString(this.demo_img);
        dest.writeInt(this.idx);
    }

    /**
     * Leaves every field at its default, 0 or null, for the setters to fill in.
     */
    public SegmentEntity() {
    }

    /**
     * Reads values back by position, so swapping any two reads here would put one field's value
     * into another.
     */
    protected SegmentEntity(Parcel in) {
        this.base_category_segment_id = in.readInt();
        this.demo = in.readString();
        this.demo_h = in.readInt();
        this.demo_w = in.readInt();
        this.demo_img = in.readString();
        this.idx = in.readInt();
    }

    /**
     * Used by BasicEntity's createTypedArrayList to rebuild each element of its segment list.
     */
    public static final Parcelable.Creator<SegmentEntity> CREATOR = new Parcelable.Creator<SegmentEntity>() {
        @Override
        public SegmentEntity createFromParcel(Parcel source) {
            return new SegmentEntity(source);
        }

        @Override
        public SegmentEntity[] newArray(int size) {
            return new SegmentEntity[size];
        }
    };
}
