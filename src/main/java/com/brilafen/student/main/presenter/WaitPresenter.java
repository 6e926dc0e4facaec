/*
 * Presenter for a waiting list of videos: it loads pages of entries, toggles an entry's heart, and
 * adds a video to the list. Each call reads the signed-in user from GlobalSetting, with an empty
 * id when signed out, calls the WaitModel set in the constructor and routes the reply to the view.
 * Success callbacks hand back the list, the row position or the video name, and failures go to
 * rpFailure, except two server error codes on add that are handled separately.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.entity.WaitInfoBean;
import com.brilafen.student.main.model.WaitModel;
import com.brilafen.student.main.presenter.contact.WaitContact;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class WaitPresenter extends RxPresenter<WaitContact.IView, WaitModel> implements WaitContact.IPresenter {
    public WaitPresenter() {
        mModel = new WaitModel();
    }

    /**
     * No token is sent for this read; signed-out users query with an empty user id.
     */
    @Override
    public void queryWaitInfoList(int page, int pageSize, int course_type) {
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        subscribe(mModel.selectWaitInfoList(userId, page, pageSize, course_type, new ModelCallBack<List<WaitInfoBean>>() {
            @Override
            public void onSuccess(List<WaitInfoBean> results) {
                mView.rpWaitInfoSuccess(results);
            }

            @Override
            public void onError(String error) {
                mView.rpFailure(error);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.rpFailure(e.getMessage());
            }
        }));
    }

    /**
     * heart 0 calls updateWaitHeartFull and reports rpChangeHeartFullSuccess; any other value,
     * such as 1, calls updateWaitHeartNull and reports rpChangeHeartNullSuccess. postion is never
     * sent and is only echoed back to the view.
     */
    @Override
    public void changeWaitHeart(int id, int heart, int postion) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();

        if (heart == 0) {
            subscribe(mModel.updateWaitHeartFull(userInfo != null ? userInfo.getUid() : "", token, id, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity results) {
                    mView.rpChangeHeartFullSuccess(postion);
                }

                @Override
                public void onError(String error) {
                    mView.rpFailure(error);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.rpFailure(e.getMessage());
                }
            }));
        } else {
            subscribe(mModel.updateWaitHeartNull(userInfo != null ? userInfo.getUid() : "", token, id, new ModelCallBack<RespMsgEntity>() {
                @Override
                public void onSuccess(RespMsgEntity results) {
                    mView.rpChangeHeartNullSuccess(postion);
                }

                @Override
                public void onError(String error) {
                    mView.rpFailure(error);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.rpFailure(e.getMessage());
                }
            }));
        }
    }

    /**
     * Sends the insert request for vedio_id and vedio_name with the user id and token; on success
     * only the name is passed to rpAddWaitInfoSuccess.
     */
    @Override
    public void addWaitInfoSuccess(int vedio_id, String vedio_name) {
        String userId;
        UserEntity userInfo = GlobalSetting.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUid();
        } else {
            userId = "";
        }
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.insertWaitInfo(userId, token, vedio_id, vedio_name, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity results) {
                mView.rpAddWaitInfoSuccess(vedio_name);
            }

            @Override
            public void onError(String error) {
                mView.rpFailure(error);
            }

            @Override
            public void onApiException(ApiException e) {
                // Code 639 shows a fixed message instead of the server text, code 640 carries a
                // video in the error body, and any other code shows the server message as it is.
                switch (e.getCode()) {
                    case 639:
                        mView.rpFailure("已有待拍舞蹈");
                        break;
                    case 640:
                        // For 640 the exception message is JSON whose message field is itself JSON
                        // for a VideoEntity, so it is parsed twice before the entity reaches
                        // rpAddApiException.
                        RespMsgEntity respMsgEntity = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                        String videoMsg = respMsgEntity.getMessage();
                        VideoEntity videoBean = JsonParseUtil.fromJsonObject(videoMsg, VideoEntity.class);
                        mView.rpAddApiException(videoBean);
                        break;
                    default:
                        mView.rpFailure(e.getMessage());
                        break;
                }
            }
        }));
    }

}
