/*
 * Backs the record image viewer. deleteImage reads the stored uid (empty when no user is stored)
 * and token, subscribes the model's delete request, and on success tells the view which list
 * position to remove. getList and getImageList are local helpers that make no request and touch no
 * shared state.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.course.entity.SnapshotsEntity;
import com.brilafen.student.course.model.RecordCheckImageModel;
import com.brilafen.student.course.presenter.contact.RecordCheckImageContract;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordCheckImagePresenter extends RxPresenter<RecordCheckImageContract.IView, RecordCheckImageModel> implements RecordCheckImageContract.IPresenter{

    public RecordCheckImagePresenter() {
        mModel = new RecordCheckImageModel();
    }


    /**
     * Builds a new list of six fixed snapshot URLs on every call; nothing is fetched.
     */
    public List<SnapshotsEntity> getList() {
        List<SnapshotsEntity> list = new ArrayList<>();
        list.add(new SnapshotsEntity("http://images.example/ugc/image/1567980928671287522gikcm8b8.jpg"));
        list.add(new SnapshotsEntity("http://images.example/ugc/image/1563436674921409740v7ivfkow.jpg"));
        list.add(new SnapshotsEntity("http://images.example/ugc/image/1563421232120353516l666e5r2.jpg"));
        list.add(new SnapshotsEntity("http://images.example/ugc/image/156759810383156639565nfg83g.jpg"));
        list.add(new SnapshotsEntity("http://images.example/ugc/image/1563613255478758095129o6xyk.jpg"));
        list.add(new SnapshotsEntity("http://images.example/ugc/image/1566986814661957375nqiulikt.jpg"));
        return list;
    }


    @Override
    public void deleteImage(int recordId, String snapshots, int position) {
        UserEntity userInfo = GlobalSetting.getUserInfo();
        String token = GlobalSetting.getFdUserToken();
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUid();
        }
        subscribe(mModel.deleteImage(uid, token, recordId, snapshots,new ModelCallBack<RespMsgEntity>() {
            @Override
            public void onSuccess(RespMsgEntity respMsgEntity) {
                // The response body is not used; success alone drives the removal.
                mView.deleteSuccess(position);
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

    // Non-type-1 images first, then type-1 images, each group in reverse order
    public List<SnapshotsEntity> getImageList(List<SnapshotsEntity> list) {
        List<SnapshotsEntity> list1 = new ArrayList<>();
        List<SnapshotsEntity> list2 = new ArrayList<>();
        List<SnapshotsEntity> list3 = new ArrayList<>();
        // A null input yields an empty list, never null.
        if (list != null) {
            for (SnapshotsEntity item : list) {
                if (item.getType() == 1) {
                    list2.add(item);
                }else {
                    list1.add(item);
                }
            }
            // Example: for types A=1, B=2, C=1, D=0, list1 is B,D and list2 is A,C. After
            // reversing each group, the result is D,B,C,A.
            Collections.reverse(list1);
            Collections.reverse(list2);

            list3.addAll(list1);
            list3.addAll(list2);
        }

        return list3;
    }
}
