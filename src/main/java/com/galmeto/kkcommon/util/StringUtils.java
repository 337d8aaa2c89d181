/*
 * Formats ints with comma thousands separators using Locale.US, so the device locale never changes
 * the output.
 */
package com.galmeto.kkcommon.util;

import java.util.Locale;

public class StringUtils {

    /**
     * 每三位用逗号分隔,如1234567为1,234,567
     */
    public static String formatNumber(int number) {
        return String.format(Locale.US, "%,d", number);
    }
}
