/*
 * Binds the payment screen's views to fields on a PayActivity and routes clicks on four of them
 * (back button, the two payment-option rows and the pay button) to the activity's single
 * onViewClicked(View) method. The constructor looks up each view by id, casts it to the field's
 * type and stores it; for the clickable ones it also keeps its own reference so unbind can detach
 * the listener later. Binding must happen after the activity's layout is in place, and unbind may
 * run only once.
 */
package com.brilafen.student.transaction.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.student.R;

/**
 * Holds the bound activity until unbind; a null value marks bindings already cleared.
 */
public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Kept only so unbind can remove the click listener that was attached to this view.
     */
    private View view7f090184;
    private View view7f090234;
    private View view7f090236;
    private View view7f090089;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup fails with an exception naming the field and method in
        // the message when the id is missing, rather than leaving a null field.
        view = Utils.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        // castView checks the found view against ImageButton and fails with the same descriptive
        // message if the layout uses another type.
        target.ibtnBack = Utils.castView(view, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
        view7f090184 = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked, which
        // must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvWxPay = Utils.findRequiredViewAsType(source, R.id.tv_wx_pay, "field 'tvWxPay'", TextView.class);
        target.ivWxSelected = Utils.findRequiredViewAsType(source, R.id.iv_wx_selected, "field 'ivWxSelected'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
        target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
        view7f090234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZfbPay = Utils.findRequiredViewAsType(source, R.id.tv_zfb_pay, "field 'tvZfbPay'", TextView.class);
        target.ivZfbSelected = Utils.findRequiredViewAsType(source, R.id.iv_zfb_selected, "field 'ivZfbSelected'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zfb_pay, "field 'llZfbPay' and method 'onViewClicked'");
        target.llZfbPay = Utils.castView(view, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
        view7f090236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the rows: field, retained reference and debounced click to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
        view7f090089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before any field work, so a second unbind hits the null check and
        // throws instead of touching already-nulled views.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view hierarchy.
        target.ibtnBack = null;
        target.tvTitle = null;
        target.tvGoodsDesc = null;
        target.tvGoodsPrice = null;
        target.tvWxPay = null;
        target.ivWxSelected = null;
        target.llWxPay = null;
        target.tvZfbPay = null;
        target.ivZfbSelected = null;
        target.llZfbPay = null;
        target.btnToPay = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captured the target; without it the views would keep the activity reachable.
        view7f090184.setOnClickListener(null);
        view7f090184 = null;
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f090236.setOnClickListener(null);
        view7f090236 = null;
        view7f090089.setOnClickListener(null);
        view7f090089 = null;
    }
}
