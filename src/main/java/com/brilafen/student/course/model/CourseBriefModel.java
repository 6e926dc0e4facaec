/*
 * Model for the course brief contract; it declares no requests of its own.
 */
package com.brilafen.student.course.model;

import com.brilafen.student.course.presenter.contact.CourseBriefContact;

public class CourseBriefModel implements CourseBriefContact.IModel {

}
