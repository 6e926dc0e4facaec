/*
 * Edits a child's profile (nickname, birthday, sex, dance age) and a list of dance entries, each
 * made of a category, a series and a grade. init reads the router page extra, sets up the date
 * picker and the list, then asks the presenter to load the user; that data comes back through
 * showDefaultInfo, which fills the fields and mData. The finish button runs saveUserInfo, which
 * checks the text fields and hands mData to the presenter's getDanceGrade. prepareSubmit takes the
 * entry list from the view contract, reads the fields again and passes everything to
 * updateStudentInfo. onSuccess posts a refresh event and routes on using the same router page.
 */
package com.brilafen.student.profile.ui;

import android.content.Context;
import android.content.Intent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.mvp.utils.statusbar.AndroidBugWorkaround;
import com.brilafen.student.R;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.profile.adapter.DanceCategoryAdapter;
import com.brilafen.student.profile.entity.DanceStatusEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.BabyInfoPresenter;
import com.brilafen.student.profile.presenter.contact.BabyInfoContact;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;
import com.brilafen.student.view.datepicker.CustomDatePicker;
import com.brilafen.student.view.dialog.BottomPopCategoryDialog;
import com.brilafen.student.view.dialog.BottomPopGradeDialog;
import com.brilafen.student.view.dialog.BottomPopSeriesDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 孩子的舞蹈信息
 */
public class BabyInfoActivity extends RxBaseActivity<BabyInfoPresenter> implements BabyInfoContact.IView {

    @BindView(R.id.til_name)
    TextInputLayout tilName;
    @BindView(R.id.et_nickname)
    TextInputEditText etNickname;
    @BindView(R.id.til_birthday)
    TextInputLayout tilBirthday;
    @BindView(R.id.tv_birthday)
    TextInputEditText etBirthday;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rg_sex_choose)
    RadioGroup rgSexChoose;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.btn_choose_day)
    ImageButton btnChooseDay;
    @BindView(R.id.til_dance_age)
    TextInputLayout tilDanceAge;
    @BindView(R.id.tet_dance_age)
    TextInputEditText tetDanceAge;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    /**
     * Built once in initDatePicker; the touch listener, the focus listener and the calendar button
     * all open this same picker.
     */
    private CustomDatePicker mDatePicker;
    private DanceCategoryAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so the dialog callbacks edit its items in
     * place and then only need a notify call to redraw.
     */
    private List<DanceStatusEntity> mData;
    /**
     * Taken from the "fd_router_page" extra and may be null; it sets the button text, the back
     * button's visibility and where onSuccess goes next.
     */
    private String routerPage;
    /**
     * Used both to preselect the radio group and to encode the submitted sex; any stored value
     * other than SEX_BOY is shown as girl.
     */
    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;

    @Override
    protected int getContentViewId() {
        return R.layout.layout_baby_info;
    }

    @Override
    protected void init() {

        routerPage = getIntent().getStringExtra("fd_router_page");
        // When the presenter reports that a skill page follows, the finish button reads "next
        // step" and back is shown. Otherwise back is INVISIBLE, which still keeps its space in the
        // layout.
        if (mPresenter.toBabySkillPage(routerPage)) {
            btnFinish.setText(getString(R.string.next_step));
            ibtnBack.setVisibility(View.VISIBLE);
        } else {
            ibtnBack.setVisibility(View.INVISIBLE);
        }
        // The picker and the adapter must exist before showUserInfo, because its result writes
        // into etBirthday and mAdapter.
        initDatePicker();
        initDateViewClick();
        initRecyclerView();
        mPresenter.showUserInfo();
        // Set up front as a standing hint; saveUserInfo clears it only once a dance age has been
        // entered.
        tilDanceAge.setError(getString(R.string.dance_age_error));
    }

    private void initDateViewClick() {
        AndroidBugWorkaround.assistActivity(this);
        // Opens the picker on ACTION_DOWN and returns true to consume that touch, so the text
        // field does not handle it itself; every other action falls through.
        etBirthday.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    showDatePicker();
                    return true;
                }
                return false;
            }
        });
        // Also covers focus that arrives without a touch, for example through keyboard navigation.
        etBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showDatePicker();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        // Turns off the RecyclerView's part in nested scrolling, so the list does not scroll on
        // its own separately from its parent.
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new DanceCategoryAdapter(R.layout.layout_baby_dance_category, mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * Dispatches clicks on a row's child buttons by view id; position is that row's index in
     * mData.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.ibtn_pop_category://选择课程弹框
                    showCategoryDialog(view, position);
                    break;
                case R.id.ibtn_pop_series://选择系列
                    showSeriesDialog(view, position);
                    break;
                case R.id.ibtn_pop_grade://选择等级弹框
                    showGradeDialog(view, position);
                    break;
                case R.id.ibtn_del://删除
                    // Removes the row from the adapter's data, which is mData, and updates the
                    // list.
                    mAdapter.remove(position);
                    break;
            }
        }
    };

    /**
     * Opens the category picker for one row. Picking the category the row already has (same id)
     * changes nothing. A different id replaces the category and clears series and grade, because
     * those were chosen under the old category. For example, a row at category 3, series 7, grade
     * 2 that picks category 5 ends up as 5 with no series and no grade.
     */
    private void showCategoryDialog(View view, int position) {
        BottomPopCategoryDialog popCategoryDialog = new BottomPopCategoryDialog(this);
        popCategoryDialog.setOnSelecteListener(new BottomPopCategoryDialog.OnSelectListener<CategoryEntity>() {
            @Override
            public void select(CategoryEntity categoryEntity) {
                CategoryEntity dances = mData.get(position).getDances();
                if (dances == null || dances.getId() != categoryEntity.getId()) {
                    mData.get(position).setDances(categoryEntity);
                    mData.get(position).setSeries(null);
                    mData.get(position).setGrade(null);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        popCategoryDialog.show();
    }

    private void showSeriesDialog(View view, int position) {
        // A series can only be chosen once the row has a category, because the dialog is built
        // from that category; otherwise a toast is shown.
        if (mData.get(position).getDances() != null) {
            BottomPopSeriesDialog dialog = new BottomPopSeriesDialog(this, mData.get(position).getDances());
            dialog.setOnSelecteListener(new BottomPopSeriesDialog.OnSelectListener<SeriesEntity>() {
                @Override
                public void select(SeriesEntity seriesEntity) {
                    SeriesEntity series = mData.get(position).getSeries();
                    // A new series id clears the grade for the same reason a new category clears
                    // both series and grade.
                    if (series == null || series.getId() != seriesEntity.getId()) {
                        mData.get(position).setSeries(seriesEntity);
                        mData.get(position).setGrade(null);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(getString(R.string.choose_category_tips));
        }
    }

    private void showGradeDialog(View view, int position) {
        // A grade needs a series to list from. A new grade id replaces only the grade.
        if (mData.get(position).getSeries() != null) {
            SeriesEntity item = mData.get(position).getSeries();
            BottomPopGradeDialog dialog = new BottomPopGradeDialog(this, item);
            dialog.setOnSelecteListener(new BottomPopGradeDialog.OnSelectListener<GradeEntity>() {
                @Override
                public void select(GradeEntity gradeEntity) {
                    GradeEntity grade = mData.get(position).getGrade();
                    if (grade == null || grade.getId() != gradeEntity.getId()) {
                        mData.get(position).setGrade(gradeEntity);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(getString(R.string.choose_series_tips_simple));
        }
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * One handler serves four buttons; the companion binding class routes each of their clicks
     * here.
     */
    @OnClick({R.id.btn_finish, R.id.btn_choose_day,R.id.ibtn_back,R.id.btn_add_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish: //提交信息
                saveUserInfo();
                break;
            case R.id.btn_choose_day://选择日期
                showDatePicker();
                break;
            case R.id.btn_add_grade://添加一个舞蹈信息
                // Appends a blank entry with no category, series or grade; the user fills it in
                // through the row's dialogs.
                mData.add(new DanceStatusEntity());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ibtn_back:
                finish();
                break;
        }
    }

    /**
     * Checks in order: nickname (empty, then emoji), then birthday, then dance age. It stops at
     * the first failure, so only one message is updated per press. setError("") clears an earlier
     * message. The dance entries are not checked here; they go to the presenter unchanged.
     */
    private void saveUserInfo() {
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            tilName.setError(getString(R.string.name_error));
            etNickname.requestFocus();
            return;
        } else if (FDUtil.isEmoji(nickname)) {
            tilName.setError(getString(R.string.name_emoji_error));
            return;
        } else {
            tilName.setError("");
        }
        if (TextUtils.isEmpty(etBirthday.getText().toString())) {
            tilBirthday.setError(getString(R.string.birthday_error));
            return;
        } else {
            tilBirthday.setError("");
        }
        // An empty dance age only moves focus, because the hint error set in init is still
        // showing.
        if (TextUtils.isEmpty(tetDanceAge.getText().toString())) {
            tetDanceAge.requestFocus();
            return;
        } else {
            tilDanceAge.setError("");
        }
        mPresenter.getDanceGrade(mData);
    }

    @Override
    public void prepareSubmit(List<DanceStatusEntity> gradeEntityList) {
        int birthday = CalendarUtil.getModifyUnixTime(etBirthday.getText().toString());
        int sex = rgSexChoose.getCheckedRadioButtonId() == R.id.rb_boy ? SEX_BOY : SEX_GIRL;
        String nickname = etNickname.getText().toString().trim();
        int danceAge = Integer.parseInt(tetDanceAge.getText().toString());
        mPresenter.updateStudentInfo(nickname, birthday, sex, danceAge, gradeEntityList);
    }

    /**
     * Opens the picker at the current birthday text, or at the current time when the field is
     * empty.
     */
    private void showDatePicker() {
        if (TextUtils.isEmpty(etBirthday.getText().toString())) {
            mDatePicker.show(CalendarUtil.getCurrentTime());
        } else {
            mDatePicker.show(etBirthday.getText().toString());
        }
    }

    /**
     * Sets up a picker limited to dates from 1990-01-01 00:00 up to now. Each pick is reformatted
     * by CalendarUtil.format(time, null) and written into etBirthday, which is what showDatePicker
     * and prepareSubmit read back.
     */
    private void initDatePicker() {
        String now = CalendarUtil.getCurrentTime();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                String s = CalendarUtil.format(time, null);
                etBirthday.setText(s);
            }
        }, "1990-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.setIsLoop(true); // 允许循环滚动
        mDatePicker.showSpecificTime(false); // 不显示时和分
    }


    @Override
    public void onSuccess(String addSuccess) {
        // Posts "fd_refresh_user_info" before navigating, so listeners can reload the user data.
        FDEventBus.postEvent("fd_refresh_user_info");
        //根据routerPage判断是否跳转到宝宝舞蹈技能页面
        if (mPresenter.toBabySkillPage(routerPage)) {
            Intent intent = new Intent(this, BabySkillActivity.class);
            intent.putExtra("fd_router_page", routerPage);
            startActivity(intent);
        } else {
            // With a non-empty routerPage that FDUtil maps to a class, that screen is opened; an
            // unmapped or empty one simply closes this screen.
            if (!TextUtils.isEmpty(routerPage)) {
                Class aClass = FDUtil.getTargetClass(routerPage);
                if (aClass != null) startActivity(new Intent(this, aClass));
            }
        }
        // Runs on every branch, so this screen always closes after a successful save.
        finish();
    }


    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showDefaultInfo(UserEntity userEntity) {
        // A null name shows as an empty field. The birthday is written only when it is greater
        // than 0, so an unset birthday leaves the field empty and the picker opens at today.
        etNickname.setText(userEntity.getName() != null ? userEntity.getName() : "");
        if (userEntity.getBirthday() > 0) {
            String format = CalendarUtil.format(userEntity.getBirthday(), "yyyy-MM-dd");
            etBirthday.setText(format == null ? "" : format);
        }

        int sex = userEntity.getSex();
        rgSexChoose.check(sex == SEX_BOY ? R.id.rb_boy : R.id.rb_girl);
        // Always written, so a stored 0 shows as "0" and passes the empty check in saveUserInfo.
        tetDanceAge.setText(String.valueOf(userEntity.getDance_age()));
        mData.clear();
        // The stored grades are JSON that replaces the whole list; if parsing yields null, the
        // list stays empty.
        List<DanceStatusEntity> danceStatusEntities = JsonParseUtil.fromJsonArray(userEntity.getDance_grades(), DanceStatusEntity.class);
        if (danceStatusEntities != null) {
            mData.addAll(danceStatusEntities);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
