/*
 * Shows the given message as a toast through MyToast, always with the same fixed timing arguments.
 */
package com.cytaren.logistics.utils;

import com.cytaren.logistics.widget.MyToast;

/**
 * 吐司工具类
 */

public class ToastUtils {

    public static void ToastMessage(String message){
        MyToast.show(message,1500,500);
    }

}
