/*
 * Shows a dialog with a radio group for choosing sex and a close button, and reports the choice
 * through OnSexSelectListener. onCreate stretches the window to the display width and pins it to
 * the bottom. It then wires the radio group so that any check change sends a code to the listener,
 * if one was given, and dismisses the dialog. The close button only dismisses, with no callback.
 */
package com.brilafen.student.profile.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.brilafen.student.R;

//性别选择
public class DialogChooseSex extends Dialog {

    private ImageButton ibtnClose;
    private RadioGroup RgSex;
    private OnSexSelectListener mListener;
    /**
     * Applies the dialog style theme. The listener may be null, in which case a choice just closes
     * the dialog.
     */
    public DialogChooseSex(@NonNull Context context,OnSexSelectListener listener) {
        this(context,R.style.dialog_activity_style);
        this.mListener = listener;
    }
    /**
     * Builds the dialog with no listener, so selections made through it report nothing.
     */
    public DialogChooseSex(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_sex);

        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();

        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // The width comes from the default display's pixel metrics, so the dialog spans the full
        // screen width.
        p.width =dm.widthPixels;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);

        RgSex = findViewById(R.id.rg_sex);
        ibtnClose = findViewById(R.id.ibtn_dialog_close);

        RgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_boy maps to 1 and rb_girl to 2. Any other checked id, such as the -1 a
                // cleared group reports, leaves 0.
                int sex = 0;
                switch (checkedId){
                    case R.id.rb_boy:
                        sex = 1;
                        break;
                    case R.id.rb_girl:
                        sex = 2;
                        break;
                }
                if(mListener != null){
                    mListener.selectSex(sex);
                }
                // Dismisses after each change, so at most one choice is reported per showing.
                dismiss();
            }
        });

        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Receives 0, 1 or 2, as mapped in onCheckedChanged.
     */
    public interface OnSexSelectListener{
        void selectSex(int sex);
    }
}
