/*
 * Around-advice closure whose run method unpacks the fragment and join point from its state array
 * and calls requestPermission_aroundBody0, returning null because that body is void.
 */
package com.brilafen.student.course.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TodayCourseFragment$AjcClosure1 extends AroundClosure {
    public TodayCourseFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TodayCourseFragment.requestPermission_aroundBody0((TodayCourseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
