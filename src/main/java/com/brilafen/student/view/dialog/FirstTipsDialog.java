/*
 * Shows a tip dialog that the back key cannot close, with a frame that can host a SurfaceView
 * supplied by the caller. setLocalView puts that view into the frame. The close button removes the
 * view again, calls onPositive on the optional listener, and dismisses. The frame is only found
 * during onCreate, so the dialog must be shown before a view is handed in.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brilafen.student.R;

public class FirstTipsDialog extends Dialog {

    private Context mContext;
    private Button btnClose;
    private SurfaceView mLocalView;
    private FrameLayout flSelfContainer;
    private DialogBtnClickListener mClickListener;

    public void setOnBtnClickListener(DialogBtnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Must be called after onCreate, because flSelfContainer is only assigned in initViews. A null
     * view is ignored and leaves any earlier view in place.
     */
    public void setLocalView(SurfaceView localView) {
        if (localView == null) {
            return;
        }
        mLocalView = localView;
        flSelfContainer.addView(mLocalView);
    }

    public FirstTipsDialog(@NonNull Context context) {
        // Applies the dialog style. Only this constructor records mContext.
        this(context, R.style.dialog);
        mContext = context;
    }

    public FirstTipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first_course_tips);

        Window window = getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        params.width = (int) (metrics.widthPixels * 0.83);
        // The height follows the width at a 0.54 ratio instead of the screen height. A 1920 px
        // wide screen gives a width of 1593 px (1593.6 truncated) and a height of 860 px.
        params.height = (int) (params.width * 0.54);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        flSelfContainer = (FrameLayout) findViewById(R.id.fl_self_container);
        btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocalView != null) {
                    // Removing the surface before dismissing detaches it from this window's frame,
                    // so the same view can later be added to another parent.
                    flSelfContainer.removeView(mLocalView);
                }
                if (mClickListener != null) {
                    mClickListener.onPositive(v);
                }
                dismiss();
            }
        });
    }
}
