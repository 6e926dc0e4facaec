/*
 * Fetches the special course list for one series level and shows it through showSpecialCourse. API
 * error text is parsed as a RespMsgEntity JSON body so the server's own message can be shown, with
 * the raw text as fallback.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.course.entity.SummaryDetailEntity;
import com.brilafen.student.course.model.SpecialCourseListModel;
import com.brilafen.student.course.presenter.contact.SpecialCourseListContact;
import com.brilafen.student.profile.entity.RespMsgEntity;

import java.util.List;

public class SpecialCourseListPresenter extends RxPresenter<SpecialCourseListContact.IView, SpecialCourseListModel> implements SpecialCourseListContact.IPresenter {

    public SpecialCourseListPresenter() {
        mModel = new SpecialCourseListModel();
    }

    @Override
    public void getSpecialCourseList(int series_level_id) {
         subscribe(mModel.getSpecialCourseList(series_level_id, new ModelCallBack<List<SummaryDetailEntity>>() {
            @Override
            public void onSuccess(List<SummaryDetailEntity> data) {
                mView.showSpecialCourse(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                // When the body does not parse, msg is null and the raw exception text is shown.
                // Otherwise the parsed message is shown even if it is empty or null, because no
                // emptiness check is made.
                RespMsgEntity msg = JsonParseUtil.fromJsonObject(e.getMessage(), RespMsgEntity.class);
                if (msg == null){
                    mView.showError(e.getMessage());
                }else{
                    mView.showError(msg.getMessage());
                }
            }
        }));
    }
}
