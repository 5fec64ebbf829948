package com.github.dorletia.oklog.core.utils;

/**
 * This keeps the IDE from flagging these public constants for narrower visibility.
 */
@SuppressWarnings("WeakerAccess")
public final class Constants {

    public static final String LOG_TAG = "OKLOG";

    /**
     * The constructor is private, so this constants holder is never instantiated.
     */
    private Constants() {
        // do nothing
    }

    /**
     * Base log url - normal.
     */
    public static final String LOG_URL_BASE_REMOTE = "http://responseecho-dorletia.rhcloud.com";

    /**
     * Local base url
     */
    @Deprecated
    public static final String LOG_URL_BASE_LOCAL = "http://localhost:8080";

    /**
     * Echo response path.
     */
    public static final String LOG_URL_ECHO_RESPONSE_PATH = "/re/";

}
