package com.telbetra.hct_driver.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Reformats a time text from one pattern to another; "" for empty or unparsable input.
     * Text after the part the pattern covers is ignored ("2017-05-01 08:30:00" reads as "yyyy-MM-dd HH:mm").
     */
    public static String getTimeString2String(String time, String fromPattern, String toPattern) {
        if (StringUtil.isEmpty(time)) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.CHINA);
            from.setLenient(false);
            Date date = from.parse(time.trim());
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return "";
        }
    }
}
