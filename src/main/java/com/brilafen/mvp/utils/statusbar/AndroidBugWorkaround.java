package com.brilafen.mvp.utils.statusbar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Workarounds for the window: adjustResize does nothing in a full-screen window (the soft keyboard
 * then covers the inputs), and hiding the navigation bar.
 */
public class AndroidBugWorkaround {

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Resizes the content of the activity to the part of the window the keyboard leaves visible.
     */
    public static void assistActivity(Activity activity) {
        // The instance stays alive through the layout listener it registers.
        new AndroidBugWorkaround(activity);
    }

    /**
     * 隐藏虚拟按键, full screen until the user swipes it back.
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // With IMMERSIVE_STICKY, a swipe shows the bars briefly, and they hide again by
        // themselves.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private AndroidBugWorkaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The root view set by setContentView, so call this after setContentView.
        mChildOfContent = content.getChildAt(0);
        // Assumes the content's child has FrameLayout params, as a child of android.R.id.content
        // does.
        frameLayoutParams = mChildOfContent == null ? null : (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // No content yet, so there is nothing to resize.
        if (mChildOfContent == null) {
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Returns early when the visible area has not changed, so requestLayout does not start
        // another round.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Example: root height 2000, visible bottom 1200, difference 800 > 500, so the content
        // becomes 1200 high.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard is probably showing
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            // The keyboard is hidden, so the content goes back to full height.
            frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame is where the keyboard starts when it is shown.
        return r.bottom;
    }
}
