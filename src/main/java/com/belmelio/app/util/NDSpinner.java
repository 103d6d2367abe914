package com.belmelio.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class NDSpinner extends androidx.appcompat.widget.AppCompatSpinner {

    public NDSpinner(final Context context,final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both overloads fire the listener again when the current item is reselected, whichever one
     * callers use.
     */
    @Override
    public final void setSelection(final int position, final boolean animate) {
        // Compared before calling super, since super updates the selected position.
        final boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        final AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
        if (sameSelected && listener != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(final int position) {
        // Compared before super for the same reason as the two-argument overload.
        final boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        final AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
        if (sameSelected && listener != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }


}
