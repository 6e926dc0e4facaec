/*
 * Binds teacher comment entities to list rows through the shared FDCommonAdapter base: the
 * constructor passes the context, data list and row layout to the base, and each bind reads the
 * entity at the given position from mBaseDatas and writes its comment text.
 */
package com.brilafen.student.companion.adapter;

import android.content.Context;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;
import com.brilafen.student.companion.entity.TeacherCommentEntity;

import java.util.List;

/**
 * @Title: TeacherCommentAdapter
 * @Package com.brilafen.student.companion.adapter
 */
public class TeacherCommentAdapter extends FDCommonAdapter<TeacherCommentEntity> {

    public TeacherCommentAdapter(Context context, List<TeacherCommentEntity> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void fillViewData(FDCommonViewHolder holder, int position) {
        TeacherCommentEntity testSubjectEntity = mBaseDatas.get(position);
        // A null comment is shown as empty text, so a reused row does not keep an older comment.
        holder.setTextViewText(R.id.tv_companion_comment, testSubjectEntity.getC() != null ? testSubjectEntity.getC() : "");
    }
}
