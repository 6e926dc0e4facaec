/*
 * Contracts for the base skill screen: the model adds nothing, the view shows the user, errors and
 * a success message, and the presenter loads and patches the skill text.
 */
package com.brilafen.student.profile.presenter.contact;

import com.brilafen.mvp.model.IBaseModel;
import com.brilafen.mvp.presenter.IBasePresenter;
import com.brilafen.mvp.view.IBaseView;
import com.brilafen.student.profile.entity.UserEntity;

public class BabySkillContact {

    public interface IModel extends IBaseModel{}

    public interface IView extends IBaseView{
        void showError(String msg);
        void showBabySkill(UserEntity babySkill);
        void showPatchSuccess(String msg);
    }

    public interface IPresenter extends IBasePresenter<IView>{
        void getBabySkill();
        void patchSkill(String babySkill);
    }
}
