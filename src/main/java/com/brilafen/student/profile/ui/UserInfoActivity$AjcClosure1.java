/*
 * Holds the activity and join point built in applyPermission; when PermissionAspect proceeds, run
 * calls applyPermissionBody with them, ignores its own arguments and returns null.
 */
package com.brilafen.student.profile.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$AjcClosure1 extends AroundClosure {

    public UserInfoActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[])this.state);
        UserInfoActivity.applyPermissionBody((UserInfoActivity)state[0], (JoinPoint) state[1]);
        return null;
    }
}
