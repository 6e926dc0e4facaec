/*
 * Shows one criteria-assessment row per entry: the item title, plus a level text and icon picked
 * from two parallel four-entry tables by the entry's value. setData swaps in a new list and asks
 * for a full redraw.
 */
package com.brilafen.student.companion.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brilafen.student.R;
import com.brilafen.student.adapter.FDCommonAdapter;
import com.brilafen.student.adapter.FDCommonViewHolder;
import com.brilafen.student.companion.entity.CriteriaAccessEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanionCheckAdapter extends FDCommonAdapter<CriteriaAccessEntity> {

  /**
   * Parallel to levelTxt: index i in both arrays describes the same level, so both must keep the
   * same length and order.
   */
  private static final int levelImg[] = {R.mipmap.ic_bad, R.mipmap.ic_normal, R.mipmap.ic_normal,
      R.mipmap.ic_great};
  private static final int levelTxt[] = {R.string.unqualified, R.string.qualified, R.string.fine,
      R.string.excellent};

  public CompanionCheckAdapter(Context context, List<CriteriaAccessEntity> data, int layoutId) {
    super(context, data, layoutId);
  }

  /**
   * Reuses the existing list, creating it if absent; data must be non-null because addAll is
   * called on it.
   */
  public void setData(List<CriteriaAccessEntity> data) {
    if (mBaseDatas == null) {
      mBaseDatas = new ArrayList<>();
    }
    mBaseDatas.clear();
    mBaseDatas.addAll(data);
    notifyDataSetChanged();
  }

  @Override public void fillViewData(FDCommonViewHolder holder, int position) {
    CriteriaAccessEntity criteriaAccessEntity = mBaseDatas.get(position);
    holder.setTextViewText(R.id.tv_item_title, criteriaAccessEntity.getItem());
    int value = criteriaAccessEntity.getValue();
    // Values are 1-based, so value 3 becomes index 2, giving the fine text with ic_normal. Zero,
    // negative values and values above 4 set neither the level text nor the icon.
    if (value > 0) {
      value--;
      if (value < levelImg.length) {
        holder.setTextViewText(R.id.tv_level, mContext.getString(levelTxt[value]));
        ((ImageView) holder.findTheView(R.id.iv_level)).setImageResource(levelImg[value]);
      }
    }
  }
}
