// Stand-in for the Play services preconditions and task helpers.
package com.google.android.gms.common.internal;

import android.text.TextUtils;
import com.google.android.gms.tasks.Task;

public class ServiceHelpers {
    /** A task already done with the result. */
    public static Task t(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }

    /** The string, when not empty. */
    public static String i(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** The reference, when not null. */
    public static Object n(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** The name at the same index in to as name in from, or null when from lacks it. */
    public static String Z(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
