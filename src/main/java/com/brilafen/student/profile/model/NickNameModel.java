/*
 * Satisfies the nickname contract's model with one method that sends no request, never calls its
 * callback and returns null instead of a Disposable.
 */
package com.brilafen.student.profile.model;

import com.brilafen.mvp.http.callback.ModelCallBack;
import com.brilafen.student.profile.entity.RespMsgEntity;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.profile.presenter.contact.NickNameContact;

import io.reactivex.disposables.Disposable;

public class NickNameModel implements NickNameContact.IModel {
    @Override
    public Disposable patchStudentInfo(UserEntity entity, ModelCallBack<RespMsgEntity> back) {
        return null;
    }
}
