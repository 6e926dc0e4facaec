/*
 * Loads one course's details and the customer service contact for the course detail screen. Each
 * method asks the model for a request, subscribes it through the base presenter, and sends the
 * success value to one view method. Both failure paths show an error message. Neither method reads
 * a uid or token.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.entity.CourseDetailEntity;
import com.brilafen.student.course.model.MyCourseDetailModel;
import com.brilafen.student.course.presenter.contact.MyCourseDetailContact;
import com.brilafen.student.main.entity.CustomerPhoneEntity;

public class MyCourseDetailPresenter extends RxPresenter<MyCourseDetailContact.IView, MyCourseDetailModel> implements MyCourseDetailContact.IPresenter{

    public MyCourseDetailPresenter() {
        mModel = new MyCourseDetailModel();
    }

    @Override
    public void getCourseDetail(int courseId) {
        // courseId is passed as given, with no check here for zero or negative values.
        subscribe(mModel.getCourseDetail(courseId, new ModelCallBack<CourseDetailEntity>() {
            @Override
            public void onSuccess(CourseDetailEntity courseDetailEntity) {
                mView.showCourseDetail(courseDetailEntity);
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
    public void getCustomerPhone() {
        // The model's customer service request feeds callPhone, which receives the whole entity
        // rather than a single number string.
        subscribe(mModel.getCustomerService(new ModelCallBack<CustomerPhoneEntity>() {
            @Override
            public void onSuccess(CustomerPhoneEntity customerPhoneEntity) {
                mView.callPhone(customerPhoneEntity);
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
}
