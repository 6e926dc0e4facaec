// Stand-in for AOPermission's @PermissionCanceled, which is not served: marks the method the
// permission aspect calls when the user refuses but may still be asked again.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionCanceled {
}
