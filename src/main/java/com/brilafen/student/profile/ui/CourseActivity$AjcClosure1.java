/*
 * Holds the activity, the course and the join point, so the permission aspect can later run
 * requestPermissionBody.
 */
package com.brilafen.student.profile.ui;

import com.brilafen.student.course.entity.PrepareCourseEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseActivity$AjcClosure1 extends AroundClosure {

  public CourseActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The index order must match the closureState array built in requestPermission.
    Object[] state = ((Object[]) this.state);
    CourseActivity.requestPermissionBody(((CourseActivity) state[0]), ((PrepareCourseEntity) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
