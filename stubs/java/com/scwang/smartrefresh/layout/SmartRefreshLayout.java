// Stands in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.SmartRefreshLayout.
// Written from the app's callers (only what they use): holds the list, tells its listeners to
// refresh (autoRefresh() or a pull down) and to load more (the list scrolled to its end, or a pull
// up at its end), and keeps the no-more-data state. It draws no header or footer; the content
// follows the finger while pulled.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * A layout with one content child laid out over its whole area. Refresh and load-more never run
 * at the same time: each waits for the other's finish call. Once setNoMoreData(true) (or
 * finishLoadMoreWithNoMoreData()) is called, no load-more is asked for until the no-more-data
 * state is reset (setNoMoreData(false), resetNoMoreData(), or a finished refresh).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private RefreshState mState = RefreshState.None;
    private boolean mNoMoreData;
    private boolean mFooterFollowWhenNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** The view inside the content that scrolls (the content itself when none does). */
    private View mScrollTarget;
    private RecyclerView mWatchedRecyclerView;
    private int mLastScrollMark;

    private final int mTouchSlop;
    private final int mTriggerOffset;
    private float mTouchStartY;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), else 0. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (50 * getResources().getDisplayMetrics().density);
    }

    // ---- listeners and state

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Load-more is on once a listener is given. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh as if pulled: the listener is told on the main thread right after (once
     * the layout is attached). Does nothing (false) while a refresh or load-more runs.
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        mState = RefreshState.Refreshing;
        post(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    // With no refresh listener the refresh ends here at once; the library ends it
                    // after three seconds.
                    finishRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * Ends the refresh; a finished refresh also clears the no-more-data state. Success only
     * changes what a header would show.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        // State drops straight to None, whereas the library first passes through a finish state
        // and a closing animation.
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            mNoMoreData = false;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends the load-more; success only changes what a footer would show. */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            mState = RefreshState.None;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
        return this;
    }

    /** true stops load-more (and ends a refresh or load-more in progress). */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && mState != RefreshState.None) {
            mState = RefreshState.None;
        }
        mNoMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    /** Where a footer would sit once there is no more data; this layout draws no footer. */
    public SmartRefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    private boolean canLoadMore() {
        return mLoadMoreListener != null && !mNoMoreData;
    }

    /** Asks for the next page when the list was scrolled to its end. */
    private void loadMoreAtEnd() {
        if (mState != RefreshState.None || !canLoadMore()) {
            return;
        }
        mState = RefreshState.Loading;
        // Told after the scroll step that got here, as the library does after its animation.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading && mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    // ---- the scrolling content

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMoreAtEnd();
            }
        }
    };

    /** Other scrolling views (ScrollView, NestedScrollView, ListView) are watched through the tree. */
    private final ViewTreeObserver.OnScrollChangedListener mTreeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (target == null || target instanceof RecyclerView) {
                return;
            }
            int mark = scrollMark(target);
            boolean movedDown = mark > mLastScrollMark;
            mLastScrollMark = mark;
            if (movedDown && !target.canScrollVertically(1)) {
                loadMoreAtEnd();
            }
        }
    };

    private static int scrollMark(View view) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            View first = list.getChildAt(0);
            return list.getFirstVisiblePosition() * 100000 - (first == null ? 0 : first.getTop());
        }
        return view.getScrollY();
    }

    private static boolean isScrollingView(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView;
    }

    /** The first scrolling view in the content, nearest first; else the first child. */
    private View scrollTarget() {
        if (mScrollTarget == null && getChildCount() > 0) {
            ArrayDeque<View> queue = new ArrayDeque<>();
            for (int i = 0; i < getChildCount(); i++) {
                queue.add(getChildAt(i));
            }
            while (!queue.isEmpty() && mScrollTarget == null) {
                View view = queue.poll();
                if (isScrollingView(view)) {
                    mScrollTarget = view;
                } else if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        queue.add(group.getChildAt(i));
                    }
                }
            }
            if (mScrollTarget == null) {
                mScrollTarget = getChildAt(0);
            }
            if (mWatchedRecyclerView != null) {
                mWatchedRecyclerView.removeOnScrollListener(mRecyclerScrollListener);
                mWatchedRecyclerView = null;
            }
            if (mScrollTarget instanceof RecyclerView) {
                mWatchedRecyclerView = (RecyclerView) mScrollTarget;
                mWatchedRecyclerView.addOnScrollListener(mRecyclerScrollListener);
            }
            mLastScrollMark = scrollMark(mScrollTarget);
        }
        return mScrollTarget;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollTarget();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        mScrollTarget = null;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mScrollTarget = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollTarget();
        getViewTreeObserver().addOnScrollChangedListener(mTreeScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScrollListener);
        super.onDetachedFromWindow();
    }

    // ---- pull gesture

    private boolean canScroll(int direction) {
        View target = scrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    private void startDragIfPulled(float y) {
        if (mDragDirection != 0 || mState != RefreshState.None) {
            return;
        }
        float dy = y - mTouchStartY;
        // A pull down needs a refresh listener here, though the library has refresh on by default.
        if (dy > mTouchSlop && mRefreshListener != null && !canScroll(-1)) {
            mDragDirection = 1;
            mTouchStartY += mTouchSlop;
        } else if (dy < -mTouchSlop && canLoadMore() && !canScroll(1)) {
            mDragDirection = -1;
            mTouchStartY -= mTouchSlop;
        }
        if (mDragDirection != 0 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Pulls are caught only by intercepting touches; the library also takes them through nested
     * scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragDirection = 0;
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragDirection != 0) {
                    float dy = ev.getY() - mTouchStartY;
                    setContentOffset((mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy)) * DRAG_RATE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    releaseDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
        }
        return true;
    }

    private void releaseDrag(boolean released) {
        int direction = mDragDirection;
        mDragDirection = 0;
        boolean pulledFarEnough = released && getChildCount() > 0
                && Math.abs(getChildAt(0).getTranslationY()) >= mTriggerOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
        if (!pulledFarEnough || mState != RefreshState.None) {
            return;
        }
        if (direction > 0 && mRefreshListener != null) {
            mState = RefreshState.Refreshing;
            mRefreshListener.onRefresh(this);
        } else if (direction < 0 && canLoadMore()) {
            mState = RefreshState.Loading;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    // ---- layout: each child over the whole area (less padding and margins)

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any number of children is stacked over the same area; the library allows at most three,
        // placing a header above and a footer below the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The library's own LayoutParams and its srl layout attributes are not read here.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
