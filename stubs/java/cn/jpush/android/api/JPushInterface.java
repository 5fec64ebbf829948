// Stand-in for the JPush push SDK (a push service, not served): plain stand-in.
// Keeps the alias and tags set by the app; the receiver's action and extra names match the SDK's.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** JSON text of the notification's custom fields. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static void init(Context context) {
        // no push connection here
    }

    public static void setDebugMode(boolean debug) {
        // no SDK log here
    }

    /** Stores the alias and tags and answers the callback with 0 (success). */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        sAlias = alias;
        sTags = tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
        if (callback != null) callback.gotResult(0, alias, tags);
    }

    public static String getAlias() {
        return sAlias;
    }

    public static Set<String> getTags() {
        return Collections.unmodifiableSet(sTags);
    }
}
