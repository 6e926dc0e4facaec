/*
 * Holds the fragment, course entity and join point from CourseFragment.requestPermission, and when
 * PermissionAspect proceeds, run unpacks them and calls requestPermissionAroundBody.
 */
package com.brilafen.student.course.ui;

import com.brilafen.student.course.entity.PrepareCourseEntity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 权限切面放行后执行 CourseFragment 的 requestPermission 方法体
 */
public class RequestPermissionClosure extends AroundClosure {
    public RequestPermissionClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; indexes 0 to 2 of the saved state supply all inputs.
        Object[] state = this.state;
        CourseFragment fragment = (CourseFragment) state[0];
        PrepareCourseEntity courseEntity = (PrepareCourseEntity) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        CourseFragment.requestPermissionAroundBody(fragment, courseEntity, thisJoinPoint);
        return null;
    }
}
