package com.cytaren.logistics.utils;

/**
 * 格式校验
 */
public class CheckFormat {

    /**
     * 手机号：1开头，第二位3到9，共11位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The count in a number field. Text that is no int, such as more digits than an int holds,
     * counts as Integer.MAX_VALUE: more than any row holds.
     */
    public static int count(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
