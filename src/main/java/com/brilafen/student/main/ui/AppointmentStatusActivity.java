/*
 * Shows the details of a booked appointment and offers two ways out. init reads a start time and a
 * name from the launching Intent, formats the time with the pattern "yyyy-MM-dd HH:mm" and fills
 * the time and dance-type texts through string resources. The back button closes the screen. The
 * navigate button opens MainActivity and posts "fd_action_to_home" on FDEventBus.
 */
package com.brilafen.student.main.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.mvp.base.BaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.util.CalendarUtil;
import com.brilafen.student.util.eventbus.FDEventBus;

public class AppointmentStatusActivity extends BaseActivity {

    @BindView(R.id.ibtn_back)
    ImageButton ibtnBack;
    @BindView(R.id.tv_show_status)
    TextView tvShowStatus;
    @BindView(R.id.tv_show_content)
    TextView tvShowContent;
    @BindView(R.id.tv_show_tips)
    TextView tvShowTips;
    @BindView(R.id.btn_navigate)
    TextView btnNavigate;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.appoint_time)
    TextView appointTime;
    @BindView(R.id.appoint_dance_type)
    TextView appointDanceType;

    private int startTime;
    private String danceName;
    /**
     * Intent extra keys that callers must use for the int start time and the name that init reads.
     */
    public static final String ACTION_START_TIME = "start_time";
    public static final String ACTION_START_NAME = "start_name";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_appointment_status;
    }

    @Override
    protected void init() {
        // Relabels the shared navigate button for this screen, since onViewClicked sends it home.
        btnNavigate.setText("返回首页");
        // If the extra is absent, startTime is 0, and that 0 is still formatted and shown.
        startTime = getIntent().getIntExtra(ACTION_START_TIME,0);
        // This is null when the extra is absent, and the null is passed to getString unchanged.
        danceName = getIntent().getStringExtra(ACTION_START_NAME);
        String time = CalendarUtil.format(startTime,"yyyy-MM-dd HH:mm");
        appointTime.setText(getString(R.string.appoint_time,time));
        appointDanceType.setText(getString(R.string.appoint_dance_type,danceName));

    }

    @OnClick({R.id.ibtn_back, R.id.btn_navigate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_navigate:
                // Only starts MainActivity and posts the event; this activity is not finished
                // here.
                startActivity(new Intent(this, MainActivity.class));
                FDEventBus.postEvent("fd_action_to_home");
                break;
        }
    }

    @Override
    public boolean immersiveDark() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }
}
