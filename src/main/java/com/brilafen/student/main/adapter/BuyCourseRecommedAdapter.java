/*
 * Keeps a sectioned list of recommended course sessions, with one header per course name and that
 * course's sessions under it. Rows are ordered by getIndex. addData creates a missing header from
 * the list given to setHeaderData before placing the session. remove drops a header once its last
 * session is gone. Both methods match by name, so header text must equal the session's course
 * name.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.BuyCourseSectionEntity;
import com.brilafen.student.util.CalendarUtil;

import java.util.List;

public class BuyCourseRecommedAdapter extends BaseSectionQuickAdapter<BuyCourseSectionEntity, BaseViewHolder> {

    /**
     * Candidate headers with their ordering index. While this is null or empty, addData adds
     * nothing for a course that has no header yet.
     */
    private List<BuyCourseBEntity> headers;

    public void setHeaderData(List<BuyCourseBEntity> headers) {
        this.headers = headers;
    }

    public BuyCourseRecommedAdapter(List<BuyCourseSectionEntity> data) {
        super(R.layout.adapter_buy_course_recommed_content_layout, R.layout.adapter_buy_course_recommed_title_layout, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BuyCourseSectionEntity item) {
        helper.setText(R.id.buyCourse_tv_title_name, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyCourseSectionEntity item) {

        helper.setText(R.id.buyCourse_recommend_tv_course_date, CalendarUtil.dateToWeek(item.t.getStart_time()) + "  " + CalendarUtil.format(item.t.getStart_time(), "yyyy-MM-dd HH:mm"))
                .setImageResource(R.id.buyCourse_recommend_iv_check, R.mipmap.ic_checkbox_uncheck)
                .addOnClickListener(R.id.buyCourse_recommend_tv_course_date)
                .addOnClickListener(R.id.buyCourse_recommend_iv_check);
    }

    @Override
    public void remove(int position) {

        String name = mData.get(position).t.getName();
        super.remove(position);

        // True when another session row still has this course name; header rows are only compared
        // by their header text.
        boolean flag = false;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isHeader) {

                if (mData.get(i).t.getName().equals(name)) {
                    flag = true;
                }
            }
        }

        // Only the first header with that name is removed, and notifyItemRemoved is given its
        // index in mData.
        if (!flag) {
            for (int i = 0; i < mData.size(); i++) {

                if (mData.get(i).isHeader && mData.get(i).header.equals(name)) {
                    mData.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    @Override
    public void addData(@NonNull BuyCourseSectionEntity item) {

        boolean flag = false;
        String name = item.t.getName();

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isHeader && mData.get(i).header.equals(name)) {
                flag = true;
            }
        }

        if (flag) {
            add(item);
        } else {

            if (headers == null || headers.size() == 0) {
                return;
            }

            for (BuyCourseBEntity entity : headers) {

                if (entity.getName().equals(name)) {

                    BuyCourseSectionEntity temp = new BuyCourseSectionEntity(true, name, entity.getIndex());

                    // Index 0 or an empty list puts the header at the top, because add's loop
                    // never runs on an empty list.
                    if (temp.getIndex() == 0 || mData.size() < 1) {
                        mData.add(0, temp);
                        notifyItemInserted(0);
                    } else {
                        add(temp);
                    }
                    break;
                }
            }
            // The session is placed after its header. If no entry in headers matched the name, it
            // is still placed, with no header above it.
            add(item);
        }
    }

    /**
     * Inserts by ascending getIndex. With indices [0, 1, 3], item index 2 passes entry 0, then at
     * entry 1 it is greater and below the next index 3, so it goes in at position 2. Item index 5
     * reaches the last entry and is appended.
     */
    private void add(@NonNull BuyCourseSectionEntity item) {

        for (int i = 0; i < mData.size(); i++) {

            if (item.getIndex() > mData.get(i).getIndex()) {

                if (mData.size() == i + 1) {
                    mData.add(item);
                    notifyItemInserted(i + 1);
                    break;
                } else if (item.getIndex() < mData.get(i + 1).getIndex()) {

                    mData.add(i + 1, item);
                    notifyItemInserted(i + 1);
                    break;
                }
            } else {
                // A header whose index is not above an entry's goes to the top; a session in that
                // case keeps scanning.
                if (item.isHeader) {
                    mData.add(0, item);
                    notifyItemInserted(0);
                    break;
                }
            }


        }
    }

}
