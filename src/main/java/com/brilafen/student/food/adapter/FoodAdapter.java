/*
 * Binds food entries in a RecyclerView list: a rounded image, name, calories, weight with unit, a
 * collapsible description and a health-level icon. convert does the full bind, while the payload
 * overload of onBindViewHolder only switches the description between expanded and collapsed from
 * each entity's isExpand flag, so toggling a row need not reload its images.
 */
package com.brilafen.student.food.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.food.entity.FoodEntity;
import com.brilafen.student.util.glide.RoundTransform;

import java.util.List;

public class FoodAdapter extends BaseQuickAdapter<FoodEntity, BaseViewHolder> {

    public FoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FoodEntity item) {
        //加载图片
        ImageView ivFood = holder.getView(R.id.iv_food);
        // The image loads asynchronously with 8 passed to the rounded-corner transform; a failed
        // load shows the default food icon.
        Glide.with(mContext).load(item.getQlw_image_url()).transform(new RoundTransform(mContext,8))
                .error(R.mipmap.ic_food_default).into(ivFood);

        //食物名
        holder.setText(R.id.tv_food_name,item.getName());
        //卡路里
        holder.setText(R.id.tv_cal,mContext.getString(R.string.unit_calory,item.getCalory()));
        //单位
        holder.setText(R.id.tv_unit,mContext.getString(item.getId() == 1?R.string.unit_ml:R.string.unit_g,item.getWeight()));

        //食物单位信息
        TextView tvFoodDesc = holder.getView(R.id.tv_food_desc);
        ImageView ivArrows = holder.getView(R.id.iv_arrows);

        if(item.getUnits_text() == null){
            tvFoodDesc.setText("");
        }else{
            tvFoodDesc.setText(item.getUnits_text());
        }

        // Multi-line mode is set first so the measured line count reflects the whole text and not
        // a single truncated line.
        tvFoodDesc.setSingleLine(false);
        // Line count is only known after layout, so the check is posted to run once the view is
        // measured; with two or more lines the arrow appears and the text collapses unless the
        // item is expanded, while one line hides the arrow.
        tvFoodDesc.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvFoodDesc.getLineCount();
                ivArrows.setVisibility(lineCount>1?View.VISIBLE:View.GONE);
                tvFoodDesc.setSingleLine(lineCount>1 && !item.isExpand());
                ivArrows.setImageResource(item != null && item.isExpand()?R.mipmap.ic_up_hori:R.mipmap.ic_down_hori);
            }
        });

        ImageView ivLevel = holder.getView(R.id.iv_level);
        //1.推荐 2.适量 3.少食
        switch (item.getHealth_light()){
            // Only levels 1 to 3 load an icon; any other value leaves the image as it was, which
            // on a recycled row is the previous item's icon.
            case 1:{
                Glide.with(mContext).load(R.mipmap.ic_food_recommend).into(ivLevel);
            }break;
            case 2:{
                Glide.with(mContext).load(R.mipmap.ic_food_ok).into(ivLevel);
            }break;
            case 3:{
                Glide.with(mContext).load(R.mipmap.ic_food_less).into(ivLevel);
            }break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through convert; any payload is treated as an
        // expand toggle.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else{
            TextView tvFoodDesc = holder.getView(R.id.tv_food_desc);
            ImageView ivArrows = holder.getView(R.id.iv_arrows);
            FoodEntity entity = mData.get(position);

            if(entity != null && entity.isExpand()){
                tvFoodDesc.setEllipsize(TextUtils.TruncateAt.END);
                tvFoodDesc.setSingleLine(false);
                ivArrows.setImageResource(R.mipmap.ic_up_hori);
            }else{
                tvFoodDesc.setSingleLine(true);
                ivArrows.setImageResource(R.mipmap.ic_down_hori);
            }
        }
    }
}
