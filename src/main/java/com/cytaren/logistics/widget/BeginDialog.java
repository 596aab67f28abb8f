package com.cytaren.logistics.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cytaren.logistics.R;

/**
 * The question before a delivery starts: a message, a smaller line under it, yes and no.
 */
public class BeginDialog extends CustomDialog {

    private String smallMessage;

    public BeginDialog(Context context) {
        super(context, R.layout.dialog_begin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_small_message)).setText(smallMessage);
    }

    public void setSmallMessage(String smallMessage) {
        this.smallMessage = smallMessage;
    }
}
