/*
 * Holds one class hour package and implements Parcelable so the whole object can be written into a
 * Parcel and rebuilt. The five fields are written and read in one fixed order, and both sides must
 * keep it.
 */
package com.brilafen.student.transaction.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class hour package for sale: hours (coins), price in yuan as text, how many classes it buys
 * at most, and how long the hours stay valid in seconds.
 */
public class PackageEntity implements Parcelable {
    private int id;
    private int coins;
    private String amount;
    private int can_buy_max_classes;
    private int coins_valid_period;

    public int getId() {
        return id;
    }

    public int getCoins() {
        return coins;
    }

    public String getAmount() {
        return amount;
    }

    public int getCan_buy_max_classes() {
        return can_buy_max_classes;
    }

    public int getCoins_valid_period() {
        return coins_valid_period;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: id, coins, amount, can_buy_max_classes, coins_valid_period; amount goes through
        // writeString, so a null price survives the round trip.
        dest.writeInt(this.id);
        dest.writeInt(this.coins);
        dest.writeString(this.amount);
        dest.writeInt(this.can_buy_max_classes);
        dest.writeInt(this.coins_valid_period);
    }

    public PackageEntity() {
    }

    /**
     * Must mirror writeToParcel field for field; reading in another order would, for example, put
     * coins into id.
     */
    protected PackageEntity(Parcel in) {
        this.id = in.readInt();
        this.coins = in.readInt();
        this.amount = in.readString();
        this.can_buy_max_classes = in.readInt();
        this.coins_valid_period = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild packages and arrays of them from a Parcel.
     */
    public static final Creator<PackageEntity> CREATOR = new Creator<PackageEntity>() {
        @Override
        public PackageEntity createFromParcel(Parcel source) {
            return new PackageEntity(source);
        }

        @Override
        public PackageEntity[] newArray(int size) {
            return new PackageEntity[size];
        }
    };
}
