/*
 * Presenter for the booking-time screen. The constructor creates a TimeModel and caches the group,
 * grade and category from GlobalSetting. getBookTime and appointCourse read the current user and
 * token on each call and pass them, with the cached group id, to the model. Each request goes
 * through subscribe so the RxPresenter base holds its Disposable, and results reach the view
 * through ModelCallBack.
 */
package com.brilafen.student.appointment.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.appointment.entity.BookTimeEntity;
import com.brilafen.student.appointment.entity.CategoryEntity;
import com.brilafen.student.appointment.entity.GradeEntity;
import com.brilafen.student.appointment.entity.GroupEntity;
import com.brilafen.student.appointment.model.TimeModel;
import com.brilafen.student.appointment.presenter.contact.TimeContact;
import com.brilafen.student.course.entity.CourseEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

public class TimePresenter extends RxPresenter<TimeContact.IView,TimeModel> implements TimeContact.IPresenter {

  /**
   * Read once in the constructor, so later changes to the GlobalSetting selection are not seen by
   * this instance; any of the three may be null.
   */
  private GroupEntity groupEntity;
  private GradeEntity gradeEntity;
  private CategoryEntity categoryEntity;

  public TimePresenter(){
    mModel=new TimeModel();
    groupEntity=GlobalSetting.getFDGroup();
    gradeEntity=GlobalSetting.getFDGrade();
    categoryEntity=GlobalSetting.getFdDanceCategory();
  }

  @Override
  public void getBookTime(int nowYear) {
    UserEntity userEntity= GlobalSetting.getUserInfo();
    String userToken=GlobalSetting.getFdUserToken();
    // With no cached group or no logged-in user, the request is skipped and the view gets no
    // callback at all.
    if(groupEntity!=null && userEntity!=null) {
      // The literal 1 fills the model's uType slot.
      subscribe(mModel.getBookTime(userEntity.getUid(),groupEntity.getId(),1,userToken,nowYear, new ModelCallBack<BookTimeEntity>() {
        @Override
        public void onSuccess(BookTimeEntity result) {
          // A null result, or one without time data, is dropped silently, so the view keeps its
          // previous state.
          if(result!=null&&result.getTime_data()!=null)
          mView.showBookTime(result);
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
  }

  @Override
  public void appointCourse(int time) {
    UserEntity userEntity= GlobalSetting.getUserInfo();
    String userToken=GlobalSetting.getFdUserToken();
    if(groupEntity!=null && userEntity!=null) {
      subscribe(mModel.appointCourse(userEntity.getUid(),userToken,groupEntity.getId(),1,time, new ModelCallBack<CourseEntity>() {
        @Override
        public void onSuccess(CourseEntity result) {
          mView.showAppoinSuccess(result);
        }

        @Override
        public void onError(String msg) {
          mView.showError(msg);
        }

        @Override
        public void onApiException(ApiException e) {
          // The API error message is parsed as a JSON RespMsgEntity. When that yields null, an
          // empty entity is passed instead, so showAppointFail never receives null.
          RespMsgEntity entity= JsonParseUtil.fromJsonObject(e.getMessage(),RespMsgEntity.class);
          if(entity==null){
            entity=new RespMsgEntity();
          }
          mView.showAppointFail(entity,e);
        }
      }));
    }
  }

  @Override
  public void getContent() {
    // Replays the cached selection without a request; any of the three values may be null.
    mView.showContent(categoryEntity,gradeEntity,groupEntity);
  }
}
