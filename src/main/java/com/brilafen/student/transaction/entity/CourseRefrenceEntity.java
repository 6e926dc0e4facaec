/*
 * Declares an empty type with no fields, carrying no data itself.
 */
package com.brilafen.student.transaction.entity;

public class CourseRefrenceEntity {
}
