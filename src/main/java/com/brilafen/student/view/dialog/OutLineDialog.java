/*
 * Presents a course outline in a bottom sheet that fills 80% of the screen height and has a close
 * icon. The views, adapter and window are set up in the constructor, so setInfoEntity can fill the
 * content before show. setInfoEntity shows either an HTML text block or a list of detail entries,
 * depending on the course's class_person value, and hides the other. show resets the scroll
 * position to the top each time.
 */
package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.mvp.utils.SystemUtil;
import com.brilafen.student.R;
import com.brilafen.student.course.adapter.TeachContentAdapter;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.util.FDUtil;

public class OutLineDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tvCourseTitle;
    private TextView tvDetailDesc;
    private TextView tvLevel;
    private TextView tvCost;
    private TextView tvContent;
    private RecyclerView rvList;
    private NestedScrollView outLineNsl;
    private TeachContentAdapter teachContentAdapter;

    public OutLineDialog(@NonNull Context context) {
        super(context, R.style.dialog_activity_style);
        setContentView(R.layout.dialog_outline_layout);
        mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For example, a 2400 px tall display gives a height of 1920 px; the width spans the
        // screen.
        attributes.height = (int) (dm.heightPixels * 0.8);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        findViewById(R.id.outline_iv_close).setOnClickListener(this);
        tvCourseTitle = findViewById(R.id.tv_course_title);
        tvLevel = findViewById(R.id.tv_level);
        tvCost = findViewById(R.id.tv_cost);
        tvContent = findViewById(R.id.tv_content);
        tvDetailDesc = findViewById(R.id.tv_detail_desc);
        rvList = findViewById(R.id.rv_list);
        outLineNsl = findViewById(R.id.outline_nsl);
        teachContentAdapter = new TeachContentAdapter(R.layout.item_teach_content);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(teachContentAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.outline_iv_close) {
            this.dismiss();
        }
    }

    @Override
    public void show() {
        // Scrolling before show means a reused dialog does not reopen where the previous viewing
        // left off.
        outLineNsl.scrollTo(0, 0);
        super.show();
    }

    /**
     * Expects a non-null entity, since every field is read from it without a check.
     */
    public void setInfoEntity(CourseInfoEntity infoEntity) {
        // The name goes through FDUtil.getBookText together with the title view and a width of 335
        // dp converted to pixels, and the view shows the result.
        tvCourseTitle.setText(FDUtil.getBookText(tvCourseTitle, infoEntity.getName(), SystemUtil.dp2px(mContext, 335f)));
        tvDetailDesc.setText(infoEntity.getDesc());
        tvLevel.setText(mContext.getString(R.string.unit_level, infoEntity.getLevel()));
        tvCost.setText(mContext.getString(R.string.unit_course_cost, infoEntity.getPlan_hours()));
        // Any value other than 1 takes the list branch.
        if (infoEntity.getClass_person() == 1) { // 1 人 0是班级
            tvContent.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            // HTML in the text field is rendered rather than shown as markup.
            tvContent.setText(Html.fromHtml(infoEntity.getText()));
        } else {
            tvContent.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            teachContentAdapter.setNewData(infoEntity.getDetail_list());
        }
    }
}
