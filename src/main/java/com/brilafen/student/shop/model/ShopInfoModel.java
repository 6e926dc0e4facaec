/*
 * Satisfies the shop-info model interface with an empty class that sends no requests.
 */
package com.brilafen.student.shop.model;

import com.brilafen.student.shop.contract.ShopInfoContract;

public class ShopInfoModel implements ShopInfoContract.IModel {
}
