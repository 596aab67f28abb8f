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
}
