// Stand-in for XBanner (com.stx.xhb.xbanner), which is not served: a ViewPager of pages, one per
// model, each an ImageView or a view inflated from the given layout, which the XBannerAdapter fills
// (loadBanner) as the page is made. The library's auto-play, endless loop and tips are not there.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;
    private final List<Object> mModels = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = newPager();
    }

    // As the library does on each setData: a new pager, whose pages are made at its first layout,
    // after the caller has set up what loadBanner reads.
    private ViewPager newPager() {
        ViewPager pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page;
                if (mLayoutResId != 0) {
                    page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
                } else {
                    ImageView image = new ImageView(getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    page = image;
                }
                container.addView(page);
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, mModels.get(position), page, position);
                }
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Pages are made anew after each setData or loadImage.
                return POSITION_NONE;
            }
        });
        if (mPageListener != null) {
            pager.addOnPageChangeListener(mPageListener);
        }
        return pager;
    }

    /** Pages of the given layout, one per model; tips (titles) are not shown. */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        removeView(mViewPager);
        mViewPager = newPager();
    }

    /** One ImageView page per model; tips (titles) are not shown. */
    public void setData(List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /** Sets what fills each page as it is made, and fills those already made. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageListener = listener;
        mViewPager.clearOnPageChangeListeners();
        if (listener != null) {
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
