package com.brilafen.student.main.entity;

/**
 * Body of GET /v1/activity/annual/report, passed on to MainContact.IView.showCheckPopResult. No
 * present caller reads a field of it.
 */
public class CheckPopEntity {
}
