package com.brilafen.student.profile.entity;

/**
 * Answer of the install guide and study report requests. The screens showing them read nothing
 * from it.
 */
public class GuideEntity {
}
