package com.cytaren.logistics.widget;

import android.view.Gravity;
import android.widget.Toast;

import com.cytaren.logistics.utils.UIUtils;

/**
 * One toast for the whole app: a new message replaces the one still showing.
 */
public class MyToast {

    private static Toast toast;

    /**
     * @param message  the text
     * @param duration how long it shows, in milliseconds (over 2000 is the long toast)
     * @param yOffset  its distance from the bottom of the screen, in pixels
     */
    public static void show(String message, int duration, int yOffset) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(UIUtils.getContext(), message,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
