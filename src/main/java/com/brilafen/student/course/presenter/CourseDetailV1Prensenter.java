/*
 * Loads a course's description for the detail screen. getCourseInfo calls
 * CourseDetailV1Model.getCourseInfo and shows either the result or an error text in the view.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.CourseInfoEntity;
import com.brilafen.student.course.model.CourseDetailV1Model;
import com.brilafen.student.course.presenter.contact.CourseDetailV1Contact;

public class CourseDetailV1Prensenter extends RxPresenter<CourseDetailV1Contact.IView, CourseDetailV1Model>
       implements CourseDetailV1Contact.IPresenter {

   public CourseDetailV1Prensenter() {
      mModel = new CourseDetailV1Model();
   }

   @Override
   public void getCourseInfo(int courseId) {
      // Only the course id is sent; no user id or token.
      subscribe(mModel.getCourseInfo(courseId, new ModelCallBack<CourseInfoEntity>() {
         @Override
         public void onSuccess(CourseInfoEntity courseInfoEntity) {
            // A successful call with a null body is treated as an error. This means showCourseDesc
            // is only ever called with a non-null entity, and the view receives the fixed text
            // "empty course info".
            if(courseInfoEntity == null){
               mView.showError("empty course info");
               return;
            }
            mView.showCourseDesc(courseInfoEntity);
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
