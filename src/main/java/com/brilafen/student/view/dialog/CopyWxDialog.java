/*
 * Shows a centred dialog offering a contact: a label built from the contact id, an image loaded
 * from a URL with Glide, and buttons to copy the id, download the image or close. All settings
 * come from its nested DConfirmBuilder and are read once in onCreate. Copy and download clicks
 * pass the builder's wxid or wxurl to the optional CopyDialogClickListener and then dismiss; the
 * close button only dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilafen.student.R;

public class CopyWxDialog extends Dialog {

    private DConfirmBuilder builder;

    private TextView tvTitle,tvWxAcount;
    private Button btnPositive,btn_download_wx;

    private ImageView ivWxImage;

    private ImageButton ibtnClose;
    /**
     * setContext must precede build(), since the constructor passes builder.context to the
     * superclass.
     */
    public CopyWxDialog(DConfirmBuilder builder) {
        super(builder.context, R.style.normal_dialog);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_copy_wx);
        Window window = this.getWindow();

        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        p.width = (int) (outMetrics.widthPixels* 0.8); //宽度为屏幕80%
        window.setAttributes(p);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvWxAcount = (TextView) findViewById(R.id.tv_wx_acount);
        btnPositive = (Button) findViewById(R.id.btn_copy_wx);
        ivWxImage = (ImageView)findViewById(R.id.iv_wx_image);
        ibtnClose = (ImageButton)findViewById(R.id.ibtn_close);
        btn_download_wx = (Button)findViewById(R.id.btn_download_wx);

        // String concatenation turns a null wxid into the word null in this label, so the id needs
        // to be set before showing.
        tvWxAcount.setText(("微信咨询  添加'" + builder.wxid + "'"));
        // thumbnail(0.1f) has Glide show a tenth-size version of the same image while the full one
        // loads; the request is bound to the builder's context.
        Glide.with(builder.context).load(builder.wxurl).thumbnail(0.1f).into(ivWxImage);

        // A true builder flag makes the dialog non-cancelable by the back key; false leaves it
        // cancelable.
        setCancelable(!builder.setCancelable); //设置是否关闭


        // The copy button hands over wxid rather than the view, so the listener does the actual
        // copying.
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.copyClick(builder.wxid);
                dismiss();
            }
        });

        btn_download_wx.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if(builder.mClickListener != null) builder.mClickListener.downloadClick(builder.wxurl);
                dismiss();
            }
        });
        // Closing skips the listener entirely, so callers get no callback when the user leaves
        // this way.
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Options as public fields with chained setters; build() makes a dialog holding this builder
     * by reference.
     */
    public static class DConfirmBuilder{
        public String title,positive;
        public String wxid,wxurl;
        public Context context;
        public CopyDialogClickListener mClickListener;

        public boolean onlyTitle,setCancelable,isSingleBtn;

        public CopyWxDialog build(){
            return new CopyWxDialog(this);
        }

        public DConfirmBuilder setTitle(String title){
            this.title = title;
            return this;
        }
        public DConfirmBuilder setWxId(String wxId){
            this.wxid = wxId;
            return this;
        }
        public DConfirmBuilder setWxurl(String wxurl){
            this.wxurl = wxurl;
            return this;
        }


        public DConfirmBuilder setPositive(String positive){
            this.positive = positive;
            return this;
        }

        public DConfirmBuilder setContext(Context context){
            this.context = context;
            return this;
        }

        public DConfirmBuilder setmClickListener(CopyDialogClickListener listener){
            this.mClickListener = listener;
            return this;
        }


        public DConfirmBuilder setCancelable(boolean cancelable){
            this.setCancelable = cancelable;
            return this;
        }

    }

    /**
     * Receives data instead of views: copyClick gets wxid and downloadClick gets wxurl, each
     * exactly as stored in the builder.
     */
    public interface CopyDialogClickListener {

        void copyClick(String wxid);
        void downloadClick(String url);
    }
}
