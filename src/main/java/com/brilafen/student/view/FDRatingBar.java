/*
 * A row of star images that shows a whole-number rating and, when enabled, lets the user set it by
 * tapping. Attributes are read once into fields, and initView rebuilds every star ImageView from
 * numsStar and mRating. A touch listener turns the lift position into a new rating, notifies the
 * listener and rebuilds the row. setmRating also rebuilds all the stars.
 */
package com.brilafen.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brilafen.student.R;

public class FDRatingBar extends LinearLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_FULL = 2;

    private int numsStar;//要显示的星星数量
    private int mRating;//默认评分
    private Context mContext;

    private int mRatingHeigth;//评分星星的高度
    private int mRatingWidth;//评分星星的宽度
    private int mRatingPading;//评分星星的间距

    private Drawable noneDrawable;//星星的默认样式
    private Drawable fullDrawable;//星星被选中的样式

    private OnRatingChangeListener mOnRatingChangeListener;//调用者监听评分
    /**
     * Defaults to false, so touches are ignored unless the XML attribute or setEnable turns them
     * on.
     */
    private boolean isEnable;//能否操作

    public FDRatingBar(Context context) {
        this(context, null);
    }

    public FDRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FDRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView();
        // Replaces any layout params given in XML with wrap_content in both directions.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initTouchEvent();
    }

    /*
    解析 xml 文件中声明的 attr 属性
    通过 TypedArray 获取其对应的 attr 属性，没有就使用默认的值
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Values are read by their position in the FDRatingBar styleable. Missing ones fall back
        // to 5 stars, a rating of 0, a 10 px star size and no spacing.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FDRatingBar);
        numsStar = typedArray.getInt(3, 5);
        mRating = typedArray.getInt(4, 0);
        mRatingHeigth = (int) typedArray.getDimension(5, 10);
        mRatingWidth = (int) typedArray.getDimension(7, 10);
        mRatingPading = (int) typedArray.getDimension(6, 0);

        noneDrawable = typedArray.getDrawable(2);
        fullDrawable = typedArray.getDrawable(1);
        isEnable = typedArray.getBoolean(0, false);
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    private void initView() {
        removeAllViews();
        // Stars with an index below mRating are drawn full and the rest empty; a rating of 3 out
        // of 5 gives three full stars, then two empty ones.
        for (int i = 0; i < numsStar; i++) {
            addView(getImageView(i, i < mRating));
        }
    }

    private void initTouchEvent() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false when disabled leaves the touch unconsumed for other handlers.
                if (!isEnable) {
                    return false;
                }

                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_UP:

                        // The rating is computed from the touch position only for a horizontal
                        // row; in a vertical row the tap is consumed without effect.
                        if (getOrientation() == LinearLayout.HORIZONTAL) {

                            mRating = getTouchRating(event.getX());

                            if (mOnRatingChangeListener != null) {
                                //回调方法
                                mOnRatingChangeListener.onChange(mRating, numsStar);
                            }

                            // Rebuilds the stars so the new rating shows; the listener has already
                            // been told before this.
                            initView();

                        }
                        break;
                }

                return true;
            }
        });
    }

    /*
    通过设置的 x 也就是 event 的 getX 方法确定点击了几颗星星
     */
    private int getTouchRating(float x) {
        // Counts how many star slots begin before x, each slot being one star width plus the
        // spacing. With width 10, spacing 0 and 5 stars, x = 25 passes the starts at 0, 10 and 20
        // and gives 3. x = 0 gives 0, and any x past the last start gives numsStar.
        int result = 0;
        float rating = 0;

        for (int i = 0; i < numsStar; i++) {
            if (x > rating) result = i + 1;

            rating += mRatingWidth + mRatingPading;
        }

        return result;
    }

    /**
     * The value is stored as given. One above numsStar fills every star, and one below 1 fills
     * none.
     */
    public void setmRating(int mRating) {
        this.mRating = mRating;
        initView();
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    private ImageView getImageView(int i, boolean isFull) {

        ImageView imageView = new ImageView(mContext);
        /*
        LinearLayout.LayoutParams 继承自 ViewGroup.MarginLayoutParams extends ViewGroup.LayoutParams
        将父容器指定的参数封装在这个类中，所以使用来设置边距的
         */
        LayoutParams layoutParams = new LayoutParams(mRatingWidth, mRatingHeigth);

        // 设置间距 星级和星级之间要有间隔 最后一个不需要间隔
        if (i < numsStar - 1) {
            // The right margin goes on every star except the last, so the row is numsStar star
            // widths plus numsStar - 1 gaps wide.
            layoutParams.setMargins(0, 0, mRatingPading, 0);
        }
        imageView.setLayoutParams(layoutParams);
        /*
        ScaleType#CENTER_CROP：

        如果图片的尺寸过大，需要缩小图片

        如果图片的尺寸过小，可以等比例放大图片

        这个 Type 要先完成上述操作，然后将图片多余的部分裁剪掉，只保留中间
         */
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(isFull ? fullDrawable : noneDrawable);

        return imageView;
    }

    public int getRating() {
        return mRating;
    }

    /*
    评分改变监听
     */
    public interface OnRatingChangeListener {
        /**
         * The rating is passed as a float, though the bar only ever produces whole numbers.
         */
        void onChange(float rating, int numsStar);
    }

    public OnRatingChangeListener getmOnRatingChangeListener() {
        return mOnRatingChangeListener;
    }

    public void setmOnRatingChangeListener(OnRatingChangeListener mOnRatingChangeListener) {
        this.mOnRatingChangeListener = mOnRatingChangeListener;
    }
}
