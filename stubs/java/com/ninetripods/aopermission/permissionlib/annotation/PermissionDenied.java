// Stand-in for AOPermission's @PermissionDenied, which is not served: marks the method the
// permission aspect calls, with a DenyBean, when the user refuses and asking again is of no use.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionDenied {
}
