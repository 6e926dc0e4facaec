/*
 * Carries one shop product and implements Parcelable so the whole object can be written into a
 * Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the same six fields in
 * the same order, because a Parcel is read back by position and not by name.
 */
package com.brilafen.student.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop product and its price in gold coins. type 1 is a physical item shown by its image;
 * type 2 is a bean pack whose size is extra_value (10 or 100).
 */
public class ClothesBean implements Parcelable {
    private int id;
    private String name;
    private String image;
    private int type;
    private int gold_coins;
    private int extra_value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getGold_coins() {
        return gold_coins;
    }

    public int getExtra_value() {
        return extra_value;
    }

    @Override
    public int describeContents() {
        // 0 because the product holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout: id, name, image, type, gold_coins, extra_value; a new field
        // must be added at the same spot in the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeInt(this.type);
        dest.writeInt(this.gold_coins);
        dest.writeInt(this.extra_value);
    }

    public ClothesBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch shifts later
     * values into the wrong fields.
     */
    protected ClothesBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.type = in.readInt();
        this.gold_coins = in.readInt();
        this.extra_value = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild products and arrays of them;
     * createFromParcel hands over to the Parcel constructor.
     */
    public static final Creator<ClothesBean> CREATOR = new Creator<ClothesBean>() {
        @Override
        public ClothesBean createFromParcel(Parcel source) {
            return new ClothesBean(source);
        }

        @Override
        public ClothesBean[] newArray(int size) {
            return new ClothesBean[size];
        }
    };
}
