/*
 * Draws each quality item as a row of five level buttons, where the current value colours one
 * button. When a previous list of the same size has been supplied, the previous level's button is
 * grayed and the status text reports whether the value rose or held. Each bind first resets the
 * button styles from originals cached in the button tags, so recycled rows drop colours left by
 * earlier items.
 */
package com.brilafen.student.companion.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brilafen.student.R;
import com.brilafen.student.companion.entity.QualityEntity;

import java.util.List;

public class LearningReportQualityAdapter extends BaseQuickAdapter<QualityEntity, BaseViewHolder> {

  /**
   * Holds the previous results, paired with the current data by adapter position; it stays null
   * until setLastQuality is called.
   */
  private List<QualityEntity> qualityEntityList;

  public LearningReportQualityAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, QualityEntity item) {

    helper.setText(R.id.tv_item_name, item.getName());
    helper.setText(R.id.tv_item_status, item.getValue_desc());

    RadioButton rb_first = helper.getView(R.id.rb_first);
    RadioButton rb_two = helper.getView(R.id.rb_two);
    RadioButton rb_three = helper.getView(R.id.rb_three);
    RadioButton rb_four = helper.getView(R.id.rb_four);
    RadioButton rb_five = helper.getView(R.id.rb_five);
    // Must run before any colouring below: the first bind caches each button's untouched style,
    // and later binds put it back.
    restoreRButton(rb_first);
    restoreRButton(rb_two);
    restoreRButton(rb_three);
    restoreRButton(rb_four);
    restoreRButton(rb_five);

    TextView tv_item_status = helper.getView(R.id.tv_item_status);

    int value = item.getValue();
    int position = helper.getAdapterPosition();

    // A size mismatch skips the whole comparison, so no previous-level button or change text is
    // shown.
    if (qualityEntityList != null && qualityEntityList.size() == getData().size()) {
      //之前的状态
      int beforeValue = qualityEntityList.get(position).getValue();

      if (value == beforeValue) {
        tv_item_status.setText("未变");
        tv_item_status.setTextColor(mContext.getResources().getColor(R.color.primaryGray));
        tv_item_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      } else if (value > beforeValue) {
        tv_item_status.setText("提升");
        tv_item_status.setTextColor(mContext.getResources().getColor(R.color.color_20ce9f));
        tv_item_status.setCompoundDrawablesWithIntrinsicBounds(
            mContext.getResources().getDrawable(R.mipmap.ic_promote_green), null, null, null);
      }

      // The previous level is grayed before the current level is coloured, so when both are the
      // same level the current colour shows. For example, before 2 and now 4 grays the second
      // button, colours the fourth and shows the raised label.
      if (beforeValue == 1) {
        setRButton(rb_first);
      } else if (beforeValue == 2) {
        setRButton(rb_two);
      } else if (beforeValue == 3) {
        setRButton(rb_three);
      } else if (beforeValue == 4) {
        setRButton(rb_four);
      } else if (beforeValue == 5) {
        setRButton(rb_five);
      }
    }

    // Only the current level's button is coloured; the rest were restored to their original style
    // above.
    if (value == 1) {
      rb_first.setBackgroundResource(R.drawable.shape_radius2_ff2c4d);
      setRButtonTextColor(rb_first);
    } else if (value == 2) {
      rb_two.setBackgroundResource(R.drawable.shape_radius2_fc9d7a);
      setRButtonTextColor(rb_two);
    } else if (value == 3) {
      rb_three.setBackgroundResource(R.drawable.shape_radius2_fec113);
      setRButtonTextColor(rb_three);
    } else if (value == 4) {
      rb_four.setBackgroundResource(R.drawable.shape_radius2_63c5e6);
      setRButtonTextColor(rb_four);
    } else if (value == 5) {
      rb_five.setBackgroundResource(R.drawable.shape_radius2_20ce9f);
      setRButtonTextColor(rb_five);
    }
  }

  public void setRButton(RadioButton rb) {
    rb.setBackgroundResource(R.drawable.shape_radius2_9b);
    setRButtonTextColor(rb);
  }

  public void setRButtonTextColor(RadioButton rb) {
    rb.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
  }

  private void restoreRButton(RadioButton rb) {
    // The tag holds a two-element array of the original background drawable and text colour list,
    // so the button tag must not be used for anything else.
    Object[] original = (Object[]) rb.getTag();
    if (original == null) {
      rb.setTag(new Object[] { rb.getBackground(), rb.getTextColors() });
    } else {
      rb.setBackgroundDrawable((Drawable) original[0]);
      rb.setTextColor((ColorStateList) original[1]);
    }
  }

  /**
   * The list is only read during convert, so rows already on screen change only when they are
   * bound again.
   */
  public void setLastQuality(List<QualityEntity> qualityEntityList) {

    this.qualityEntityList = qualityEntityList;
  }
}
