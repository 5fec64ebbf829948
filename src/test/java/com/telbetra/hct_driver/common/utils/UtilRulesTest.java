/*
 * Plain JUnit checks of StringUtil and TimeUtil edge cases, plus a check that Timber is on the
 * test class path.
 */
package com.telbetra.hct_driver.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.dorletia.oklog.core.utils.TimberUtils;

import org.junit.Test;

public class UtilRulesTest {
    @Test
    public void stringUtilFormatsAndChecks() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        // A blank string is not empty; only null and "" count as empty.
        assertFalse(StringUtil.isEmpty(" "));
        assertEquals("", StringUtil.getDefultString(null));
        assertEquals("a", StringUtil.getDefultString("a"));
        assertEquals("2大", StringUtil.getDefultString("2", "大"));
        // The suffix is added only to a non-empty value; an empty or null value yields "" alone.
        assertEquals("", StringUtil.getDefultString("", "大"));
        assertEquals("", StringUtil.getDefultString(null, "大"));
        assertEquals("200.00", StringUtil.formatMoney("200"));
        // Halves round up: 0.125 gives 0.13, where banker's rounding would give 0.12.
        assertEquals("0.13", StringUtil.formatMoney("0.125"));
        assertEquals("0.00", StringUtil.formatMoney(null));
        assertEquals("0.00", StringUtil.formatMoney("abc"));
        assertTrue(StringUtil.isMobileNo("13800138000"));
        assertTrue(StringUtil.isMobileNo("19912345678"));
        // A second digit of 2 is refused while 3 and 9 pass; 10 or 12 digits, a letter, or null
        // also fail.
        assertFalse(StringUtil.isMobileNo("12800138000"));
        assertFalse(StringUtil.isMobileNo("1380013800"));
        assertFalse(StringUtil.isMobileNo("138001380001"));
        assertFalse(StringUtil.isMobileNo("1380013800a"));
        assertFalse(StringUtil.isMobileNo(null));
    }

    @Test
    public void timeUtilConvertsAndRejectsBadInput() {
        assertEquals("05-01 08:30",
                TimeUtil.getTimeString2String("2017-05-01 08:30:00", "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
        assertEquals("2017年05月01日", TimeUtil.getTimeString2String("2017-05-01", "yyyy-MM-dd", "yyyy年MM月dd日"));
        // Month 13 and day 45 yield "" instead of rolling over, as do text that is not a date and
        // null.
        assertEquals("", TimeUtil.getTimeString2String("2017-13-45", "yyyy-MM-dd", "MM-dd"));
        assertEquals("", TimeUtil.getTimeString2String("tomorrow", "yyyy-MM-dd", "MM-dd"));
        assertEquals("", TimeUtil.getTimeString2String(null, "yyyy-MM-dd", "MM-dd"));
    }

    @Test
    public void timberIsOnTheClassPath() {
        assertTrue(TimberUtils.hasTimber());
    }
}
