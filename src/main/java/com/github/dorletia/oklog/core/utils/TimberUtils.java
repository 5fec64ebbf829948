package com.github.dorletia.oklog.core.utils;

public final class TimberUtils {

    /**
     * hide constructor
     */
    private TimberUtils() {
        // do nothing
    }

    /**
     * @return true if the {@link timber.log.Timber} class is present on the classpath
     */
    public static boolean hasTimber() {
        boolean hasTimber;

        // The class is looked up by name, so Timber need not be present; when it is absent,
        // ClassNotFoundException is thrown instead.
        try {
            Class.forName("timber.log.Timber");
            hasTimber = true;
        } catch (ClassNotFoundException ignored) {
            hasTimber = false;
        }

        return hasTimber;
    }
}
