/*
 * Drives a booking screen in three steps: pick a dance type, then a date for that course, then a
 * time slot on that date, then confirm in a dialog that submits the booking through the presenter.
 * The presenter answers through the view methods showAppointInfo, showChooseTime, appointSuccess
 * and the error callbacks. The first dance type loaded is selected on its own, so dates load
 * without a tap. The current choice lives in courseId, danceName, classPerson and startTime; the
 * click handlers update these fields and the submit button checks them. A startTime of 0 means no
 * slot is chosen, and each tap on a type or a date resets it to 0.
 */
package com.brilafen.student.main.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.AppointDateAdapter;
import com.brilafen.student.main.adapter.ChooseTimeAdapter;
import com.brilafen.student.main.adapter.DanceTypeAdapter;
import com.brilafen.student.main.entity.AppointDateEntity;
import com.brilafen.student.main.entity.AppointTimeEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.main.entity.DanceTypeEntity;
import com.brilafen.student.main.presenter.MakeAppointCoursePresent;
import com.brilafen.student.main.presenter.contact.MakeAppointCourseContact;
import com.brilafen.student.util.AnalyticsUtils;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.DialogUtil;
import com.brilafen.student.view.dialog.ConfirmNoTitlDialog;
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import java.util.List;

/**
 * 预约课程界面
 */

public class MakeAppointCourseActivity extends RxBaseActivity<MakeAppointCoursePresent> implements MakeAppointCourseContact.IView {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_choose)
    TextView tvShowChoose;
    @BindView(R.id.btn_appoint_course)
    TextView btnAppointCourse;
    @BindView(R.id.rl_bottom_view)
    RelativeLayout rlBottomView;
    @BindView(R.id.tv_top_tips)
    TextView tvTopTips;
    @BindView(R.id.rv_dance_type)
    RecyclerView rvDanceType;
    @BindView(R.id.rv_list_date)
    RecyclerView rvListDate;
    @BindView(R.id.rv_list_time)
    RecyclerView rvListTime;

    private DanceTypeAdapter danceTypeAdapter;
    private AppointDateAdapter appointDateAdapter;
    private ChooseTimeAdapter chooseTimeAdapter;
    /**
     * 0 means no dance type is selected yet; the submit button checks for this before anything
     * else.
     */
    private int courseId;
    private String danceName;
    /**
     * A value of 1 switches the confirmation dialog to the longer text with the age and experience
     * condition.
     */
    private int classPerson;
    /**
     * 0 means no time slot is chosen; the value is passed as-is to CalendarUtil and the booking
     * request.
     */
    private int startTime;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_appoint_course;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void init() {
        tvTitle.setText(getString(R.string.appoint_title));
        // Dance types are laid out three per row; dates use two columns and time slots four.
        rvDanceType.setLayoutManager(new GridLayoutManager(this, 3));
        danceTypeAdapter = new DanceTypeAdapter(R.layout.item_appoint_dance_type);
        rvDanceType.setAdapter(danceTypeAdapter);
        danceTypeAdapter.setOnItemChildClickListener(danceItemChildClick);

        rvListDate.setLayoutManager(new GridLayoutManager(this, 2));
        appointDateAdapter = new AppointDateAdapter(R.layout.item_appoint_date);
        rvListDate.setAdapter(appointDateAdapter);
        appointDateAdapter.setOnItemChildClickListener(appointDateItemChildClick);
        // The empty view gives the date list a prompt to show before a dance type is chosen or
        // when a course returns no dates.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_appoint_course_empty, null, false);
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("请选择舞种");
        appointDateAdapter.setEmptyView(emptyView);
        rvListTime.setLayoutManager(new GridLayoutManager(this, 4));
        chooseTimeAdapter = new ChooseTimeAdapter(R.layout.item_appoint_time);
        rvListTime.setAdapter(chooseTimeAdapter);
        chooseTimeAdapter.setOnItemChildClickListener(chooseTimeItemChildClick);

        // The time list starts empty, and showChooseTime empties it again, so this prompt asks for
        // a date until one is tapped.
        View emptyViewTime = LayoutInflater.from(this).inflate(R.layout.layout_appoint_course_empty, null, false);
        TextView emptyTvTime = emptyViewTime.findViewById(R.id.tv_empty);
        emptyTvTime.setText("请先选择体验课日期");
        chooseTimeAdapter.setEmptyView(emptyViewTime);

        // The reply arrives in showAppointInfo, which selects the first type and then asks for its
        // dates.
        mPresenter.getAppointInfo();
    }

    private void getChooseDate(int courseId) {
        mPresenter.getChooseTime(courseId);
    }

    BaseQuickAdapter.OnItemChildClickListener danceItemChildClick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter is raw, so the item is cast to the entity type this list was filled
            // with.
            DanceTypeEntity danceTypeEntity = (DanceTypeEntity) adapter.getData().get(position);
            courseId = danceTypeEntity.getCourse_id();
            danceName = danceTypeEntity.getName();
            classPerson = danceTypeEntity.getClass_person();
            danceTypeAdapter.setSelect(position);
            // A slot chosen earlier belongs to the previous course, so it is cleared before new
            // dates are requested.
            showChoose(0);
            // The reply lands in showChooseTime, which resets the date highlight and empties the
            // time list.
            getChooseDate(courseId);
        }
    };

    BaseQuickAdapter.OnItemChildClickListener appointDateItemChildClick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AppointDateEntity appointDateEntity = (AppointDateEntity) adapter.getData().get(position);
            // Only dates with is_full equal to 0 can be picked; a tap on a full date is ignored
            // without feedback.
            if (appointDateEntity.getIs_full() == 0) {
                appointDateAdapter.setSelect(position);
                // The time slots come inside the date entity, so changing the date makes no
                // network request.
                chooseTimeAdapter.setNewData(appointDateEntity.getTime_flag());
                // -1 clears the highlight, and the showChoose(0) below clears the stored slot.
                chooseTimeAdapter.setSelect(-1);
                showChoose(0);
            }
        }
    };

    BaseQuickAdapter.OnItemChildClickListener chooseTimeItemChildClick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AppointTimeEntity appointTimeEntity = (AppointTimeEntity) adapter.getData().get(position);
            // Only slots whose flag is 1 can be picked; other taps change nothing.
            if (appointTimeEntity.getFlag() == 1) {
                chooseTimeAdapter.setSelect(position);
                showChoose(appointTimeEntity.getStart_time());
            }
        }
    };

    /**
     * Stores the chosen start time and shows it as date, weekday and hour:minute separated by two
     * spaces, or clears the text when given 0.
     */
    private void showChoose(int startTime) {
        this.startTime = startTime;
        if (startTime != 0) {
            String date = CalendarUtil.format(startTime, "yyyy.MM.dd");
            String week = CalendarUtil.dateToWeek(startTime);
            String time = CalendarUtil.format(startTime, "HH:mm");
            tvShowChoose.setText(date + "  " + week + "  " + time);
        } else {
            tvShowChoose.setText("");
        }

    }

    /**
     * Binding and click debouncing for these two ids are set up in
     * MakeAppointCourseActivity_ViewBinding.
     */
    @OnClick({R.id.ibtn_back, R.id.btn_appoint_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_appoint_course:
                // The dance type is checked before the time, so with neither chosen only the dance
                // type message is shown.
                if (courseId == 0) {
                    ToastUtil.showToast("请选择舞蹈种类");
                    return;
                }
                if (startTime == 0) {
                    ToastUtil.showToast("请选择上课时间");
                    return;
                }
                String chooseContent = CalendarUtil.format(startTime, "yyyy.MM.dd HH:mm");
                // The text is built into the content field and then handed to confirmDialog.
                if (classPerson == 1) {
                    content = danceName + "体验课仅支持5岁以上且至少有半年舞蹈基础的宝宝，您确认要预约" + chooseContent + "的" + danceName + "体验课吗？";
                } else {
                    content = "您确认要预约" + chooseContent + "的" + danceName + "体验课吗";
                }
                confirmDialog(content);

                break;
        }
    }

    /**
     * 错误弹框
     */
    private void erromDialog(String msg) {
        // The positive button asks the presenter for the customer service number; the answer comes
        // back through onCustomerResp, which places the call. Cancel does nothing beyond closing
        // the dialog.
        ConfirmNoTitlDialog.DConfirmBuilder mBuilder = new ConfirmNoTitlDialog.DConfirmBuilder();
        mBuilder.setContext(this).setCancelable(true).setTipMain(msg)
                .setNavigate(getString(R.string.cancle))
                .setPositive("联系客服")
                .setmClickListener(new ConfirmNoTitlDialog.DialogNoTitltBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        mPresenter.getCustomerService();
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build().show();

    }

    /**
     * Holds the text of the last confirmation dialog; onViewClicked writes it before calling
     * confirmDialog.
     */
    private String content;

    /**
     * 确认弹框
     */
    private void confirmDialog(String content) {
        ConfirmNoTitlDialog.DConfirmBuilder mBuilder = new ConfirmNoTitlDialog.DConfirmBuilder();
        mBuilder.setContext(this).setCancelable(true).setTipMain(content)
                .setNavigate(getString(R.string.cancle))
                .setPositive(getString(R.string.commit))
                .setmClickListener(new ConfirmNoTitlDialog.DialogNoTitltBtnClickListener() {
                    @Override
                    public void onPositive(View view) {
                        // courseId and startTime are read when the button is pressed, not when the
                        // dialog was built.
                        mPresenter.putAppointCourse(courseId, startTime);
                    }

                    @Override
                    public void onNavigate(View view) {

                    }
                })
                .build().show();
    }

    @Override
    public void showAppointInfo(List<DanceTypeEntity> data) {
        // The new list goes to the adapter before the empty check, so an empty or null reply still
        // clears the grid; courseId then stays as it was.
        danceTypeAdapter.setNewData(data);
        if (data == null || data.size() == 0) {
            return;
        }
        // Selecting the first type by default means the dates for it load at once.
        danceTypeAdapter.setSelect(0);
        courseId = data.get(0).getCourse_id();
        danceName = data.get(0).getName();
        classPerson = data.get(0).getClass_person();
        getChooseDate(courseId);
    }

    @Override
    public void showChooseTime(List<AppointDateEntity> data) {
        // A new date list drops the old date highlight, and emptying the time list brings back its
        // prompt. startTime is not reset here.
        appointDateAdapter.setNewData(data);
        appointDateAdapter.setSelect(-1);
        chooseTimeAdapter.setNewData(null);
    }

    @Override
    public void appointSuccess() {
        // The status screen receives the dance name and start time as extras; this activity stays
        // on the back stack.
        AnalyticsUtils.onExperienceSignSuccessEvent(this);
        Intent intent = new Intent(this, AppointmentStatusActivity.class);
        intent.putExtra("start_name", danceName);
        intent.putExtra("start_time", startTime);
        startActivity(intent);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void showAppointError(String msg, int code) {
        // Code 638 opens a dialog with the message pulled out by JsonParseUtil and a button to
        // contact customer service. Any other code shows the raw message and reloads the dates for
        // the current course so their availability is refreshed.
        if (code == 638) {
            erromDialog(JsonParseUtil.getErrorMsg(msg));
        } else {
            ToastUtil.showToast(msg);
            getChooseDate(courseId);
        }
    }

    @Override
    public void onCustomerResp(CustomerPhoneEntity obj) {
        callCs(obj.getPhone());
    }

    @NeedPermission(value = Manifest.permission.CALL_PHONE, requestCode = 100)
    public void callCs(String phone) {
        Intent call = new Intent();
        call.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI places the call directly rather than only opening the
        // dialer.
        call.setData(Uri.parse("tel:" + phone));
        startActivity(call);
    }

    //权限回调方法
    @PermissionDenied
    private void denyPermission(DenyBean denyBean) {
        DialogUtil.showPermissionDialog(this, denyBean);
    }
}
