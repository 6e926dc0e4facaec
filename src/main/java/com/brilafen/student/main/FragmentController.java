/*
 * Maps a tag string to a new instance of the matching screen fragment. TAGS lists four tags: home,
 * training plan, food and profile. OPEN_TAG can be built but is not in TAGS.
 */
package com.brilafen.student.main;

import androidx.fragment.app.Fragment;

import com.brilafen.student.food.ui.FoodFragment;
import com.brilafen.student.main.ui.HomeFragment;
import com.brilafen.student.open.ui.OpenFragment;
import com.brilafen.student.profile.ui.ProfileFragment;
import com.brilafen.student.trainingplan.ui.TrainingPlanFragment;

public class FragmentController {

    public static final String HOME_TAG = "home_tag";
    public static final String FOOD_TAG = "food_tag";
    public static final String PROFILE_TAG = "profile_tag";
    public static final String BASIC_TAG = "basic_tag";
    public static final String COURSE_TAG = "course_tag";
    public static final String TRAINING_PLAN_TAG = "training_plan_tag";
    public static final String OPEN_TAG = "open_tag";

    /**
     * Each call builds a fresh fragment. Tags with no case, such as BASIC_TAG and COURSE_TAG,
     * return null. A null tag throws NullPointerException, because a switch on a String calls
     * hashCode.
     */
    public static Fragment newInstance(String tag) {
        switch (tag) {
            case HOME_TAG:
                return new HomeFragment();
            case TRAINING_PLAN_TAG:
                return new TrainingPlanFragment();
            case FOOD_TAG:
                return new FoodFragment();
            case PROFILE_TAG:
                return new ProfileFragment();
            case OPEN_TAG:
                return new OpenFragment();
        }
        return null;
    }

    public static final String[] TAGS = new String[]{HOME_TAG, TRAINING_PLAN_TAG, FOOD_TAG, PROFILE_TAG};

}
