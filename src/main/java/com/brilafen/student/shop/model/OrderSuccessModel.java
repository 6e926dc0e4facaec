/*
 * An empty implementation of the order-success model interface that adds no members.
 */
package com.brilafen.student.shop.model;

import com.brilafen.student.shop.contract.OrderSuccessContract;

public class OrderSuccessModel implements OrderSuccessContract.IModel {
}
