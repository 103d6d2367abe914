/*
 * A message bar that hides itself once inflated and takes its message text from the ver_no label
 * key whenever labels are refreshed.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmelio.app.R;

import unnamed.DbHelper;
import unnamed.LabelUpdatable;

public class VerifyNumberSnackBar extends RelativeLayout implements LabelUpdatable {

    public TextView titleText;

    public VerifyNumberSnackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Starts hidden; showing it is left to whatever holds this view.
        setVisibility(GONE);

        titleText = findViewById(R.id.txt_message);
        ImageButton btnClose = findViewById(R.id.btn_close);
    }


    @Override
    public void refreshLabels(boolean animate) {
        // titleText is only set in onFinishInflate, so this must run after inflation.
        DbHelper.getInstance(getContext()).setTextLabel(titleText, "ver_no");
    }
}
