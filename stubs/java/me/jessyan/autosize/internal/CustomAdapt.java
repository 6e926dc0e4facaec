// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), which is not served: what a
// screen tells about the design size it is laid out for. Only AutoSizeCompat applies it here (the
// library's automatic adapting of every screen at start is not there).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true: getSizeInDp() is the design width; false: the design height. */
    boolean isBaseOnWidth();

    float getSizeInDp();
}
