// Stand-in for the push service SDK's (JPush) entry point: the push service is a host service that is
// not rebuilt here. init registers the device (the app's receiver gets onRegister and onConnected);
// alias and tags are kept by the service stand-in (JPushHost) and each operation is answered through
// the app's receiver (onAliasOperatorResult / onTagOperatorResult) with the caller's sequence number,
// as the service answers. Error codes are the service's: 6003 invalid alias, 6004 alias too long,
// 6006 tag too long, 6007 too many tags.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final int MAX_BYTES = 40;
    private static final int MAX_TAGS = 1000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static boolean sDebugMode;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        String registrationId = JPushHost.registrationId(context);
        if (sDebugMode) {
            Log.d(TAG, "init, registration id " + registrationId);
        }
        Bundle register = new Bundle();
        register.putString(JPushHost.EXTRA_KIND, JPushHost.KIND_REGISTER);
        register.putString(JPushHost.EXTRA_REGISTRATION_ID, registrationId);
        JPushHost.send(context, register);
        Bundle connected = new Bundle();
        connected.putString(JPushHost.EXTRA_KIND, JPushHost.KIND_CONNECTED);
        connected.putBoolean(JPushHost.EXTRA_CONNECTION_CHANGE, true);
        JPushHost.send(context, connected);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int error = 0;
        // Only blank or null aliases give 6003 here; the service also rejects characters outside
        // its allowed set.
        if (alias == null || alias.trim().isEmpty()) {
            error = 6003;
        } else if (alias.getBytes(UTF8).length > MAX_BYTES) {
            error = 6004;
        } else {
            JPushHost.storeAlias(context, alias);
        }
        answer(context, JPushHost.KIND_ALIAS_RESULT, alias, null, sequence, error);
    }

    public static void deleteAlias(Context context, int sequence) {
        JPushHost.storeAlias(context, null);
        answer(context, JPushHost.KIND_ALIAS_RESULT, null, null, sequence, 0);
    }

    /** Replaces all tags of this device. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> copy = tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags);
        int error = 0;
        if (copy.size() > MAX_TAGS) {
            error = 6007;
        }
        // Tags are never checked for allowed characters, so the service's 6005 (invalid tag) never
        // comes from this stub.
        for (String tag : copy) {
            if (tag != null && tag.getBytes(UTF8).length > MAX_BYTES) {
                error = 6006;
            }
        }
        if (error == 0) {
            JPushHost.storeTags(context, copy);
        }
        answer(context, JPushHost.KIND_TAG_RESULT, null, copy, sequence, error);
    }

    private static void answer(Context context, String kind, String alias, Set<String> tags, int sequence, int error) {
        if (sDebugMode) {
            Log.d(TAG, kind + " sequence " + sequence + " error " + error);
        }
        JPushHost.send(context, JPushHost.operationResult(kind, alias, tags, sequence, error));
    }
}
