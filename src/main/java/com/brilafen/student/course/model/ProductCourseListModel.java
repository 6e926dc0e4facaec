/*
 * Fetches one page of ScheduleCourseEntity items for a product tab and course type and passes the
 * list to a ModelCallBack. It calls the same getPlanByDetailId endpoint that
 * SummaryDetailItemModel uses, but fills the second and third arguments instead of the first. Both
 * consumers skip their work when callBack is null.
 */
package com.brilafen.student.course.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.rx.ObserverMapper;
import com.brilafen.student.course.entity.ScheduleCourseEntity;
import com.brilafen.student.course.presenter.contact.ProductCourseListContact;
import com.brilafen.student.net.HttpApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.util.List;

public class ProductCourseListModel implements ProductCourseListContact.IModel {
    @Override
    public Disposable getProductCourseList(int tabId, int courseTypeId,int page,int pageSize, final ModelCallBack<List<ScheduleCourseEntity>> callBack) {
        // The ints become strings: tabId 3 and courseTypeId 7 with page 2 and pageSize 10 send
        // getPlanByDetailId(null, "3", "7", 1, 2, 10), so the detail id slot stays null.
        return HttpApi.getStudentApi().getPlanByDetailId(null,String.valueOf(tabId),String.valueOf(courseTypeId),1,page,pageSize)
                .compose(ObserverMapper.rxSchedulerHelper())
                .compose(ObserverMapper.<List<ScheduleCourseEntity>>transformerRaw())
                .subscribe(new Consumer<List<ScheduleCourseEntity>>() {
                    @Override
                    public void accept(List<ScheduleCourseEntity> scheduleCourseEntities) throws Exception {
                        if (callBack != null){
                            callBack.onSuccess(scheduleCourseEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callBack == null) {
                            return;
                        }
                        // ConnectException maps to a fixed message, ApiException reaches
                        // onApiException unchanged, and anything else forwards its possibly null
                        // message.
                        if (throwable instanceof ConnectException) {
                            callBack.onError("当前网络不可用,请检查你的网络设置");
                        } else if (throwable instanceof ApiException) {
                            callBack.onApiException((ApiException) throwable);
                        } else {
                            callBack.onError(throwable.getMessage());
                        }
                    }
                });
    }
}
