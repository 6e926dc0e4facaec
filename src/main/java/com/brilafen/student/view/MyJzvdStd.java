package com.brilafen.student.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 课程视频播放器 of the course detail and play screens: the standard JiaoZi player (cover image,
 * play button, progress bar, full screen), placed in layouts by this name.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * The AttributeSet constructor is the one used when the view is inflated from a layout.
     */
    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
