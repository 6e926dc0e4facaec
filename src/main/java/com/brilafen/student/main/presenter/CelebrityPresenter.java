/*
 * Fetches a page of celebrity entries and passes the list to the view. The only input beyond the
 * page number is a uid, picked from the logged-in user or from a caller-supplied entity. The
 * constructor creates the model before any request can run.
 */
package com.brilafen.student.main.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.main.entity.CelebrityEntity;
import com.brilafen.student.main.model.CelebrityModel;
import com.brilafen.student.main.presenter.contact.CelebrityContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class CelebrityPresenter extends RxPresenter<CelebrityContact.IView, CelebrityModel>
        implements CelebrityContact.IPresenter {

    public CelebrityPresenter() {
        mModel = new CelebrityModel();
    }

    @Override
    public void getCelebrity(final int page, CelebrityEntity celebrityEntity) {
        UserEntity user = GlobalSetting.getUserInfo();
        // The uid comes from the user's invited_by_teacher whenever a user is logged in, even if
        // celebrityEntity is given. Only without a user is celebrityEntity's uid used, and 0 is
        // used if that is null too.
        int uid = user != null ? user.getInvited_by_teacher() : celebrityEntity!=null?celebrityEntity.getUid():0;
        // The page size is fixed at 10 here instead of being taken from the caller.
        subscribe(mModel.getCelebrity(uid, page, 10, new ModelCallBack<List<CelebrityEntity>>() {
            @Override
            public void onSuccess(List<CelebrityEntity> data) {
                mView.showCelebrity(data);
            }

            @Override
            public void onError(String e) {
                mView.showError(e);
            }

            @Override
            public void onApiException(ApiException e) {
                // API failures reach the view through the same showError path as other errors,
                // carrying only the exception message.
                mView.showError(e.getMessage());
            }
        }));
    }
}
