/*
 * Holds the fragment, course entity and join point captured by
 * CourseHoldFragment.requestPermission; when the permission aspect proceeds, run passes them to
 * requestPermissionBody in that order and returns null.
 */
package com.brilafen.student.course.ui;

import com.brilafen.student.course.entity.PrepareCourseEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseHoldFragment$AjcClosure1 extends AroundClosure {

    public CourseHoldFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourseHoldFragment.requestPermissionBody((CourseHoldFragment) state[0], (PrepareCourseEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
