/*
 * Shows a full-width bottom share sheet whose two buttons forward taps to a DialogBtnClickListener
 * and then close it. shareType, fixed at construction, picks the title text in onCreate.
 * setIsShowTips and setTopTips change the tips area and the title afterwards, showing the dialog
 * first so that onCreate has found those views.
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
import android.widget.TextView;

import com.brilafen.student.R;

public class ShareDialog extends Dialog {

    private TextView tvTitle;
//分享内容 1：分享跟读作业 2：邀请同学参与录音（点开录音列表）3：求助同学帮忙录音（点开录音列表） 4:开启朗读房

    private int shareType;
    private DialogBtnClickListener mListener;
    private Context mContext;
    private FrameLayout flShareTips;

    /**
     * The listener may be null, in which case the buttons only dismiss.
     */
    public ShareDialog(Context context, DialogBtnClickListener listener, int shareType) {
        super(context, R.style.normal_dialog);
        mContext = context;
        mListener = listener;
        this.shareType = shareType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        //设置dialog的位置在底部
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取屏幕的宽度
        WindowManager width = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics widthManager = new DisplayMetrics();
        width.getDefaultDisplay().getMetrics(widthManager);
        //设置宽度全屏
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = widthManager.widthPixels;
        window.setAttributes(attributes);

        Button btnTimeLine = findViewById(R.id.btn_time_line);
        Button btnFriend = findViewById(R.id.btn_friend);
        flShareTips = findViewById(R.id.fl_share_tips);

        btnTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The timeline button goes to onPositive and the friend button to onNavigate;
                    // both dismiss after the callback.
                    mListener.onPositive(view);
                }
                dismiss();
            }
        });
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onNavigate(view);
                }
                dismiss();
            }
        });

        tvTitle = findViewById(R.id.share_tv_title);
        // Types 1 to 4 each pick a title string; any other value keeps the layout's own title
        // text.
        switch (shareType){
            case 1:
                tvTitle.setText(mContext.getResources().getString(R.string.share_tv_share));
                break;
            case 2:
                tvTitle.setText(mContext.getResources().getString(R.string.share_tv_invite));
                break;
            case 3:
                tvTitle.setText(mContext.getResources().getString(R.string.share_tv_help));
                break;
            case 4:
                tvTitle.setText(mContext.getResources().getString(R.string.share_tv_open));
                break;
            default:
                break;
        }
    }

    public void setIsShowTips(boolean isShowTips){
        // Shows the dialog first because flShareTips is only assigned in onCreate, which runs on
        // the first show.
        if (!isShowing()) show();
        flShareTips.setVisibility(isShowTips?View.VISIBLE:View.GONE);
    }

    public void setTopTips(String tips){
        if (!isShowing()) show();
        // Overwrites whatever title shareType chose.
        tvTitle.setText(tips);
    }



}
