package com.brilafen.student.course.entity;

/**
 * discription：产品详情页实体类
 */
public class ProductDetailEntity {
}
