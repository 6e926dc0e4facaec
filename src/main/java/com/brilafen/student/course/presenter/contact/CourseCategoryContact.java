/*
 * Declares the contracts for a course list screen that can also book a course, fetch a
 * customer-service phone, load an agreement and patch a nickname. The presenter is typed by this
 * IView through IBasePresenter. Model calls return a Disposable, so the caller can dispose a
 * pending request.
 */
package com.brilafen.student.course.presenter.contact;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.course.entity.CourseNewEntity;
import com.brilafen.student.main.entity.AgreementEntity;
import com.brilafen.student.main.entity.CustomerPhoneEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CourseCategoryContact {
    /**
     * appointCourseError receives the whole ApiException rather than a message string.
     * showAgreement and onPatchNickNameSuccess both carry a CourseNewEntity, so a reply can be
     * tied to a course.
     */
    public interface IView extends IBaseView {

        void showError(String msg);

        void showCourseList(List<CourseNewEntity> courseList);

        /**
         * 预约成功
         */
        void appointCourseSuccess(RespMsgEntity entity);

        /**
         * 预约失败
         */
        void appointCourseError(ApiException exception);

        /**
         * 获取客服电话回调
         */
        void callPhone(CustomerPhoneEntity customerPhoneEntity);

        /**
         * 显示协议
         */
        void showAgreement(AgreementEntity entity, CourseNewEntity course);

        /**
         * 填写昵称成功返回
         */
        void onPatchNickNameSuccess(CourseNewEntity course);

    }

    /**
     * getCourseList and appointCourse need id and tkStr, while getCustomerService and getAgreement
     * take only a callback.
     */
    public interface IModel extends IBaseModel {
        /**
         * Takes the same pageNum, pageSize and type as the presenter's getCourseList, plus id and
         * tkStr.
         */
        Disposable getCourseList(String id, String tkStr,
                                 int pageNum, int pageSize, int type,
                                 ModelCallBack<List<CourseNewEntity>> callBack);

        /**
         * 预约
         */
        Disposable appointCourse(int courseId, int teacherId, String id, String tkStr,
                                 ModelCallBack<RespMsgEntity> callBack);

        /**
         * 获取客服联系方式
         */
        Disposable getCustomerService(ModelCallBack<CustomerPhoneEntity> callBack);

        /**
         * 获取协议
         */
        Disposable getAgreement(ModelCallBack<AgreementEntity> callBack);
    }

    /**
     * None of these methods take id or tkStr, so the presenter supplies them for the model calls.
     * getAgreement and patchUserInfo receive a course that can be handed back through
     * showAgreement and onPatchNickNameSuccess.
     */
    public interface IPresenter extends IBasePresenter<IView> {
        /**
         * 获取课程列表
         *
         * @param pageNum  页数
         * @param pageSize 页大小
         */
        void getCourseList(int pageNum, int pageSize, int type);

        /**
         * 预约
         *
         * @param courseId 课程id
         * @param teacherId 老师id
         */
        void appointCourse(int courseId, int teacherId);


        /**
         * 获取客服联系方式
         */
        void getCustomerPhone();

        /**
         * 获取协议
         *
         */
        void getAgreement(CourseNewEntity course);

        /**
         * nickname
         *
         * @param nickName nickname
         */
        void patchUserInfo(String nickName, CourseNewEntity course);
    }
}
