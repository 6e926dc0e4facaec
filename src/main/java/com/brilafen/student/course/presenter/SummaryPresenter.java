/*
 * Loads the course summary through SummaryModel and also answers state questions from
 * GlobalSetting: whether a dance category or series has been chosen, and whether a user counts as
 * logged in. The state helpers read GlobalSetting afresh on each call and keep no fields.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.course.entity.SummaryEntity;
import com.brilafen.student.course.model.SummaryModel;
import com.brilafen.student.course.presenter.contact.SummaryContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class SummaryPresenter extends RxPresenter<SummaryContact.IView, SummaryModel> implements SummaryContact.IPresenter {

    public SummaryPresenter() {
        mModel = new SummaryModel();
    }

    @Override
    public void getSummary() {
        subscribe(mModel.getSummary(new ModelCallBack<List<SummaryEntity>>() {
            @Override
            public void onSuccess(List<SummaryEntity> data) {
                // A null list is skipped, but an empty list is still passed to showSummary.
                if (data != null) {
                    mView.showSummary(data);
                }
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * True only when both category and series are unset; a category alone or a series alone counts
     * as already chosen.
     */
    public boolean isFirstChoooseCategory() {
        CategoryEntity categoryEntity = GlobalSetting.getFdDanceCategory();
        SeriesEntity seriesEntity = GlobalSetting.getFdDanceSeries();
        return (categoryEntity == null && seriesEntity == null) ;
    }

    public boolean isUserLogin() {
        UserEntity userEntity = GlobalSetting.getUserInfo();
        // A stored user with a null name counts as not logged in, but an empty non-null name
        // passes, since only null is checked.
        return userEntity != null && userEntity.getName() != null ;//  名字是必填的
    }

    /**
     * Returns the stored user as GlobalSetting gives it, which may be null, as the null checks in
     * the other presenters allow.
     */
    public UserEntity getUserInfo() {
        return GlobalSetting.getUserInfo();
    }
}
