package com.brilafen.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import com.tencent.mm.host.WeChatHost;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

/**
 * Runs the app as a device would inside a Robolectric test: the backend stand-in, the launcher
 * from the manifest, each activity the app starts (one task, singleTask honoured), back, taps by
 * id name or visible text, typing, and waiting until requests and the main looper are done. The
 * WeChat app's stand-in is installed and answers what the app sends it.
 */
public class AppDriver {
    /**
     * One server for the whole JVM: later drivers reset it instead of starting another.
     */
    private static BackendServer backend;
    /** The driver last made: its screens are closed when the next one starts. */
    private static AppDriver current;

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> requestIntents = new ArrayList<>();
    // Robolectric logs each start in both of its lists (for result and plain): one is opened, the
    // other dropped.
    private final List<Intent> outside = new ArrayList<>();
    // The requests for a result among them that no answer has reached yet, and the screens that asked.
    private final List<Intent> waiting = new ArrayList<>();
    private final List<Activity> waitingScreens = new ArrayList<>();
    /**
     * How many toasts screen() has already reported, so each new toast is printed once.
     */
    private int toastsSeen;

    /** The backend stand-in, started once a JVM with its data files read anew for each driver. */
    public static BackendServer backend() {
        return backend;
    }

    public AppDriver() {
        // An earlier run's screens would go on hearing the app's events (FDEventBus) and start screens.
        if (current != null) {
            current.close();
        }
        current = this;
        // The device's clock zone: the school and its students are in China, as the data's times.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            if (backend == null) {
                backend = BackendServer.startDefault();
            } else {
                backend.reset();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Toasts and dialogs are kept statically, so an earlier driver's would otherwise be found
        // by shownDialog() and screen().
        ShadowToast.reset();
        ShadowDialog.reset();

        // Installing this package lets resolveActivity find a target for the app's requests to it,
        // which open() then answers.
        shadowOf(app.getPackageManager()).installPackage(WeChatHost.packageInfo());
        grantInstallPermissions();
    }

    // Android's normal permissions (granted when the app is installed; only dangerous ones are asked
    // of the user), as far as the manifest asks for them. Robolectric knows no platform permissions.
    private static final String[] NORMAL_PERMISSIONS = {"android.permission.INTERNET",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN"};

    private void grantInstallPermissions() {
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none; that counts as an
            // empty list.
            List<String> asked = java.util.Arrays.asList(requested == null ? new String[0] : requested);
            for (String permission : NORMAL_PERMISSIONS) {
                if (asked.contains(permission)) {
                    shadowOf(app).grantPermissions(permission);
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the manifest's launcher activity. */
    public AppDriver launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // The first launcher match is used; a manifest with no launcher activity makes get(0)
        // throw.
        main.setClassName(app, found.get(0).activityInfo.name);
        // -1 means no result is expected, so finishAt never sends one back.
        open(main, -1, null);
        return settle();
    }

    private static void unsubscribe(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private void close() {
        // Top down, as back would close them.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isDestroyed()) {
                // finish() first, so the app's onPause and onDestroy see isFinishing().
                activity.finish();
                try {
                    stack.get(i).pause().stop().destroy();
                } catch (RuntimeException e) {
                    System.out.println("[driver] closing " + activity.getClass().getSimpleName() + ": " + e);
                }
                // a screen whose closing failed must not go on hearing the app's events
                unsubscribe(activity);
                if (activity instanceof FragmentActivity) {
                    for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                        unsubscribe(fragment);
                        // Only an added fragment is asked for its child fragments.
                        for (Fragment child : fragment.isAdded() ? fragment.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                            unsubscribe(child);
                        }
                    }
                }
            }
        }
        // The three lists run in parallel by index and are always cleared together.
        stack.clear();
        requestCodes.clear();
        requestIntents.clear();
        waiting.clear();
        waitingScreens.clear();
    }

    public Activity top() {
        // Throws on an empty stack; check closed() first.
        return stack.get(stack.size() - 1).get();
    }

    /** True when no screen of the app is left (the last one was closed). */
    public boolean closed() {
        return stack.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity top = top();
        if (!type.isInstance(top)) {
            throw new AssertionError("on " + top.getClass().getSimpleName() + ", not " + type.getSimpleName() + "\n" + screen());
        }
        return (T) top;
    }

    /** Waits until no request is running and the main looper is idle, then follows started activities. */
    public AppDriver settle() {
        // A wall-clock limit of 15 s. A run that never goes quiet returns without failing.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        // Eight quiet rounds in a row are needed, about 8 × 15 ms = 120 ms. A response can still
        // be on its way from an HTTP thread while the looper looks idle.
        while (quiet < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            if (moved || runningCalls() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                // Gives HTTP threads time to finish and post their callbacks to the main looper.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    private static int runningCalls() {
        try {
            Field field = Class.forName("com.brilafen.student.net.HttpApi").getDeclaredField("mOkHttpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // 0 before the client exists, or when the field cannot be read. Queued calls that have
            // not started are not counted.
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // Opens what the app started and drops what it finished; true when the stack changed.
    private boolean follow() {
        boolean moved = false;
        // From the top down, so removing index i leaves the lower indexes valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                finishAt(i);
                moved = true;
            }
        }
        // Robolectric logs each start twice (with its request code, and in the app's list: the same
        // Intent), newest first: each is opened once, in the order the app started them.
        List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
        // Taken before anything opens: results for these starts go back to this screen.
        Activity starter = stack.isEmpty() ? null : top();
        ShadowActivity.IntentForResult started;
        while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            // Inserting at 0 turns Robolectric's newest-first order into the order the app started
            // them.
            starts.add(0, started);
        }
        List<Intent> fromApp = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            fromApp.add(0, intent);
        }
        for (ShadowActivity.IntentForResult start : starts) {
            // Removes by the same Intent object, so a start for a result is not opened a second
            // time as a plain start.
            fromApp.remove(start.intent);
            open(start.intent, start.requestCode, starter);
            moved = true;
        }
        for (Intent intent : fromApp) {
            // Plain starts expect no result.
            open(intent, -1, null);
            moved = true;
        }
        return moved;
    }

    private void finishAt(int i) {
        // Same index in all three parallel lists.
        ActivityController<? extends Activity> done = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        Intent requestIntent = requestIntents.remove(i);
        Activity activity = done.get();
        // As Android orders it: the finished one pauses, the one below comes back, then the
        // finished one stops and is destroyed.
        if (!activity.isDestroyed()) {
            done.pause();
        }
        // Only when the finished screen was the top one and a screen is left below it. That screen
        // gets the result and comes back.
        if (i == stack.size() && !stack.isEmpty()) {
            if (requestCode >= 0) {
                ShadowActivity finished = shadowOf(activity);
                // Sends back the intent as the app started it, kept before open() filled in its
                // component.
                shadowOf(top()).receiveResult(requestIntent, finished.getResultCode(), finished.getResultIntent());
            }
            // The screen below was stopped when this one opened, so it restarts as well as
            // resumes.
            stack.get(stack.size() - 1).restart().resume();
            showWindow(stack.get(stack.size() - 1));
        }
        if (!activity.isDestroyed()) {
            done.stop().destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode, Activity starter) {
        // Copied before the component is set, so outside() and results see what the app sent.
        Intent requestIntent = new Intent(intent);
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("[driver] no activity for " + intent);
                goneOutside(requestIntent, requestCode, starter);
                return;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        String name = intent.getComponent().getClassName();
        // Checked after resolving and before the package check. These requests are answered here
        // and never show up in outside().
        if (WeChatHost.isRequest(intent)) {
            WeChatHost.answer(app, intent);
            return;
        }
        if (!intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("[driver] outside app: " + intent);
            goneOutside(requestIntent, requestCode, starter);
            return;
        }
        for (int i = 0; i < stack.size(); i++) {
            // Only a manifest singleTask reuses the screen. Every other launch mode, singleTop
            // included, opens a new instance.
            if (stack.get(i).get().getClass().getName().equals(name) && launchMode(name) == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (stack.size() > i + 1) {
                    stack.get(stack.size() - 1).get().finish();
                    // Each finishAt resumes the screen below it, so the reused screen ends up in
                    // front before it gets the new intent.
                    finishAt(stack.size() - 1);
                }
                stack.get(i).newIntent(intent);
                return;
            }
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                // Android's order: the old top pauses, the new one is created and resumed, then
                // the old one stops.
                stack.get(stack.size() - 1).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // Pushed before setup, so starts made during the new screen's onCreate are read from
            // it as top().
            stack.add(controller);
            requestCodes.add(requestCode);
            requestIntents.add(requestIntent);
            controller.setup();
            showWindow(controller);
            if (!stack.isEmpty() && stack.size() > 1) {
                stack.get(stack.size() - 2).stop();
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError("missing activity " + name, e);
        }
    }

    private void goneOutside(Intent requestIntent, int requestCode, Activity starter) {
        outside.add(requestIntent);
        // Only a start for a result with a known starter waits for answer(). Plain starts are only
        // logged.
        if (requestCode >= 0 && starter != null) {
            waiting.add(requestIntent);
            waitingScreens.add(starter);
        }
    }

    // As the window manager does for the activity in front: its window is visible and has focus
    // (drop-downs such as an AutoCompleteTextView's show only then).
    private static void showWindow(ActivityController<? extends Activity> controller) {
        View decor = controller.get().getWindow().getDecorView();
        // The view root is null until the window is attached.
        if (decor.getViewRootImpl() != null) {
            decor.getViewRootImpl().dispatchAppVisibility(true);
        }
        controller.windowFocusChanged(true);
    }

    private int launchMode(String name) {
        for (ActivityInfo info : packageActivities()) {
            if (info.name.equals(name)) {
                return info.launchMode;
            }
        }
        // An activity not listed in the manifest counts as standard.
        return ActivityInfo.LAUNCH_MULTIPLE;
    }

    private ActivityInfo[] packageActivities() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * What the app started outside itself (the dialer, the camera, the gallery...), oldest first:
     * a test checks it, or answers a request for a result with shadowOf(top()).receiveResult(...).
     */
    public List<Intent> outside() {
        return outside;
    }

    /**
     * Answers the newest request for a result with this action that went outside the app and is
     * still waiting (the gallery's pick, the barcode scanner's scan) as that app does: RESULT_OK
     * with this data, to the screen that asked (its onActivityResult).
     */
    public AppDriver answer(String action, Intent data) {
        // Newest first, so with two waiting picks the later one is answered. Both parallel lists
        // lose the same index.
        for (int i = waiting.size() - 1; i >= 0; i--) {
            if (action.equals(waiting.get(i).getAction())) {
                Intent request = waiting.remove(i);
                Activity screen = waitingScreens.remove(i);
                if (screen.isDestroyed()) {
                    throw new AssertionError(screen.getClass().getSimpleName() + " that asked for " + action + " is closed");
                }
                shadowOf(screen).receiveResult(request, Activity.RESULT_OK, data);
                return settle();
            }
        }
        throw new AssertionError("no request for " + action + " is waiting\n" + screen());
    }

    public AppDriver back() {
        Dialog dialog = shownDialog();
        if (dialog != null) {
            // A shown dialog takes back before the activity, as on a device.
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        return settle();
    }

    /**
     * Clicks the view with this id name, or else the one showing this text (a pop-up's first, as a
     * drop-down's, then a dialog's). A view that neither it nor a view around it takes clicks gets
     * a finger's touch at its centre instead, down and up through its window (an activity's
     * onTouchEvent gets what no view handles).
     */
    public AppDriver tap(String idOrText) {
        View view = find(idOrText);
        View found = view;
        // Climbs to the nearest clickable ancestor. The walk stops at the window root, whose
        // parent is not a View.
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            // a row of a list (a drop-down's, a ListView's) is tapped as the list does it
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return settle();
            }
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no view '" + idOrText + "'\n" + screen());
        }
        // A person's taps are more than FDUtil's half second apart; a test's come at once.
        try {
            Field lastClick = Class.forName("com.brilafen.student.util.FDUtil").getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The click goes to the clickable ancestor. The touch goes to the view that was found, so
        // it lands at that view's own centre.
        if (view.isClickable()) {
            view.performClick();
        } else {
            stroke(found, 0, 0);
        }
        return settle();
    }

    /**
     * A finger drags on the view from its centre, dy pixels down (a list is pulled to refresh) or
     * up (dy < 0: the list scrolls on), through its window.
     */
    public AppDriver drag(String idOrText, int dy) {
        View view = find(idOrText);
        if (view == null) {
            throw new AssertionError("no view '" + idOrText + "'\n" + screen());
        }
        stroke(view, dy, 10);
        return settle();
    }

    // A finger down at the view's centre, moving dy pixels in that many steps, then up, through
    // its window: a touch is a stroke of no steps.
    private static void stroke(View view, int dy, int steps) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates, which is where the root dispatches.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy = 100 and 10 steps, moves go to y+10, y+20 … y+100, 20 ms apart, and up comes at
        // now+250. With 0 steps the loop never divides by zero: down, then up 50 ms later at the
        // same point.
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / (float) steps, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * steps + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Turns the wheel (a NumberPicker: its tag, as a date picker's year, month, day, or its id
     * name, or the value it shows) to this value as a person's scroll ends there: the picker tells
     * its OnValueChangeListener.
     */
    public AppDriver turn(String wheel, int value) {
        View view = null;
        // A tag is only taken from a shown view, front window first. Otherwise the search falls
        // back to id name or text.
        for (View root : roots()) {
            view = root.findViewWithTag(wheel);
            if (view != null && view.isShown()) {
                break;
            }
            view = null;
        }
        if (view == null) {
            view = find(wheel);
        }
        // the value shown is the wheel's own text field
        if (view != null && !(view instanceof NumberPicker) && view.getParent() instanceof NumberPicker) {
            view = (View) view.getParent();
        }
        if (!(view instanceof NumberPicker)) {
            throw new AssertionError("no wheel '" + wheel + "'\n" + screen());
        }
        NumberPicker picker = (NumberPicker) view;
        // Out-of-range values fail here, before the picker can clamp or wrap them.
        if (value < picker.getMinValue() || value > picker.getMaxValue()) {
            throw new AssertionError("wheel '" + wheel + "' turns from " + picker.getMinValue() + " to " + picker.getMaxValue() + ", not to " + value);
        }
        try {
            // NumberPicker's own step when a scroll or fling stops at a value (private; no public call notifies)
            Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            setValue.setAccessible(true);
            // true makes the picker call its OnValueChangeListener, as a finished scroll does.
            setValue.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return settle();
    }

    public AppDriver type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no text field '" + id + "'\n" + screen());
        }
        // Focus first, as a person's typing begins, so focus listeners run before the text
        // changes.
        view.requestFocus();
        ((EditText) view).setText(text);
        return settle();
    }

    public View find(String idOrText) {
        List<View> roots = roots();
        // 0 when no id has this name, and then only text is matched.
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        // Front window first, and in each window id before text. A text match in a pop-up wins
        // over an id match behind it.
        for (View root : roots) {
            View found = id != 0 ? findShown(root, id) : null;
            if (found == null) {
                found = findText(root, idOrText);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The windows a tap reaches, the front one first: pop-ups, a shown dialog, the top activity. */
    private List<View> roots() {
        // popups() returns a new list, so adding to it is fine.
        List<View> roots = popups();
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static View findShown(View view, int id) {
        // A hidden view hides its whole subtree. The first match in depth-first child order wins.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Exact match: no trimming or case folding.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows of the pop-ups shown (drop-downs, pop-up menus). */
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // A prefix match, so PopupWindow's nested window classes count too.
            if (window.getClass().getName().startsWith(PopupWindow.class.getName()) && window.isShown()) {
                popups.add(window);
            }
        }
        return popups;
    }

    /** The dialog shown last that is still showing (one over another: the top one). */
    public static Dialog shownDialog() {
        // The shadow also keeps dismissed dialogs. The newest one still showing is the front one.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The screen as text: the activity, a shown dialog, each visible text with its id, new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        texts(top().getWindow().getDecorView(), out);
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("-- dialog ").append(dialog.getClass().getSimpleName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        for (View popup : popups()) {
            out.append("-- pop-up\n");
            texts(popup, out);
        }
        // Shown once per new toast count. If three toasts came since the last call, only the
        // latest text is printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
        }
        return out.toString();
    }

    /** True when a visible view of the screen (or its dialog) shows this text. */
    public boolean shows(String text) {
        return find(text) != null;
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Ids of 0 or below are not resources. A positive id with no entry gets an empty name.
            String id = view.getId() > 0 ? safeName(view.getId()) : "";
            out.append("  [").append(id).append("] ").append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    private String safeName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Draws the top window (and a shown dialog over it) into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // Width 0 means the window has not been laid out. No file is written then.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog's window is drawn over the same canvas from its top-left corner.
            dialog.getWindow().getDecorView().draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
