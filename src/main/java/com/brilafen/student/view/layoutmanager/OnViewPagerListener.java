package com.brilafen.student.view.layoutmanager;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /**
     * The first page is on screen, after the list was first laid out or filled again.
     */
    void onInitComplete();

    /**
     * A page left the screen.
     *
     * @param isNext   true when the list moved forward (the page went out at the top or left)
     * @param position adapter position of the page
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list came to rest on a page.
     *
     * @param position adapter position of the page
     * @param isBottom true for the last page
     */
    void onPageSelected(int position, boolean isBottom);
}
