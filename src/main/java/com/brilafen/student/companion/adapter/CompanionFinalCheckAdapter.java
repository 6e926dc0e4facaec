/*
 * Shows assessment rows in the same way as the plain check adapter, then tints each row against an
 * earlier result. beforMap maps an item title to its previous value, and the row background marks
 * whether the current value fell, rose or stayed the same. setData replaces the list and the map
 * together, so a redraw compares matching data.
 */
package com.brilafen.student.companion.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;
import com.brilafen.student.companion.entity.CriteriaAccessEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CompanionFinalCheckAdapter extends FDCommonAdapter<CriteriaAccessEntity> {

  private static final int levelImg[] = {R.mipmap.ic_bad, R.mipmap.ic_normal, R.mipmap.ic_normal,
      R.mipmap.ic_great};
  private static final int levelTxt[] = {R.string.unqualified, R.string.qualified, R.string.fine,
      R.string.excellent};
  /**
   * Must be non-null when rows bind, since fillViewData calls containsKey on it; its keys are
   * matched against getItem titles.
   */
  private HashMap<String, Integer> beforMap;

  public CompanionFinalCheckAdapter(Context context, List<CriteriaAccessEntity> data, int layoutId,
      HashMap<String, Integer> beforMap) {
    super(context, data, layoutId);
    this.beforMap = beforMap;
  }

  public void setData(List<CriteriaAccessEntity> data, HashMap<String, Integer> beforMap) {
    if (mBaseDatas == null) {
      mBaseDatas = new ArrayList<>();
    }
    this.beforMap = beforMap;
    mBaseDatas.clear();
    mBaseDatas.addAll(data);
    notifyDataSetChanged();
  }

  @Override public void fillViewData(FDCommonViewHolder holder, int position) {
    CriteriaAccessEntity criteriaAccessEntity = mBaseDatas.get(position);
    holder.setTextViewText(R.id.tv_item_title, criteriaAccessEntity.getItem());
    int value = criteriaAccessEntity.getValue();
    if (value > 0) {
      // The index is kept in its own variable so that value stays the raw score for the comparison
      // with beforeValue below.
      int index = value - 1;
      if (index < levelImg.length) {
        holder.setTextViewText(R.id.tv_level, mContext.getString(levelTxt[index]));
        ((ImageView) holder.findTheView(R.id.iv_level)).setImageResource(levelImg[index]);
      }
    }

    LinearLayout ll_content = (LinearLayout) holder.findTheView(R.id.ll_content);

    if (beforMap.containsKey(criteriaAccessEntity.getItem())) {

      int beforeValue = beforMap.get(criteriaAccessEntity.getItem());

      // Raw values are compared: before 3 and now 2 gives color_ffe0e4, before 2 and now 3 gives
      // color_fffbc7, and equal values or a title missing from the map give colorfafafa.
      if (beforeValue > value) {
        ll_content.setBackgroundResource(R.color.color_ffe0e4);
      } else if (beforeValue < value) {
        ll_content.setBackgroundResource(R.color.color_fffbc7);
      } else {
        ll_content.setBackgroundResource(R.color.colorfafafa);
      }
    } else {
      ll_content.setBackgroundResource(R.color.colorfafafa);
    }
  }
}
