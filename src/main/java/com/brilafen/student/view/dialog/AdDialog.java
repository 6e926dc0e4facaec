/*
 * Shows a centered dialog whose image button displays a banner image loaded with Glide, stretched
 * to the full screen width. The constructor only stores the context and image source. All view
 * setup happens in onCreate, so the layout exists before the image is bound. Tapping either the
 * banner or the close button just dismisses the dialog.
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
import android.widget.ImageButton;

import com.bumptech.glide.Glide;
import com.brilafen.student.R;

public class AdDialog extends Dialog {
    private Context context;
    private String banner_img;

    public AdDialog(Context context,String banner_img) {
        super(context, R.style.normal_dialog);
        this.banner_img = banner_img;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_pop);
        Window mWindow = getWindow(); //得到dialog的窗体
        mWindow.setGravity(Gravity.CENTER);// 此处可以设置dialog显示的位置
        // Width comes from the default display of the stored context's window service and is
        // written back to the window's attributes; on a 1080-pixel-wide display p.width becomes
        // 1080.
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        android.view.WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = dm.widthPixels;
        mWindow.setAttributes(p);
        // 初始化控件
        ImageButton ibtnPop = findViewById(R.id.ibtn_pop);
        ImageButton ibtnPopClose = findViewById(R.id.ibtn_pop_close);
        // One listener serves both buttons, so tapping the banner acts exactly like tapping close.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        Glide.with(context).load(banner_img).into(ibtnPop);
        ibtnPop.setOnClickListener(onClickListener);
        ibtnPopClose.setOnClickListener(onClickListener);
    }
}
