/*
 * Binds each DanceStatusEntity to one editable row: the list base class calls convert for each row
 * shown, which fills the category, series and grade text fields from the entity's nested names and
 * registers child click listeners for the pick and delete buttons. A missing nested entity or a
 * null name shows as empty text.
 */
package com.brilafen.student.profile.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.profile.entity.DanceStatusEntity;

import java.util.List;

public class DanceCategoryAdapter extends BaseQuickAdapter<DanceStatusEntity,BaseViewHolder>{

    public DanceCategoryAdapter(@LayoutRes int layoutResId, @Nullable List<DanceStatusEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DanceStatusEntity item) {

        // A missing CategoryEntity and a null name both count as empty, so the field shows ""
        // instead of null.
        boolean isNull = item.getDances() == null || item.getDances().getName() ==null;
        helper.setText(R.id.tiet_select_category,isNull?"":item.getDances().getName());

        boolean isSeriesNUll =  item.getSeries() == null || item.getSeries().getName() ==null;
        helper.setText(R.id.tiet_dance_series, isSeriesNUll?"":item.getSeries().getName());
        FrameLayout rlDanceGrade = helper.getView(R.id.fl_dance_grade);
        // The grade field's container appears only once a series with a name is chosen; with no
        // series it is GONE and takes no space.
        rlDanceGrade.setVisibility(isSeriesNUll ? View.GONE:View.VISIBLE);

        boolean isGradeNUll =  item.getGrade() == null || item.getGrade().getName() ==null;
        helper.setText(R.id.tiet_dance_grade, isGradeNUll?"":item.getGrade().getName());

        // the first row cannot be deleted
        boolean bDel =  helper.getAdapterPosition()>0;
        ImageButton ibtnDel =  helper.getView(R.id.ibtn_del);
        // INVISIBLE keeps the button's space in the layout on row 0, unlike the GONE used for the
        // grade field.
        ibtnDel.setVisibility(bDel?View.VISIBLE: View.INVISIBLE);

        // Taps on these four ids go to the adapter's child click listener, so whoever owns the
        // adapter must handle each id there.
        helper.addOnClickListener(R.id.ibtn_pop_category);
        helper.addOnClickListener(R.id.ibtn_pop_grade);
        helper.addOnClickListener(R.id.ibtn_pop_series);
        helper.addOnClickListener(R.id.ibtn_del);
    }
}
