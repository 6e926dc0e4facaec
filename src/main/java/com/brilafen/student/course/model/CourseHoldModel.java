/*
 * Model for the course hold contract; it adds no requests or state of its own.
 */
package com.brilafen.student.course.model;

import com.brilafen.student.course.presenter.contact.CourseHoldContract;

public class CourseHoldModel implements CourseHoldContract.IModel {

}
