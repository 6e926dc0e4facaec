/*
 * Loads one page of a video index for the celebrity detail screen and hands the result to the
 * view. The constructor creates the model that getIndexList calls, and the request is wrapped in
 * subscribe. Success goes to showIndexList, and both failure paths go to showError as a plain
 * message.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.VideoEntity;
import com.brilafen.student.main.model.CelebrityDetailModel;
import com.brilafen.student.main.presenter.contact.CelebrityDetailContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class CelebrityDetailPresenter extends RxPresenter<CelebrityDetailContact.IView, CelebrityDetailModel>
        implements CelebrityDetailContact.IPresenter {

    public CelebrityDetailPresenter() {
        mModel = new CelebrityDetailModel();
    }

    @Override
    public void getIndexList(int series_id, int grade_id, int owner_id, int page, int pageSize) {
        // The current user may be absent; in that case a null uid is passed to the model rather
        // than an empty string.
        UserEntity user = GlobalSetting.getUserInfo();
        // series_id, grade_id, owner_id, page and pageSize are forwarded unchanged, so paging is
        // decided entirely by the caller.
        subscribe(mModel.getIndexList(
                user != null ? user.getUid() : null, series_id, grade_id, owner_id, page, pageSize, new ModelCallBack<List<VideoEntity>>() {
                    @Override
                    public void onSuccess(List<VideoEntity> data) {
                        mView.showIndexList(data);
                    }

                    @Override
                    public void onError(String e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // An ApiException is reduced to its message so the view sees one error
                        // shape for transport and API failures alike.
                        mView.showError(e.getMessage());
                    }
                }));
    }
}
