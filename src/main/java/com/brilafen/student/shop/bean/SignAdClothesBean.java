/*
 * Pairs a count of remaining gold coins with a list of ClothesBean products. The getters and
 * setters read and replace the fields directly, and the list reference is stored as passed.
 */
package com.brilafen.student.shop.bean;

import java.util.List;

public class SignAdClothesBean {
    private int left_gold_coins;
    private List<ClothesBean> products;

    public int getLeft_gold_coins() {
        return left_gold_coins;
    }

    public void setLeft_gold_coins(int left_gold_coins) {
        this.left_gold_coins = left_gold_coins;
    }

    public List<ClothesBean> getProducts() {
        return products;
    }

    public void setProducts(List<ClothesBean> products) {
        this.products = products;
    }
}
