/*
 * A GridView that always measures its height with an AT_MOST spec of the largest size a spec can
 * hold, so it reports the full height of all its rows instead of taking the parent's height limit.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestGridView extends GridView {
    public NestGridView(Context context) {
        super(context);
    }

    public NestGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
    MeasureSpec 前两位作为模式，后30位作为大小
    Integer.MIN_VALUE 表示 1000....0 这种，最前一位是模式位，后面都是大小位
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
