// Stand-in for AOPermission's @NeedPermission (com.ninetripods.aopermission.permissionlib), which
// is not served: marks a method whose body runs only once all the listed permissions are granted.
package com.ninetripods.aopermission.permissionlib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedPermission {

    /** The permissions the method needs. */
    String[] value();

    /** Handed back in the DenyBean / CancelBean when the user refuses. */
    int requestCode() default 0;
}
