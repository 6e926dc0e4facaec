/*
 * Offers two share buttons in a centered dialog, each reporting to an optional
 * DialogBtnClickListener and then closing the dialog. The time-line button is routed to onPositive
 * and the friend button to onNavigate, and each receives the clicked view.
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

import com.brilafen.student.R;

public class OpenRoomShareDialog extends Dialog {
    private DialogBtnClickListener mListener;
    private Context mContext;

    public OpenRoomShareDialog(Context context, DialogBtnClickListener listener) {
        super(context, R.style.normal_dialog);
        mContext = context;
        mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_room_share);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // Display metrics are taken from the context's window service rather than the dialog
        // window. They set the width to 60% of the display, e.g. a 1080 px display gives 648 px.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.6);
        window.setAttributes(params);


        Button btnTimeLine = findViewById(R.id.btn_time_line);
        Button btnFriend = findViewById(R.id.btn_friend);
        btnTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPositive(v);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                OpenRoomShareDialog.this.dismiss();
            }
        });
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onNavigate(v);
                }
                OpenRoomShareDialog.this.dismiss();
            }
        });
    }
}
