/*
 * Carries the fragment, course and join point that requestPermission packs into its state. When
 * PermissionAspect proceeds, run passes them to requestPermissionBody and ignores the args it
 * receives.
 */
package com.brilafen.student.profile.ui;

import com.brilafen.student.course.entity.PrepareCourseEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RequestPermissionClosure extends AroundClosure {

    public RequestPermissionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileFragment.requestPermissionBody((ProfileFragment) state[0], (PrepareCourseEntity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
