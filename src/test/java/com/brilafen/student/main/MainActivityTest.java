/*
 * Launches the app through AppDriver and checks which fragment MainActivity shows, first after
 * tapping each bottom tab and then after FDEventBus actions that other screens post. The private
 * helper reports the fragment that is currently visible in the activity's fragment manager. Every
 * assertion passes app.screen() as its message, so a failure prints the current screen.
 */
package com.brilafen.student.main;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brilafen.student.AppDriver;
import com.brilafen.student.food.ui.FoodFragment;
import com.brilafen.student.main.ui.HomeFragment;
import com.brilafen.student.main.ui.MainActivity;
import com.brilafen.student.profile.ui.AuthorizeLoginActivity;
import com.brilafen.student.profile.ui.ProfileFragment;
import com.brilafen.student.trainingplan.ui.TrainingPlanFragment;
import com.brilafen.student.util.eventbus.FDEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first fragment that reports itself visible, or null when none does; a null then
     * fails the instanceof check instead of throwing.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnTheHomeTabAndEachTabShowsItsFragment() {
        AppDriver app = new AppDriver().launch();
        MainActivity main = app.top(MainActivity.class);
        assertTrue(app.screen(), shown(main) instanceof HomeFragment);

        app.tap("tab_training_plan");
        assertTrue(app.screen(), shown(main) instanceof TrainingPlanFragment);
        app.tap("tab_food");
        assertTrue(app.screen(), shown(main) instanceof FoodFragment);
        app.tap("tab_profile");
        assertTrue(app.screen(), shown(main) instanceof ProfileFragment);
        app.tap("tab_home");
        assertTrue(app.screen(), shown(main) instanceof HomeFragment);
    }

    @Test
    public void actionsPostedByOtherScreensSwitchTabsAndOpenLogin() {
        AppDriver app = new AppDriver().launch();
        MainActivity main = app.top(MainActivity.class);

        // The action is posted straight onto the bus, as another screen would, and the driver
        // settles before the check.
        FDEventBus.postEvent(FDEventBus.ACTION_TO_TAB_TRAINING_PLAN);
        app.settle();
        assertTrue(app.screen(), shown(main) instanceof TrainingPlanFragment);

        FDEventBus.postEvent(FDEventBus.ACTION_LOGIN);
        app.settle();
        app.top(AuthorizeLoginActivity.class);
    }
}
