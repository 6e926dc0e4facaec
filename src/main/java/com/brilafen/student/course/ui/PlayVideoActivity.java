/*
 * Plays a course's demo video full screen in the Jzvd player, using the CourseDetailEntity passed
 * as a Parcelable extra. Playback is released when the activity pauses, and the back key goes to
 * the player first.
 */
package com.brilafen.student.course.ui;

import android.content.Context;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.brilafen.mvp.base.RxBaseActivity;
import com.brilafen.student.R;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.presenter.PlayVideoPresenter;
import com.brilafen.student.course.presenter.contact.PlayVideoContact;
import com.brilafen.student.view.JZMediaIjkplayer;
import com.brilafen.student.view.MyJzvdStd;

public class PlayVideoActivity extends RxBaseActivity<PlayVideoPresenter> implements PlayVideoContact.IView {
    @BindView(R.id.my_jzvd_std)
    MyJzvdStd myJzvdStd;

    public static final String REQUEST_PARAMS = "request_params";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void init() {
        CourseDetailEntity courseDetailEntity = getIntent().getParcelableExtra(REQUEST_PARAMS);
        // With no entity, the player is never set up and the screen stays empty.
        if (courseDetailEntity == null) {
            return;
        }
        // Both settings are static on Jzvd, so they apply to every player in the process, not only
        // this one.
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        myJzvdStd.setUp(courseDetailEntity.getDemo()
                , ""
                , 0);
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so no video keeps playing once the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the player has used the press and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
