/*
 * Shows a share sheet pinned to the bottom of the screen and stretched to the full display width,
 * with two share buttons. The first button reports onPositive and the second onNavigate to the
 * optional listener, and each dismisses the dialog afterwards.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brilafen.student.R;

/**
 * 微信分享对话框
 */

public class CommonShareDialog extends Dialog {

    private Context mContext;

    private FrameLayout flShareTips;

    private DialogBtnClickListener mListener;

    public CommonShareDialog(Context context,DialogBtnClickListener listener) {
        super(context, R.style.normal_dialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_share);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);  //设置window窗口显示在屏幕底部
        // Screen width comes from the context's window manager, and the whole widthPixels value is
        // used so the sheet spans edge to edge.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dm.widthPixels;
        window.setAttributes(p);

        // The time-line button maps to onPositive and the friend button to onNavigate; a listener
        // tells the two share targets apart only by which callback fires.
        Button btnLine = (Button) findViewById(R.id.btn_time_line);
        Button btnFriend = (Button) findViewById(R.id.btn_friend);
        flShareTips = (FrameLayout) findViewById(R.id.fl_share_tips);


        btnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onPositive(v);
                dismiss();
            }
        });
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onNavigate(v);
                dismiss();
            }
        });
    }
}
