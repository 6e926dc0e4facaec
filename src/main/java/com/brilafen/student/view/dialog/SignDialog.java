/*
 * Shows a bottom sheet for daily sign-in, with a horizontal strip of dated reward cells and a
 * vertical list of clothes products. The caller fills it through two methods. setSignInfoBean
 * toggles the sign button and rebuilds the date strip via countSignDate. setCloseAdapter loads the
 * products and the current gold balance. Pressing the sign button only notifies the
 * OnClickFuncListener; the dialog's own state changes only when setSignInfoBean is called again.
 * Product rows open ShopInfoActivity with the tapped item, and the more button opens ShopActivity.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.SignClothesAdapter;
import com.brilafen.student.main.adapter.SignDateAdapter;
import com.brilafen.student.shop.bean.ClothesBean;
import com.brilafen.student.shop.bean.SignAdClothesBean;
import com.brilafen.student.shop.bean.SignInfoBean;
import com.brilafen.student.shop.bean.SignShowBean;
import com.brilafen.student.shop.ui.ShopActivity;
import com.brilafen.student.shop.ui.ShopInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private SignDateAdapter dateAdapter;
    private SignClothesAdapter clothesAdapter;

    private ImageView ivClose;
    private TextView tvDayNum, btnRightOk;
    private RecyclerView rvDate, rvClothes;
    private Button btnRight,btnMoreClothes;
    private SignInfoBean signInfoBean;
    public SignDialog(@NonNull Context context) {
        super(context, R.style.dialog_activity_style);
        // Content view is set in the constructor rather than in onCreate, so the findViewById
        // calls below and every public setter work before show() is called.
        setContentView(R.layout.dialog_sign_layout);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // On a 2000-pixel-tall screen the sheet is (int)(2000 * 0.83) = 1660 pixels high, full
        // width, anchored to the bottom.
        lp.height = (int) (dm.heightPixels * 0.83); // 高度设置为屏幕的0.83
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        ivClose = findViewById(R.id.sign_iv_close);
        tvDayNum = findViewById(R.id.sign_tv_day_num);
        rvDate = findViewById(R.id.sign_rv_date);
        btnRight = findViewById(R.id.sign_btn_right);
        btnRightOk = findViewById(R.id.sign_tv_right_ok);
        rvClothes = findViewById(R.id.sign_rv_clothes);
        btnMoreClothes = findViewById(R.id.sign_btn_more_clothes);

        ivClose.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        btnMoreClothes.setOnClickListener(this);
        initRv();
    }

    private void initRv() {
        // Both adapters start with no data; setSignInfoBean and setCloseAdapter later fill them
        // with setNewData.
        dateAdapter = new SignDateAdapter(null);
        rvDate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(dateAdapter);

        clothesAdapter = new SignClothesAdapter(null);
        rvClothes.setLayoutManager(new LinearLayoutManager(mContext));
        rvClothes.setAdapter(clothesAdapter);
        clothesAdapter.setOnItemClickListener(itemClickListener);
    }


    /**
     * Opens the product detail screen for the tapped row, passing its ClothesBean as an Intent
     * extra under the key "shopinfobean", so the receiving screen must read it with that same key.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener=new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ClothesBean bean= (ClothesBean) adapter.getItem(position);
            Intent intent=new Intent(mContext, ShopInfoActivity.class);
            intent.putExtra("shopinfobean",bean);
            mContext.startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_iv_close:
                dismiss();
                break;
            // The sign press is only forwarded: with no listener it does nothing, and the button
            // stays visible until a signed bean arrives through setSignInfoBean.
            case R.id.sign_btn_right:
                if (clickFuncListener!=null){
                    clickFuncListener.clickBtnSign();
                }
                break;
            case R.id.sign_btn_more_clothes:
                mContext.startActivity(new Intent(mContext, ShopActivity.class));
                break;
        }
    }

    /**
     * Exactly one of the sign button and the signed label is visible: a signed bean hides btnRight
     * and shows btnRightOk, and an unsigned one does the reverse.
     */
    public void setSignInfoBean(SignInfoBean signInfoBean) {
        this.signInfoBean = signInfoBean;
        tvDayNum.setText(String.valueOf(signInfoBean.getCount()));
        if (signInfoBean.isSigned()) {
            btnRight.setVisibility(View.GONE);
            btnRightOk.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
            btnRightOk.setVisibility(View.GONE);
        }
        // The date strip is rebuilt from scratch on each call, replacing all previous cells.
        List<SignShowBean> list = countSignDate(signInfoBean);
        dateAdapter.setNewData(list);
    }

    /**
     * Sets the adapter's gold balance, then replaces its rows with the product list from the same
     * bean.
     */
    public void setCloseAdapter(SignAdClothesBean bean) {
        clothesAdapter.setNowGold(bean.getLeft_gold_coins());
        clothesAdapter.setNewData(bean.getProducts());
    }

    public void setClickFuncListener(OnClickFuncListener clickFuncListener) {
        this.clickFuncListener = clickFuncListener;
    }

    private OnClickFuncListener clickFuncListener;

    /**
     * Callback for the sign button; the dialog performs no sign-in itself and only fires this once
     * per press.
     */
    public interface OnClickFuncListener {
        /**
         * 点击签到
         */
        void clickBtnSign();
    }

    /**
     * Builds a seven-cell window of consecutive days, with dates formatted as month.day in the
     * default locale. Each count branch first adds eight cells so that one can be dropped at the
     * end. Past days get the text "-1" and a true flag. From count 1 up, today gets award 0 and
     * the signed flag, and each later day gets the next award. For count 0, every cell is
     * unflagged and the eighth reuses award 6. Counts 0 and 1 read award indices up to 6, so the
     * award list needs at least seven entries.
     */
    private List<SignShowBean> countSignDate(SignInfoBean bean) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.getDefault());
        // 86400000 is the number of milliseconds in a day; the largest product used, 86400000 * 7
        // = 604800000, still fits in an int before it is added to the long timestamp.
        long currentT = new Date().getTime();
        List<Integer> futureAward = bean.getFuture_days_award();
        boolean isSigned = bean.isSigned();
        List<SignShowBean> list = new ArrayList<>();
        int nowcount = bean.getCount();
        if (bean.getCount() == 0) {//从0开始
            list.add(new SignShowBean(sdf.format(currentT), "+" + futureAward.get(0), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000), "+" + futureAward.get(1), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 2), "+" + futureAward.get(2), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 3), "+" + futureAward.get(3), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 4), "+" + futureAward.get(4), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 5), "+" + futureAward.get(5), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 6), "+" + futureAward.get(6), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 7), "+" + futureAward.get(6), false));
        } else if (bean.getCount() == 1) {//从1开始
            list.add(new SignShowBean(sdf.format(currentT - 86400000), "-1", true));

            list.add(new SignShowBean(sdf.format(currentT), "+" + futureAward.get(0), isSigned));
            list.add(new SignShowBean(sdf.format(currentT + 86400000), "+" + futureAward.get(1), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 2), "+" + futureAward.get(2), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 3), "+" + futureAward.get(3), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 4), "+" + futureAward.get(4), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 5), "+" + futureAward.get(5), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 6), "+" + futureAward.get(6), false));
        } else if (bean.getCount() == 2) {//从2开始
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 2), "-1", true));

            list.add(new SignShowBean(sdf.format(currentT - 86400000), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT), "+" + futureAward.get(0), isSigned));
            list.add(new SignShowBean(sdf.format(currentT + 86400000), "+" + futureAward.get(1), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 2), "+" + futureAward.get(2), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 3), "+" + futureAward.get(3), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 4), "+" + futureAward.get(4), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 5), "+" + futureAward.get(5), false));
        } else if (bean.getCount() == 3) {//从3开始
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 3), "-1", true));

            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 2), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 1), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT), "+" + futureAward.get(0), isSigned));

            list.add(new SignShowBean(sdf.format(currentT + 86400000), "+" + futureAward.get(1), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 2), "+" + futureAward.get(2), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 3), "+" + futureAward.get(3), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 4), "+" + futureAward.get(4), false));
        } else if (bean.getCount() >= 4) {//从4开始
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 4), "-1", true));

            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 3), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 2), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT - 86400000 * 1), "-1", true));
            list.add(new SignShowBean(sdf.format(currentT), "+" + futureAward.get(0), isSigned));

            list.add(new SignShowBean(sdf.format(currentT + 86400000), "+" + futureAward.get(1), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 2), "+" + futureAward.get(2), false));
            list.add(new SignShowBean(sdf.format(currentT + 86400000 * 3), "+" + futureAward.get(3), false));
        }

        // Cells before this index keep the text they were built with. Worked case, count 1 and
        // signed: dropping yesterday leaves today plus six future days. Index 1 skips today, which
        // keeps award 0, and the six future cells are rewritten with awards 0 to 5.
        int index = Math.min(bean.getCount(), 4);

        // If already signed, the oldest cell is dropped and gold is reassigned from index count
        // (at most 4) onward, counting award indices up from 0. Example with count 2: the list becomes
        // yesterday, today, then six future days. Cells 0 and 1 keep their labels, and the award
        // list is applied from cell 2 onward. The award list is read from the stored signInfoBean
        // field, so setSignInfoBean must assign that field before calling this method.
        if (isSigned) {//移除第一个
            //移除第一个日期，
            list.remove(0);
            int index2 = 0;
            for (int i = 0; i < list.size(); i++) {
                if (index > i) {
                    continue;
                }
                list.get(i).setGold("+" + String.valueOf(signInfoBean.getFuture_days_award().get(index2)));
                index2++;
            }
        } else {//移除最后一个
            // Unsigned: dropping the extra last day leaves seven cells. For example, count 0 gives
            // today and the six days after it, with awards 0 to 6.
            list.remove(list.size() - 1);
        }
        return list;
    }
}
