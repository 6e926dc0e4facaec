package com.brilafen.student.profile.entity;

/**
 * @Description 学生的年级红包
 */

public class GradeRedPackEntity {

}
