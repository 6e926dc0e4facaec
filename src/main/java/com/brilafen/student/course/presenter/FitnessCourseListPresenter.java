/*
 * Backs a paged list of booked fitness classes. It loads pages, cancels a booking, looks up a
 * class record, and sets a row's status in an adapter. The network calls read the user and token
 * from GlobalSetting and go through FitnessCourseListModel, except the record lookup, which uses a
 * new RecordCourseModel. changeStatus works only on the adapter passed in and sends no request.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.adapter.FitnessCourseListAdapter;
import com.brilafen.student.course.entity.AlreadyCourseList;
import com.brilafen.student.course.entity.CancelCourseEntity;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.model.FitnessCourseListModel;
import com.brilafen.student.course.model.RecordCourseModel;
import com.brilafen.student.course.presenter.contact.FitnessCourseListContact;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.List;

public class FitnessCourseListPresenter extends RxPresenter<FitnessCourseListContact.IView, FitnessCourseListModel> implements FitnessCourseListContact.IPresenter {

    public FitnessCourseListPresenter() {
        mModel = new FitnessCourseListModel();
    }

    public void getClassCourseInfo(int scheduleStatus, int pageNum, int pageSize) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // scheduleStatus, pageNum and pageSize pass straight to the model. Each page arrives as
        // its own list, so combining pages is up to the view.
        subscribe(mModel.getClassCourseInfo(userInfo != null ? userInfo.getUid() : "", token, scheduleStatus, pageNum, pageSize, new ModelCallBack<List<AlreadyCourseList>>() {
            @Override
            public void onSuccess(List<AlreadyCourseList> alreadyCourseLists) {
                mView.showClassCourseInfo(alreadyCourseLists);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * 取消课程
     */
    public void getCancelCourse(int stuScheduleId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        subscribe(mModel.getCancelCourse(stuScheduleId, userInfo != null ? userInfo.getUid() : "", token, new ModelCallBack<CancelCourseEntity>() {
            @Override
            public void onSuccess(CancelCourseEntity cancelCourseEntity) {
                // The reply body is dropped, and the view gets no id or position, so it has to
                // know on its own which row was cancelled, for example to call changeStatus.
                mView.cancelCourseSuccess();
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * 查看课程反馈
     */
    public void getCourseRecord(final int tch_schedule_id) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        // tch_schedule_id is final so the success callback can pass it on to the view.
        subscribe(new RecordCourseModel().getCourseRecord(userInfo != null ? userInfo.getUid() : "", token, tch_schedule_id, new ModelCallBack<CourseRecordEntity>() {
            @Override
            public void onSuccess(CourseRecordEntity courseRecordEntity) {
                // Only the id reaches the view and the fetched record is not passed on, so success
                // here just signals that the lookup worked for this id.
                mView.showCourseRecord(tch_schedule_id);
            }

            @Override
            public void onError(String s) {
                mView.showError(s);
            }

            @Override
            public void onApiException(ApiException e) {
                // Unlike the other error handlers in this file, the message is run through
                // JsonParseUtil.getErrorMsg before it is shown.
                mView.showError(JsonParseUtil.getErrorMsg(e.getMessage()));
            }
        }));

    }

    public void changeStatus(FitnessCourseListAdapter adapter,int position) {
        // A null adapter, null data, or a position at or beyond the list size returns without
        // changing anything.
        if(adapter == null){
            return;
        }
        List<AlreadyCourseList> data = adapter.getData();
        if(data == null || position >= data.size()){
            return;
        }
        // Sets status 2 on the row object in place and refreshes only that row rather than the
        // whole list.
        data.get(position).setStatus(2);
        adapter.notifyItemChanged(position);
    }
}
