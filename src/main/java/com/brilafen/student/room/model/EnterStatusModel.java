package com.brilafen.student.room.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.student.net.HttpApi;
import com.brilafen.student.room.entity.QuitEntity;
import com.brilafen.student.room.presenter.contact.EnterStatusContact;

import io.reactivex.disposables.Disposable;

/**
 * Model for putting the other device out of the class: the backend logs that device's entry out
 * and answers the RTM parameters to tell it.
 */
public class EnterStatusModel implements EnterStatusContact.IModel {

    @Override
    public Disposable getQuitParams(String uid, String token, int id, ModelCallBack<QuitEntity> callBack) {
        // The id is the schedule id from the contract. The API takes it first, ahead of uid and
        // token.
        return RoomModel.request(HttpApi.getStudentApi().setEntryLogout(id, uid, token), callBack);
    }
}
