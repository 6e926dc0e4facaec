/*
 * Empty model that only satisfies StatusContact.IModel; it declares no members and makes no
 * requests.
 */
package com.brilafen.student.appointment.model;

import com.brilafen.student.appointment.presenter.contact.StatusContact;

public class StatusModel implements StatusContact.IModel {



}
