/*
 * The setters store text and listeners in fields, and onCreate copies them onto the views when the
 * dialog is first shown, so they must be called before show(). The package-private constructor
 * lets a subclass supply its own layout, which must hold tv_message, bt_yes and bt_no; the public
 * one uses dialog_custom. Taps outside do not dismiss the dialog, and neither button closes it
 * unless its listener does.
 */
package com.cytaren.logistics.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytaren.logistics.R;

/**
 * A question with a yes and a no button; each button runs its listener.
 */
public class CustomDialog extends Dialog {

    private final int layoutId;
    private String message;
    private String yesText;
    private String noText;
    private OnYesOnclickListener yesOnclickListener;
    private OnNoOnclickListener noOnclickListener;

    public CustomDialog(Context context) {
        this(context, R.layout.dialog_custom);
    }

    CustomDialog(Context context, int layoutId) {
        // Every dialog of this kind uses the CustomDialog style, whatever its layout.
        super(context, R.style.CustomDialog);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button yes = findViewById(R.id.bt_yes);
        Button no = findViewById(R.id.bt_no);
        // A null text leaves the button's label from the layout in place.
        if (yesText != null) {
            yes.setText(yesText);
        }
        if (noText != null) {
            no.setText(noText);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button with no listener still takes taps but does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(String text, OnYesOnclickListener listener) {
        this.yesText = text;
        this.yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, OnNoOnclickListener listener) {
        this.noText = text;
        this.noOnclickListener = listener;
    }

    public interface OnYesOnclickListener {
        void onYesClick();
    }

    public interface OnNoOnclickListener {
        void onNoClick();
    }
}
