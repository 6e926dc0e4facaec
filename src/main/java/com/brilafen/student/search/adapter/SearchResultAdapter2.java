/*
 * Renders a mixed search-result list of three row kinds: section titles, waiting-list videos with
 * a like count and heart icon, and live video cards. Each entity's item type picks the layout
 * registered in the constructor and the matching convert helper. A row's object must be of the
 * class that its helper casts to. The heart icon and the cover image are registered as child-click
 * targets, so taps reach the adapter's child-click listener.
 */
package com.brilafen.student.search.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.search.bean.SearchTitleLiveBean;
import com.brilafen.student.search.bean.SearchTitleWaitBean;

import java.util.List;

public class SearchResultAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * These are the item-type values that row entities must report, and each one maps to one
     * layout in the constructor.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_WAIT = 1;
    public static final int TYPE_LIVE = 2;
    public SearchResultAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE,R.layout.adapter_search_title_layout);
        addItemType(TYPE_WAIT,R.layout.adapter_hold_video_layout);
        addItemType(TYPE_LIVE,R.layout.item_search_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatch goes by view type rather than instanceof, so an entity that reports one type
        // but is of another class throws ClassCastException at the cast inside the helper.
        switch (helper.getItemViewType()){
            case TYPE_TITLE:
                convertTitle(helper,item);
                break;
            case TYPE_WAIT:
                convertWait(helper,item);
                break;
            case TYPE_LIVE:
                convertLive(helper,item);
                break;
        }
    }

    private void convertTitle(BaseViewHolder helper, MultiItemEntity item) {

        // Title rows come in two classes: a waiting-list title hides the hint view, while any
        // other title is cast as a live title and shows the hint.
        if(item instanceof SearchTitleWaitBean){
            helper.setText(R.id.search_tv_title,((SearchTitleWaitBean) item).getTitle())
                    .setGone(R.id.search_tv_hint,true);
        }else{
            helper.setText(R.id.search_tv_title,((SearchTitleLiveBean) item).getTitle())
                    .setGone(R.id.search_tv_hint,false);
        }
    }

    private void convertWait(BaseViewHolder helper, MultiItemEntity item) {
        WaitInfoBean bean = (WaitInfoBean) item;

        // The name is wrapped in 《》 title brackets, and the like count is followed by a fixed
        // suffix.
        helper.setText(R.id.hold_video_tv_name, "《" +bean.getName() + "》")
        .setText(R.id.hold_video_tv_heart_num,bean.getStar() + "次赞")
        .setImageDrawable(R.id.hold_video_iv_heart, mContext.getResources().getDrawable(bean.getIs_star()==1?R.mipmap.ic_heart_full:R.mipmap.ic_heart_null))
        .addOnClickListener(R.id.hold_video_iv_heart);
    }

    private void convertLive(BaseViewHolder helper, MultiItemEntity item) {
        VideoEntity entity = (VideoEntity)item;
        helper.setText(R.id.tv_title,mContext.getString(R.string.unit_book_blank,entity.getName()))
                .setText(R.id.tv_content,entity.getDesc())
                .addOnClickListener(R.id.iv_cover_image);
        ImageView imageView = helper.getView(R.id.iv_cover_image);
        Glide.with(mContext).load(entity.getDemo_img()).into(imageView);
        float multiple = 0f;
        try {
            // The ratio is height over width as a float and is used only when it is positive and
            // finite, so a zero width, which yields Infinity or NaN, falls back to the unsized
            // load.
            multiple = (0f + entity.getDemo_h()) / entity.getDemo_w();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(multiple>0f && !Float.isInfinite(multiple)){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // The width is 80% of the screen width in pixels, and the height follows from the
            // ratio; for example, 1080 wide with a ratio of 0.5 gives 864 by 432.
            layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
            layoutParams.height = (int) (layoutParams.width * multiple);
            imageView.setLayoutParams(layoutParams);
            Glide.with(mContext).load(entity.getDemo_img()).override(layoutParams.width,layoutParams.height).into(imageView);
        }else
            Glide.with(mContext).load(entity.getDemo_img()).into(imageView);

    }
}
