// Stand-in for the hidden platform interface com.android.internal.util.Predicate, which Fresco
// 1.3.0 uses and SDK 35's android-all no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
