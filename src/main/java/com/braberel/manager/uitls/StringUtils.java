/*
 * Null-tolerant string conversions.
 */
package com.braberel.manager.uitls;

/**
 * 字符串工具
 */
public class StringUtils {

    /** null 变成空串，其它取 toString */
    public static String newString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** 解析成整数，空或不是整数时为 0 */
    public static int toInt(String value) {
        try {
            // Whitespace is trimmed, so " 12 " gives 12. Null, 12.5 and values past the int range
            // all fall into the catch and give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
