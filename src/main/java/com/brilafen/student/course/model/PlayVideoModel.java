/*
 * Declares no members of its own, so this model performs no requests.
 */
package com.brilafen.student.course.model;

import com.brilafen.student.course.presenter.contact.PlayVideoContact;

public class PlayVideoModel implements PlayVideoContact.IModel{
}
