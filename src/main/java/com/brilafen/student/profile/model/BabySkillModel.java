/*
 * Empty model for the skill screen; skill updates go through BabyInfoModel.
 */
package com.brilafen.student.profile.model;

import com.brilafen.student.profile.presenter.contact.BabySkillContact;

public class BabySkillModel implements BabySkillContact.IModel {
}
