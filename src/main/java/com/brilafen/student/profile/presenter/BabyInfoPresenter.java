/*
 * Drives the baby info screen using the user cached in GlobalSetting, read once at construction.
 * getDanceGrade filters the dance rows off the main thread and hands them to the view's
 * prepareSubmit. updateStudentInfo writes the form fields into the cached user, serializes the
 * rows to JSON and patches the server. It stores the user back to GlobalSetting only when the
 * request succeeds.
 */
package com.brilafen.student.profile.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.mvp.utils.json.JsonParseUtil;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.DanceStatusEntity;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.model.BabyInfoModel;
import com.brilafen.student.profile.presenter.contact.BabyInfoContact;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BabyInfoPresenter extends RxPresenter<BabyInfoContact.IView,BabyInfoModel>
        implements BabyInfoContact.IPresenter{

    /**
     * May be null; showUserInfo checks for that before showing it.
     */
    private UserEntity userEntity ;

    public BabyInfoPresenter(){
        mModel = new BabyInfoModel();
        this.userEntity = GlobalSetting.getUserInfo();
    }

    @Override
    public void updateStudentInfo(String name, int birthday, int sex, int dance_age, List<DanceStatusEntity> statusEntities) {

        // The cached object is changed before the request is sent; it is written back to
        // GlobalSetting only in onSuccess.
        userEntity.setSex(sex);
        userEntity.setName(name);
        userEntity.setBirthday(birthday);
        userEntity.setDance_age(dance_age);
        // The rows are stored as a JSON array string in dance_grades, which the model sends as it
        // is.
        String grades = JsonParseUtil.toJsonArray(statusEntities);
        userEntity.setDance_grades(grades);

        // The request's Disposable is handed to the base presenter's subscribe.
        subscribe(mModel.patchStudentInfo(userEntity, new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity data) {
                GlobalSetting.setUserInfo(userEntity);
                mView.onSuccess(data.getMessage());
            }

            @Override
            public void onError(String msg) {
                mView.onError(msg);
            }

            @Override
            public void onApiException(ApiException e) {
                mView.onError(e.getMessage());
            }
        }));
    }

    public void showUserInfo() {
        if(userEntity !=null){
            mView.showDefaultInfo(userEntity);
        }
    }

    // drops rows where no dance, series or grade was chosen
    public void getDanceGrade(final List<DanceStatusEntity> statusEntities){

        Observable<List<DanceStatusEntity>> observable = Observable.create(new ObservableOnSubscribe<List<DanceStatusEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DanceStatusEntity>> e) throws Exception {
                List<DanceStatusEntity> tmp = new ArrayList<>();
                for(DanceStatusEntity entity : statusEntities){
                    // Example: a row with only a grade picked is kept, while a row with all three
                    // null is skipped.
                    if(entity.getDances() ==null&&entity.getSeries() ==null&&entity.getGrade()==null){
                        continue;
                    }
                    tmp.add(entity);
                }
                e.onNext(tmp);
            }
        });

        DisposableObserver<List<DanceStatusEntity>> observer =new DisposableObserver<List<DanceStatusEntity>>() {

            @Override
            public void onNext(List<DanceStatusEntity> statusEntities) {
                mView.prepareSubmit(statusEntities);
            }
            @Override
            public void onError(Throwable e) {
                mView.onError(e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        };
        // Filtering runs on the io scheduler, and the result reaches the view on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns true only when the name equals one of the two full class names; null gives false.
     */
    public boolean toBabySkillPage(String clazz) {
        return clazz!=null && (clazz.equals("com.brilafen.student.profile.ui.BabySkillActivity")
                || clazz.equals("com.brilafen.student.appointment.ui.CategoryActivity"));
    }
}
