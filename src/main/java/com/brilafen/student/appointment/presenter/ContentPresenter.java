/*
 * Presents the content-selection screen built on the saved dance series: the grades of that
 * series, the groups of a chosen grade, and a label for the saved category. getGrade and
 * getCategory read the category and series stored in GlobalSetting, while getGroup takes a grade
 * id from the caller. saveContent writes the chosen grade and group back to GlobalSetting.
 */
package com.brilafen.student.appointment.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;
import com.brilafen.student.appointment.entity.SeriesEntity;
import com.brilafen.student.appointment.model.ContentModel;
import com.brilafen.student.appointment.presenter.contact.ContentContact;

import java.util.List;

public class ContentPresenter extends RxPresenter<ContentContact.IView, ContentModel> implements ContentContact.IPresenter {


    public ContentPresenter() {
        mModel = new ContentModel();
    }

    @Override
    public void getGrade() {

        SeriesEntity series = GlobalSetting.getFdDanceSeries();
        // With no saved series no request is made and the view gets no call at all, not even an
        // error.
        if (series != null) {

            subscribe(mModel.getGrade(series.getId(), new ModelCallBack<List<GradeEntity>>() {
                @Override
                public void onSuccess(List<GradeEntity> entities) {
                    if (entities != null) {
                        mView.showGrade(entities);
                    }
                }

                @Override
                public void onError(String errmsg) {
                    mView.showError(errmsg);
                }

                @Override
                public void onApiException(ApiException e) {
                    mView.showError(e.getMessage());
                }
            }));
        }
    }

    @Override
    public void getGroup(int grandId) {
        subscribe(mModel.getGroup(grandId, new ModelCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccess(List<GroupEntity> entities) {
                // A null list is skipped silently; errors of either kind go to showError as text.
                if (entities != null) {
                    mView.showGroup(entities);
                }
            }

            @Override
            public void onError(String errmsg) {
                mView.showError(errmsg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    @Override
    public void getCategory() {
        CategoryEntity categoryEntity = GlobalSetting.getFdDanceCategory();
        SeriesEntity seriesEntity = GlobalSetting.getFdDanceSeries();
        // The label needs both parts, so if either is missing the view is left unchanged.
        if (categoryEntity == null || seriesEntity == null) {
            return;
        }

        // For example, a category named "Ballet" and a series named "Basic" give the label
        // "Ballet-Basic".
        String category = categoryEntity.getName() + "-" + seriesEntity.getName();
        mView.showCategory(category);
    }

    /**
     * Grade and group are stored as a pair, as passed, with no null check.
     */
    public void saveContent(GradeEntity gradeEntity, GroupEntity groupEntity) {
        GlobalSetting.setFDGrade(gradeEntity);
        GlobalSetting.setFDGroup(groupEntity);
    }
}
