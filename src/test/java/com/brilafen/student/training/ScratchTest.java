package com.brilafen.student.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilafen.student.AppDriver;
import com.brilafen.student.GlobalSetting;
import com.brilafen.student.profile.entity.UserEntity;
import com.brilafen.student.trainingplan.ui.BodyDataActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void dump(View v, String ind) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(ind + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static void settle() throws Exception {
        for (int i = 0; i < 40; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
    }

    @Test
    public void bodyData() throws Exception {
        new AppDriver();
        GlobalSetting.setUserInfo(new Gson().fromJson("{\"uid\":\"10086\",\"name\":\"李小舞\",\"stu_status\":2,\"grade\":21}", UserEntity.class));
        GlobalSetting.saveToken("tk");
        Activity a = Robolectric.buildActivity(BodyDataActivity.class).setup().get();
        settle();
        dump(a.getWindow().getDecorView(), "");
        a.findViewById(com.brilafen.student.R.id.tv_write_data).performClick();
        settle();
        System.out.println("dialog: " + AppDriver.shownDialog());
        if (AppDriver.shownDialog() != null) dump(AppDriver.shownDialog().getWindow().getDecorView(), "D ");
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        android.app.Dialog d = AppDriver.shownDialog();
        ((android.widget.EditText) d.findViewById(com.brilafen.student.R.id.et_weight)).setText("56.2");
        ((android.widget.EditText) d.findViewById(com.brilafen.student.R.id.et_body_fat)).setText("25");
        d.findViewById(com.brilafen.student.R.id.btn_positive).performClick();
        settle();
        System.out.println("form " + AppDriver.backend().record("GET", "v1/body_data/form"));
        System.out.println("list " + AppDriver.backend().record("GET", "v1/body_data/list"));
        dump(a.getWindow().getDecorView(), "");
    }

    public static class Host extends androidx.appcompat.app.AppCompatActivity {
        @Override protected void onCreate(android.os.Bundle b) {
            super.onCreate(b);
            setTheme(com.brilafen.student.R.style.AppTheme);
            android.widget.FrameLayout f = new android.widget.FrameLayout(this);
            f.setId(0x7f0affff);
            setContentView(f);
            getSupportFragmentManager().beginTransaction().add(0x7f0affff, new com.brilafen.student.food.ui.FoodFragment()).commitNow();
        }
    }

    @Test
    public void food() throws Exception {
        new AppDriver();
        org.robolectric.android.controller.ActivityController<Host> c = Robolectric.buildActivity(Host.class).setup();
        c.windowFocusChanged(true);
        Activity a = c.get();
        settle();
        dump(a.getWindow().getDecorView(), "");
        android.widget.AutoCompleteTextView t = a.findViewById(com.brilafen.student.R.id.actv_search);
        System.out.println("winvis0 " + t.getWindowVisibility() + " root " + a.getWindow().getDecorView().getViewRootImpl());
        Object vri = a.getWindow().getDecorView().getViewRootImpl();
        java.lang.reflect.Field fav = vri.getClass().getDeclaredField("mAppVisible"); fav.setAccessible(true);
        System.out.println("appVisible " + fav.get(vri));
        ((android.view.ViewRootImpl) vri).dispatchAppVisibility(true);
        settle();
        System.out.println("winvis1 " + t.getWindowVisibility());
        t.requestFocus();
        t.setText("鸡");
        settle();
        for (View r : android.view.WindowManagerGlobal.getInstance().getWindowViews()) { if (r.getClass().getName().contains("Popup")) for (View x : r.getTouchables()) System.out.println("T " + x); }
        for (View r : android.view.WindowManagerGlobal.getInstance().getWindowViews()) { System.out.println("WIN " + r.getClass().getName()); dump(r, "W "); }
        java.lang.reflect.Field fpc = android.widget.AutoCompleteTextView.class.getDeclaredField("mPopupCanBeUpdated"); fpc.setAccessible(true);
        System.out.println("canUpdate " + fpc.get(t) + " enough " + t.enoughToFilter() + " shown " + t.isShown() + " winvis " + t.getWindowVisibility());
        System.out.println("popup " + t.isPopupShowing() + " count " + t.getAdapter().getCount() + " focus " + t.hasFocus() + " wfocus " + t.hasWindowFocus());
    }
}
