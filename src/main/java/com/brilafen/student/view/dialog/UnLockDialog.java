/*
 * Shows a centred share-to-unlock prompt sized to 70% of the screen width. The share button
 * reports to the caller's listener and then closes the dialog, while the close icon only closes
 * it.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.brilafen.student.R;

public class UnLockDialog extends Dialog {

    private Context mContext;
    private DialogBtnClickListener mListener;

    public UnLockDialog(Context context, DialogBtnClickListener mListener) {
        super(context, R.style.normal_dialog);
        this.mContext = context;
        this.mListener = mListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_unlock);

        Window window = this.getWindow();
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        // The window attributes have to be set after setContentView so that the layout is already
        // attached when the width and gravity change.
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // The width is 70% of the display's pixel width, truncated, so 1080 px gives 756 px; the
        // height comes from the layout and the theme.
        p.width = (int) (dm.widthPixels * 0.7);
        window.setAttributes(p);
        Button btnToSahre = findViewById(R.id.btn_to_share);
        btnToSahre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and then the share button only dismisses.
                if (mListener != null) {
                    mListener.onPositive(v);
                }
                dismiss();
            }
        });
        // The close icon never calls the listener, so the caller cannot tell this exit apart from
        // a back-key cancel.
        ImageButton ibtnClose = findViewById(R.id.ibtn_close);
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
