/*
 * Declares no members of its own, so this model issues no requests.
 */
package com.brilafen.student.course.model;

import com.brilafen.student.course.presenter.contact.ManagerCourseContact;

public class ManagerCourseModel implements ManagerCourseContact.IModel {
}
