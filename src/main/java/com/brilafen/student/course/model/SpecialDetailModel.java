/*
 * Satisfies SpecialDetailContact.IModel with no fields or methods of its own.
 */
package com.brilafen.student.course.model;

import com.brilafen.student.course.presenter.contact.SpecialDetailContact;

public class SpecialDetailModel implements  SpecialDetailContact.IModel {
}
