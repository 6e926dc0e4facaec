/*
 * A Parcelable data holder for one basic-knowledge item: its id, a demo file with its cover and
 * size, grade, name, title, bookmark, share, favourite and comment counts, and a list of
 * SegmentEntity parts. The getters and setters expose each field. writeToParcel and the Parcel
 * constructor carry every field in one fixed order, which is not the declaration order, because
 * comment_count moves ahead of is_bookmark. The segment list is written as a typed list and
 * rebuilt through SegmentEntity.CREATOR. Any new field has to be added at the same place in both
 * methods, or every value read after it shifts.
 */
package com.brilafen.student.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BasicEntity implements Parcelable {

    /**
     * base_category_id : 内容ID
     * demo : 演示文件
     * demo_h : 演示文件高度
     * demo_img : 演示封面
     * demo_w : 演示文件宽度
     * grade_id : 年级ID
     * name : 名称
     * segment_size : 分段个数 0为不分段
     */

    private int base_category_id;
    private String demo;
    /**
     * BasicFlowableAdapter sizes its cover from demo_h / demo_w, so a 0 in either field leaves the
     * cover unsized.
     */
    private int demo_h;
    private String demo_img;
    private int demo_w;
    private int grade_id;
    private String name;
    private int segment_size;
    private String title;
    private int is_bookmark; // 收藏标识 0未收藏 1已收藏
    private int is_share;

    /**
     * Read and written only through getTotal_favs and setTotal_favs.
     */
    private int fav_count;
    /**
     * May stay null. It is written with writeTypedList, so a null list still parcels and is read
     * back by createTypedArrayList.
     */
    private List<SegmentEntity> segment_list;
    private int comment_count;

    /**
     * Sets only the id. Every other field keeps its default value, 0 or null, until a setter fills
     * it.
     */
    public BasicEntity(int base_category_id){
        this.base_category_id = base_category_id;
    }

    public int getBase_category_id() {
        return base_category_id;
    }

    /**
     * Returns fav_count under a different name.
     */
    public int getTotal_favs() {
        return fav_count;
    }

    public void setTotal_favs(int total_favs) {
        this.fav_count = total_favs;
    }

   public void setBase_category_id(int base_category_id) {
        this.base_category_id = base_category_id;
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

    public String getDemo_img() {
        return demo_img;
    }

    public void setDemo_img(String demo_img) {
        this.demo_img = demo_img;
    }

    public int getDemo_w() {
        return demo_w;
    }

    public void setDemo_w(int demo_w) {
        this.demo_w = demo_w;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSegment_size() {
        return segment_size;
    }

    public void setSegment_size(int segment_size) {
        this.segment_size = segment_size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_bookmark() {
        return is_bookmark;
    }

    public void setIs_bookmark(int is_bookmark) {
        this.is_bookmark = is_bookmark;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public List<SegmentEntity> getSegment_list() {
        return segment_list;
    }

    public void setSegment_list(List<SegmentEntity> segment_list) {
        this.segment_list = segment_list;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    @Override
    public int describeContents() {
        // 0 marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.base_category_id);
        dest.writeString(this.demo);
        dest.writeInt(this.demo_h);
        dest.writeString(this.demo_img);
        dest.writeInt(this.demo_w);
        dest.writeInt(this.grade_id);
        dest.writeString(this.name);
        dest.writeInt(this.segment_size);
        dest.writeString(this.title);
        // From here on the order differs from the declarations, with comment_count first and
        // fav_count last, and the constructor below reads in exactly this order.
        dest.writeInt(this.comment_count);
        dest.writeInt(this.is_bookmark);
        dest.writeInt(this.is_share);
        dest.writeInt(this.fav_count);
        dest.writeTypedList(this.segment_list);
    }

    /**
     * Reads fields in the same sequence that writeToParcel writes them, since a Parcel holds no
     * field names and each value is matched only by its position.
     */
    protected BasicEntity(Parcel in) {
        this.base_category_id = in.readInt();
        this.demo = in.readString();
        this.demo_h = in.readInt();
        this.demo_img = in.readString();
        this.demo_w = in.readInt();
        this.grade_id = in.readInt();
        this.name = in.readString();
        this.segment_size = in.readInt();
        this.title = in.readString();
        this.comment_count = in.readInt();
        this.is_bookmark = in.readInt();
        this.is_share = in.readInt();
        this.fav_count = in.readInt();
        // Uses SegmentEntity.CREATOR to rebuild each element that writeTypedList wrote through
        // SegmentEntity.writeToParcel.
        this.segment_list = in.createTypedArrayList(SegmentEntity.CREATOR);
    }

    /**
     * Lets Parcel and Intent extras rebuild BasicEntity objects and arrays through the protected
     * Parcel constructor.
     */
    public static final Creator<BasicEntity> CREATOR = new Creator<BasicEntity>() {
        @Override
        public BasicEntity createFromParcel(Parcel source) {
            return new BasicEntity(source);
        }

        @Override
        public BasicEntity[] newArray(int size) {
            return new BasicEntity[size];
        }
    };
}
