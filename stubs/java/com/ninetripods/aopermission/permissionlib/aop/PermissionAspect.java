// Stand-in for AOPermission's PermissionAspect (com.ninetripods.aopermission.permissionlib), which
// is not served. The app's sources hold the woven calls already (the *$AjcClosure* classes and the
// aspectOf().AroundJoinPoint(...) calls in each @NeedPermission method), so this is the around
// advice they call: it proceeds into the method's body when all the permissions are held, and
// otherwise asks for them (through a headless fragment on the screen's activity) and then
// proceeds, or calls the target's @PermissionDenied / @PermissionCanceled method.
package com.ninetripods.aopermission.permissionlib.aop;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled;
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied;
import com.ninetripods.aopermission.permissionlib.bean.CancelBean;
import com.ninetripods.aopermission.permissionlib.bean.DenyBean;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionAspect {

    private static final PermissionAspect INSTANCE = new PermissionAspect();

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * The join point's this is the Activity or Fragment whose method carries the annotation.
     */
    public void AroundJoinPoint(final ProceedingJoinPoint joinPoint, final NeedPermission needPermission)
            throws Throwable {
        final Object target = joinPoint.getThis();
        FragmentActivity activity = null;
        if (target instanceof FragmentActivity) {
            activity = (FragmentActivity) target;
        } else if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        if (activity == null || needPermission == null) {
            return;
        }
        final String[] permissions = needPermission.value();
        if (refused(activity, permissions).isEmpty()) {
            joinPoint.proceed();
            return;
        }
        final int requestCode = needPermission.requestCode();
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray(RequestFragment.PERMISSIONS, permissions);
        args.putInt(RequestFragment.REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        fragment.callback = new Callback() {
            @Override
            public void onResult(FragmentActivity host, List<String> refused, boolean answered) {
                if (answered && refused.isEmpty()) {
                    try {
                        joinPoint.proceed();
                    } catch (RuntimeException | Error e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new RuntimeException(t);
                    }
                } else if (answered && !shouldShowRationale(host, refused)) {
                    // Refused for good ("don't ask again", or the system will not ask)
                    invokeAnnotated(target, PermissionDenied.class, requestCode, refused);
                } else {
                    invokeAnnotated(target, PermissionCanceled.class, requestCode, refused);
                }
            }
        };
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.TAG).commitNowAllowingStateLoss();
    }

    private static List<String> refused(FragmentActivity activity, String[] permissions) {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    private static boolean shouldShowRationale(FragmentActivity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls each method of the target carrying the annotation, with a DenyBean or a CancelBean if it
     * takes one, or with nothing.
     */
    private static void invokeAnnotated(Object target, Class<? extends Annotation> annotation, int requestCode,
            List<String> refused) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(annotation)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] args;
            if (types.length == 0) {
                args = new Object[0];
            } else if (types.length == 1 && types[0] == DenyBean.class) {
                DenyBean bean = new DenyBean();
                bean.setRequestCode(requestCode);
                bean.setDenyList(refused);
                args = new Object[]{bean};
            } else if (types.length == 1 && types[0] == CancelBean.class) {
                CancelBean bean = new CancelBean();
                bean.setRequestCode(requestCode);
                args = new Object[]{bean};
            } else {
                continue;
            }
            method.setAccessible(true);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    interface Callback {
        /** answered is false when the request ended without an answer (it was interrupted). */
        void onResult(FragmentActivity host, List<String> refused, boolean answered);
    }

    /**
     * Asks for the permissions once it is added to the activity, hands the answer to the callback
     * and removes itself.
     */
    public static class RequestFragment extends Fragment {

        static final String TAG = "aopermission.request";
        static final String PERMISSIONS = "permissions";
        static final String REQUEST_CODE = "request_code";

        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated after the activity was: the caller that waited for the answer is gone.
                remove();
                return;
            }
            requestPermissions(getArguments().getStringArray(PERMISSIONS), getArguments().getInt(REQUEST_CODE));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            FragmentActivity host = getActivity();
            Callback callback = this.callback;
            remove();
            if (callback == null || host == null) {
                return;
            }
            String[] asked = getArguments().getStringArray(PERMISSIONS);
            boolean answered = grantResults.length > 0;
            List<String> refused = new ArrayList<>();
            if (answered) {
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        refused.add(permissions[i]);
                    }
                }
            } else {
                refused.addAll(Arrays.asList(asked));
            }
            callback.onResult(host, refused, answered);
        }

        private void remove() {
            callback = null;
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
