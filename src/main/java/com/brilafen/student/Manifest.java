package com.brilafen.student;

/**
 * Holds custom permission name strings under a nested permission class, following the layout of
 * Android's own Manifest class. Code can then refer to these permission names as constants.
 */
public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE
                = "com.brilafen.student.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE
                = "com.brilafen.student.permission.JPUSH_MESSAGE";
        public static final String MESSAGE
                = "com.brilafen.student.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE
                = "com.brilafen.student.permission.MIPUSH_RECEIVE";
    }
}
