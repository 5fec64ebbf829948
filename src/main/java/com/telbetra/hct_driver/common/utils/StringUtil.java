package com.telbetra.hct_driver.common.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * null becomes "".
     */
    public static String getDefultString(String value) {
        return value == null ? "" : value;
    }

    /**
     * The value followed by the suffix ("2" + "大"), or "" when the value is empty.
     */
    public static String getDefultString(String value, String suffix) {
        if (isEmpty(value)) {
            return "";
        }
        return value + getDefultString(suffix);
    }

    /**
     * A number with two decimals (half up); "0.00" for empty or non-numeric input.
     */
    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
