/*
 * Shows a bottom-anchored popup with a price, two payment-type rows and a pay button, and reports
 * the chosen type to a listener. The constructor inflates the layout and hands it to PopupWindow,
 * then initView finds the views and wires them; mClickListener closes the popup or switches the
 * highlighted row and updates payType. The pay button's throttled stream reads payType at the
 * moment of the press, so whichever row was tapped last wins. Before any row is tapped, payType is
 * TYPE_WX_PAY.
 */
package com.brilafen.student.transaction.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilafen.mvp.rx.RxOneClick;
import com.brilafen.student.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PayPopupWindow extends PopupWindow {

    /**
     * Values passed to selectPayType; each matches one selectable row.
     */
    public final static int TYPE_WX_PAY = 1;
    public final static int TYPE_ZFB_PAY = 2;

    private Context mContext;
    private OnPayTypeSelectListener mListener;
    private ImageView ibtnClose;
    private TextView tvPrice;
    private LinearLayout llWxPay;
    private TextView tvWxPay;
    private LinearLayout llZfbPay;
    private TextView tvZfbPay;
    private Button btnToPay;
    private ImageView ivWxSelected;
    private ImageView ivZfbSelected;
    private int payType = TYPE_WX_PAY;

    public PayPopupWindow(Context context, AttributeSet attrs, String price, OnPayTypeSelectListener listener) {
        // Inflated with no parent; the popup spans the full width, wraps its content height and is
        // focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popwindow_pay, null), WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        mListener = listener;
        // mClickListener is a field initializer, which runs before this constructor body, so
        // initView attaches a non-null listener.
        initView(price);
        // The empty ColorDrawable background, together with setOutsideTouchable(true), lets a tap
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.pay_pop_anim);
    }

    public PayPopupWindow(Context context, String price, OnPayTypeSelectListener listener) {
        this(context, null, price, listener);
    }

    private void initView(String price) {
        ibtnClose = getContentView().findViewById(R.id.ibtn_close);
        ibtnClose.setOnClickListener(mClickListener);
        tvPrice = getContentView().findViewById(R.id.tv_price);
        llWxPay = getContentView().findViewById(R.id.ll_wx_pay);
        llWxPay.setOnClickListener(mClickListener);
        tvWxPay = getContentView().findViewById(R.id.tv_wx_pay);
        llZfbPay = getContentView().findViewById(R.id.ll_zfb_pay);
        llZfbPay.setOnClickListener(mClickListener);
        tvZfbPay = getContentView().findViewById(R.id.tv_zfb_pay);
        btnToPay = getContentView().findViewById(R.id.btn_to_pay);
        // throttleFirst passes the first press in each one-second window and drops the rest; for
        // example, presses at 0 ms, 400 ms and 1200 ms deliver only the 0 ms and 1200 ms ones.
        Observable.create(new RxOneClick(btnToPay))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The listener may be null, in which case a press does nothing.
                        if (mListener != null) {
                            mListener.selectPayType(payType);
                        }
                    }
                });
        ivWxSelected = getContentView().findViewById(R.id.iv_wx_selected);
        ivZfbSelected = getContentView().findViewById(R.id.iv_zfb_selected);
        // The price is inserted into a formatted currency string; a null price appears as the text
        // "null".
        tvPrice.setText(mContext.getResources().getString(R.string.unit_monetary, String.valueOf(price)));
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the close button and the two rows use this listener; the pay button goes
            // through the throttled stream instead.
            switch (v.getId()) {
                case R.id.ibtn_close:
                    dismiss();
                    break;
                // Highlights this row, greys the other and records the type, so the visual
                // selection and payType change together.
                case R.id.ll_wx_pay:
                    tvWxPay.setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
                    ivWxSelected.setVisibility(View.VISIBLE);
                    tvZfbPay.setTextColor(mContext.getResources().getColor(R.color.primaryBlack));
                    ivZfbSelected.setVisibility(View.GONE);
                    payType = TYPE_WX_PAY;
                    break;
                case R.id.ll_zfb_pay:
                    tvWxPay.setTextColor(mContext.getResources().getColor(R.color.primaryBlack));
                    ivWxSelected.setVisibility(View.GONE);
                    tvZfbPay.setTextColor(mContext.getResources().getColor(R.color.tab_checked_color));
                    ivZfbSelected.setVisibility(View.VISIBLE);
                    payType = TYPE_ZFB_PAY;
                    break;
            }
        }
    };

    /**
     * Receives TYPE_WX_PAY or TYPE_ZFB_PAY when the pay button is pressed.
     */
    public interface OnPayTypeSelectListener {
        void selectPayType(int type);
    }
}
