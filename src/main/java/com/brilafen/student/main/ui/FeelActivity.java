/*
 * Shows the trial-class screen: a demo text, a list of reasons from the server and a nickname
 * field used to sign up. init sets up an empty adapter, pre-fills the nickname from the stored
 * user and asks FeelPresenter for the page data. The presenter answers through rpFeelInfoSuccess
 * or rpFailure. The sign-up button checks login and the nickname before calling patchUserInfo,
 * whose success comes back as onPatchNickNameSuccess. The view fields are set by
 * FeelActivity_ViewBinding, and init reads them directly.
 */
package com.brilafen.student.main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.mvp.utils.ToastUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.R;
import com.brilafen.student.main.adapter.FeelAdapter;
import com.brilafen.student.main.entity.FeelInfoBean;
import com.brilafen.student.main.presenter.FeelPresenter;
import com.brilafen.student.main.presenter.contact.FeelContact;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.util.FDUtil;
import com.brilafen.student.util.eventbus.FDEventBus;

/**
 * 体验课页: the trial-class intro with the survey of why students chose it, and the child's
 * nickname to sign up with. Started with no extras.
 */
public class FeelActivity extends RxBaseActivity<FeelPresenter> implements FeelContact.IView {
    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_white_title)
    TextView tvWhiteTitle;
    @BindView(R.id.tv_feel_demo)
    TextView tvFeelDemo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_save_nickname)
    Button btnSaveNickname;

    private FeelAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feel;
    }

    @Override
    public boolean immersiveDark() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    protected void init() {
        tvWhiteTitle.setText("体验课");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the list stays empty until rpFeelInfoSuccess hands
        // it the reason list.
        mAdapter = new FeelAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // 已登录时带出当前昵称
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // The field stays blank when no user is stored or the stored name is empty, so the user
        // types the nickname instead.
        if (userEntity != null && !TextUtils.isEmpty(userEntity.getName())) {
            etNickname.setText(userEntity.getName());
        }
        // The query runs after the adapter is attached, so a response can always reach mAdapter
        // through rpFeelInfoSuccess.
        mPresenter.queryFeelInfo();
    }

    @OnClick({R.id.ibtn_back, R.id.btn_save_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_save_nickname:
                // The presenter patches the stored user only, so a logged-out user logs in first.
                if (!FDUtil.isLogin()) {
                    // The break ends the click here, so patchUserInfo is never called while logged
                    // out.
                    FDEventBus.postEvent("fd_action_login");
                    break;
                }
                // Trimming makes whitespace-only input count as empty; for example "  " becomes ""
                // and shows the prompt toast instead of being sent.
                String nickName = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.showToast("请输入宝贝昵称");
                    break;
                }
                mPresenter.patchUserInfo(nickName);
                break;
            default:
                break;
        }
    }

    @Override
    public void rpFeelInfoSuccess(FeelInfoBean feelInfoBean) {
        // A null result leaves the demo text and the list as they were.
        if (feelInfoBean == null) {
            return;
        }
        tvFeelDemo.setText(feelInfoBean.getDemo());
        // setNewData replaces the adapter's whole list rather than appending to it.
        mAdapter.setNewData(feelInfoBean.getReason_list());
    }

    @Override
    public void rpFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onPatchNickNameSuccess() {
        // Only a toast is shown; the field keeps the nickname that was sent.
        ToastUtil.showToast("报名成功");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
