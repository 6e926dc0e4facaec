/*
 * An EditText that shows its right compound drawable as a clear icon only while the field has
 * focus and holds text, and clears the text when that icon is tapped. The setCompoundDrawables
 * override remembers the left and right drawables, so the right one can be removed and put back
 * later. Each constructor registers a watcher that re-checks the icons on every text change, and
 * focus changes apply the same rules.
 */
package com.brilafen.student.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 自带删除图标并判断获焦点状态的EditText类
 */

public class FDEditText extends AppCompatEditText {

    private Drawable mLeftDrawable; // DrawableLeft
    private Drawable mRightDrawable; // DrawableRight

    public FDEditText(Context context) {
        super(context);
        setEditTextDrawable();
        // Re-checks the icons after each edit, so typing the first character shows the clear icon
        // and deleting the last one hides it.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public FDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEditTextDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public FDEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEditTextDrawable();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEditTextDrawable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置DrawableLeft和DrawableRight
     */
    private void setEditTextDrawable() {
        // When there is text but the field is unfocused, neither branch runs and the current
        // drawables stay as they are; onFocusChanged covers that case.
        if (getText().toString().length() == 0) {
            // 没有输入的时候隐藏删除按钮
            setCompoundDrawables(mLeftDrawable, null, null, null);
        } else if (hasFocus()) {
            // 设置焦点时才显示删除按钮
            setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);
        }
    }

    /**
     * 焦点改变输入变化的时候设置DrawableLeft和DrawableRight
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus hides the clear icon whether or not there is text.
        if (!focused) {
            setCompoundDrawables(mLeftDrawable,null,null,null);
        }
        if (focused && (getText().toString()).length() != 0) {
            setCompoundDrawables(mLeftDrawable,null,mRightDrawable,null);
        }
        super.onFocusChanged(focused,direction,previouslyFocusedRect);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.mRightDrawable = null;
    }

    /**
     * 添加删除按钮的点击事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is checked, so the text is cleared once per tap rather than on the
        // press.
        if (mRightDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            // 判断触摸点是否在水平范围内
            boolean isInnerWidth = (x > (getWidth() - getPaddingRight() - mRightDrawable.getIntrinsicWidth() - 30));
            if (isInnerWidth && hasFocus()) {
                if (hasFocus()) {
                    setText("");
                }
                // Turning the event into a cancel stops the base class from treating the tap as a
                // cursor move or a click after the text has been cleared.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 记录EditText的DrawableLeft和DrawableRight
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
                                     Drawable bottom) {
        // Null arguments never clear the remembered drawables, so hiding the icon with null keeps
        // it for the next time it is shown.
        if (right != null) {
            mRightDrawable = right;
        }

        if (left != null) {
            mLeftDrawable = left;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }
}
