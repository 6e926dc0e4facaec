/*
 * Drives the course record screen. It loads a record, uploads snapshots to it, fetches a token
 * through the model's getQiniuToken, and reads the record's grade status. Each request reads the
 * stored uid (empty if no user) and token before subscribing the model's request. Success values
 * go to one view method each. Failures in the first three requests go to showError, while
 * getGradeStatus leaves both failure callbacks empty. Two local helpers count type-2 snapshots and
 * order snapshots for display.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.CourseRecordEntity;
import com.brilafen.student.course.entity.SnapshotsEntity;
import com.brilafen.student.course.model.RecordCourseModel;
import com.brilafen.student.course.presenter.contact.RecordCourseContract;
import com.brilafen.student.profile.entity.QNTokenEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.room.entity.UpGradeStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordCoursePresenter extends RxPresenter<RecordCourseContract.IView, RecordCourseModel> implements RecordCourseContract.IPresenter{

    public RecordCoursePresenter() {
        mModel = new RecordCourseModel();
    }


    @Override
    public void getCourseRecord(int recordId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        // The loaded record is not kept here; it goes straight to showCourseRecord.
        subscribe(mModel.getCourseRecord(uid, token, recordId,new ModelCallBack<CourseRecordEntity>(){

            @Override
            public void onSuccess(CourseRecordEntity courseRecordEntity) {
                mView.showCourseRecord(courseRecordEntity);
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    @Override
    public void uploadImage(int recordId, String snapshots) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.uploadImage(uid, token, recordId, snapshots,new ModelCallBack<RespMsgEntity>(){

            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // The RespMsgEntity is not used; the view only learns that the upload succeeded.
                mView.uploadImageSuccess();
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));

    }

    @Override
    public void getQinuToken() {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getQiniuToken(uid, token, new ModelCallBack<QNTokenEntity>(){

            @Override
            public void onSuccess(QNTokenEntity qnTokenEntity) {
                // A null entity ends the call silently: neither retQiniuToken nor showError runs,
                // so the view gets no reply.
                if (qnTokenEntity != null) {
                    // Only the token string is passed on; any other fields of the entity are
                    // dropped.
                    mView.retQiniuToken(qnTokenEntity.getToken());
                }
            }

            @Override
            public void onError(String errorMag) {
                mView.showError(errorMag);
            }

            @Override
            public void onApiException(ApiException apiException) {
                mView.showError(apiException.getMessage());
            }
        }));
    }

    // Counts the snapshots of type 2
    public int getUserUpNum(List<SnapshotsEntity> list) {
        // Example: types 2, 1, 2, 0 give 2; a null or empty list gives 0.
        int num = 0;
        if (list != null) {
            for (SnapshotsEntity item : list) {
                if (item.getType() == 2) {
                    num ++;
                }
            }
        }

        return num;
    }

    // Non-type-1 images first, then type-1 images, each group in reverse order
    public List<SnapshotsEntity> getImageList(List<SnapshotsEntity> list) {
        List<SnapshotsEntity> list1 = new ArrayList<>();
        List<SnapshotsEntity> list2 = new ArrayList<>();
        List<SnapshotsEntity> list3 = new ArrayList<>();
        // This is an independent copy of the ordering in RecordCheckImagePresenter, so changing
        // one does not change the other. Example: types A=0, B=1, C=0, D=1 give C,A,D,B, and a
        // null list gives an empty list.
        if (list != null) {
            for (SnapshotsEntity item : list) {
                if (item.getType() == 1) {
                    list2.add(item);
                }else {
                    list1.add(item);
                }
            }
            Collections.reverse(list1);
            Collections.reverse(list2);

            list3.addAll(list1);
            list3.addAll(list2);
        }

        return list3;
    }

    @Override
    public void getGradeStatus(int recordId) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.getGradeStatus(uid, token, recordId, new ModelCallBack<UpGradeStatusEntity>() {


            @Override
            public void onSuccess(UpGradeStatusEntity upGradeStatusEntity) {
                // Only this success path reaches the view for grade status.
                mView.showGradeStatus(upGradeStatusEntity);
            }

            // Both failure callbacks are empty, so the view is not notified when the grade status
            // request fails.
            @Override
            public void onError(String errorMag) {

            }

            @Override
            public void onApiException(ApiException apiException) {

            }
        }));

    }
}
