package com.brilafen.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.BuyCourseDefaultAdapter;
import com.brilafen.student.main.adapter.BuyCourseRecommedAdapter;
import com.brilafen.student.main.entity.BuyCourseBEntity;
import com.brilafen.student.main.entity.BuyCourseCEntity;
import com.brilafen.student.main.entity.BuyCourseSectionEntity;
import com.brilafen.student.main.entity.FitnessDetailEntity;
import com.brilafen.student.util.FDUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名课程弹框 at the bottom of the fitness course page. The course of the page is chosen from the
 * start; the lessons the course suggests (order_sug_list, one section per course) can be moved to
 * the chosen list with their check, and moved back the same way. The total shows the gold beans of
 * the chosen lessons. 报名 needs the risk agreement ticked, and hands the chosen lessons'
 * tch_schedule_ids, joined with ",", to BuyCourseListener.buy.
 */
public class BuyCourseDialog extends Dialog {

    /**
     * buy gets the chosen lessons' tch_schedule_ids joined with ","; onRiskTips asks for the risk
     * agreement to be shown (confirming it calls changeCheckBox).
     */
    public interface BuyCourseListener {
        void buy(String from_page);

        void onRiskTips();
    }

    private final Context mContext;
    private BuyCourseListener mBuyCourseListener;
    private FitnessDetailEntity mDetailEntity;

    private final List<BuyCourseSectionEntity> mSelected = new ArrayList<>();
    private final List<BuyCourseSectionEntity> mRecommend = new ArrayList<>();
    private final List<BuyCourseBEntity> mHeaders = new ArrayList<>();
    private BuyCourseDefaultAdapter mSelectedAdapter;
    private BuyCourseRecommedAdapter mRecommendAdapter;

    private TextView tvTitle, tvRecommendTitle, tvTotalCoins, tvRiskTips;
    private RecyclerView rvSelected, rvRecommend;
    private CheckBox cbAgree;
    private Button btnBuy;

    public BuyCourseDialog(Context context) {
        super(context, R.style.normal_dialog);
        mContext = context;
        mSelectedAdapter = new BuyCourseDefaultAdapter(mSelected);
        mRecommendAdapter = new BuyCourseRecommedAdapter(mRecommend);
        mRecommendAdapter.setHeaderData(mHeaders);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_course_pick);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(p);

        tvTitle = findViewById(R.id.tv_title);
        tvRecommendTitle = findViewById(R.id.tv_recommend_title);
        tvTotalCoins = findViewById(R.id.tv_total_coins);
        tvRiskTips = findViewById(R.id.tv_risk_tips);
        rvSelected = findViewById(R.id.rv_selected);
        rvRecommend = findViewById(R.id.rv_recommend);
        cbAgree = findViewById(R.id.cb_agree);
        btnBuy = findViewById(R.id.btn_buy);

        rvSelected.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelected.setAdapter(mSelectedAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecommend.setAdapter(mRecommendAdapter);

        mSelectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                unselect(position);
            }
        });
        mRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });
        tvRiskTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuyCourseListener != null) {
                    mBuyCourseListener.onRiskTips();
                }
            }
        });
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        showData();
    }

    public void setBuyCourseListener(BuyCourseListener listener) {
        mBuyCourseListener = listener;
    }

    /**
     * Fills the lists from the course page: the page's lesson chosen, its suggested lessons
     * offered. May be called before or after show().
     */
    public void initData(FitnessDetailEntity detailEntity) {
        mDetailEntity = detailEntity;
        mSelected.clear();
        mRecommend.clear();
        mHeaders.clear();
        if (detailEntity == null) {
            showData();
            return;
        }
        String courseName = !TextUtils.isEmpty(detailEntity.getCourse_name()) ? detailEntity.getCourse_name() : detailEntity.getName();
        mSelected.add(new BuyCourseSectionEntity(new BuyCourseBEntity(courseName, detailEntity.getTch_schedule_id(),
                detailEntity.getStart_time()), 0, detailEntity.getClass_coins(), 0));

        // Sections and lessons get rising indexes so a lesson moved back finds its place again.
        int index = 0;
        List<BuyCourseCEntity> suggestions = detailEntity.getOrder_sug_list();
        if (suggestions != null) {
            for (BuyCourseCEntity course : suggestions) {
                if (course == null || course.getSug_info() == null || course.getSug_info().isEmpty()) {
                    continue;
                }
                String name = course.getName() != null ? course.getName() : "";
                index++;
                mHeaders.add(new BuyCourseBEntity(name, index));
                mRecommend.add(new BuyCourseSectionEntity(true, name, index, course.getClass_coins(), course.getCourse_id()));
                for (BuyCourseBEntity lesson : course.getSug_info()) {
                    if (lesson == null || lesson.getTch_schedule_id() == detailEntity.getTch_schedule_id()) {
                        continue;
                    }
                    // A lesson belongs to its section by name.
                    lesson.setName(name);
                    index++;
                    lesson.setIndex(index);
                    mRecommend.add(new BuyCourseSectionEntity(lesson, index, course.getClass_coins(), course.getCourse_id()));
                }
            }
        }
        showData();
    }

    private void showData() {
        mSelectedAdapter.notifyDataSetChanged();
        mRecommendAdapter.notifyDataSetChanged();
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(mDetailEntity == null ? ""
                : !TextUtils.isEmpty(mDetailEntity.getCourse_name()) ? mDetailEntity.getCourse_name() : mDetailEntity.getName());
        updateRecommendTitle();
        updateTotal();
    }

    private void updateRecommendTitle() {
        int visibility = mRecommend.isEmpty() ? View.GONE : View.VISIBLE;
        tvRecommendTitle.setVisibility(visibility);
        rvRecommend.setVisibility(visibility);
    }

    /**
     * 合计: the gold beans of all chosen lessons.
     */
    private void updateTotal() {
        int coins = 0;
        for (BuyCourseSectionEntity entity : mSelected) {
            coins += entity.getClass_coins();
        }
        tvTotalCoins.setText("合计：" + coins + "金豆");
    }

    private void select(int position) {
        BuyCourseSectionEntity item = mRecommendAdapter.getItem(position);
        if (item == null || item.isHeader) {
            return;
        }
        mRecommendAdapter.remove(position);
        mSelectedAdapter.addData(item);
        updateRecommendTitle();
        updateTotal();
    }

    private void unselect(int position) {
        BuyCourseSectionEntity item = mSelectedAdapter.getItem(position);
        // The page's own lesson stays chosen.
        if (item == null || position == 0) {
            return;
        }
        mSelectedAdapter.remove(position);
        mRecommendAdapter.addData(item);
        updateRecommendTitle();
        updateTotal();
    }

    private void buy() {
        if (!cbAgree.isChecked()) {
            ToastUtil.showToast("请先阅读并同意运动风险提示");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (BuyCourseSectionEntity entity : mSelected) {
            if (entity.t != null) {
                ids.add(String.valueOf(entity.t.getTch_schedule_id()));
            }
        }
        if (mBuyCourseListener != null) {
            mBuyCourseListener.buy(FDUtil.listToString(ids, ","));
        }
        dismiss();
    }

    /**
     * Ticks the risk agreement, after the user confirmed it.
     */
    public void changeCheckBox() {
        if (cbAgree != null) {
            cbAgree.setChecked(true);
        }
    }
}
