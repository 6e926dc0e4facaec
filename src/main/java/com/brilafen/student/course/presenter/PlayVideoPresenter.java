/*
 * Declares the video player presenter with no constructor, so this class never assigns mModel.
 */
package com.brilafen.student.course.presenter;

import com.brilafen.mvp.presenter.RxPresenter;
import com.brilafen.student.course.model.PlayVideoModel;
import com.brilafen.student.course.presenter.contact.PlayVideoContact;

public class PlayVideoPresenter extends RxPresenter<PlayVideoContact.IView, PlayVideoModel> implements PlayVideoContact.IPresenter{
}
