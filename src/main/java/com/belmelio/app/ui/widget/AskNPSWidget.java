/*
 * Collapsible prompt asking how likely the user is to recommend, with eleven score buttons for 0
 * to 10 and a close button. The constructor inflates the layout and routes every button click to
 * onClick. onClick passes the tapped score to openNpsActivity after casting the listener to
 * BookingVoucherActivity. Label texts are filled from DbHelper when refreshLabels is called. The
 * close button marks the widget dismissed and collapses it with an animation, while
 * setClickListenerDeferred expands it.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BookingVoucherActivity;

import unnamed.DbHelper;
import unnamed.LabelUpdatable;
import unnamed.ViewAnimationHelper;

public class AskNPSWidget extends RelativeLayout implements LabelUpdatable, View.OnClickListener {

    public TextView recommendText;
    public TextView impossibleText;
    public TextView veryLikelyText;
    /**
     * Set through setNpsSelectListener; while null, score taps do nothing. A non-null value must
     * be a BookingVoucherActivity, or the cast in onClick throws ClassCastException.
     */
    public NpsSelectListener npsSelectListener;

    public AskNPSWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.layout_ask_nps_widget, this);
        recommendText = findViewById(R.id.tv_recommend);
        impossibleText = findViewById(R.id.txt_impossible);
        veryLikelyText = findViewById(R.id.txt_very_likely);

        View crossBtn = findViewById(R.id.crossBtn);
        // The close button is forced visible whatever its layout default is.
        crossBtn.setVisibility(View.VISIBLE);
        crossBtn.setOnClickListener(this);

        // Each score view from 0 to 10 sends its click to onClick, which maps the view id back to
        // its score.
        findViewById(R.id.feedBack0TV).setOnClickListener(this);
        findViewById(R.id.feedBack1TV).setOnClickListener(this);
        findViewById(R.id.feedBack2TV).setOnClickListener(this);
        findViewById(R.id.feedBack3TV).setOnClickListener(this);
        findViewById(R.id.feedBack4TV).setOnClickListener(this);
        findViewById(R.id.feedBack5TV).setOnClickListener(this);
        findViewById(R.id.feedBack6TV).setOnClickListener(this);
        findViewById(R.id.feedBack7TV).setOnClickListener(this);
        findViewById(R.id.feedBack8TV).setOnClickListener(this);
        findViewById(R.id.feedBack9TV).setOnClickListener(this);
        findViewById(R.id.feedBack10TV).setOnClickListener(this);
    }

    @Override
    public void refreshLabels(boolean refresh) {

        // Each label text is looked up by its key; the refresh flag does not change what is done.
        DbHelper.getInstance(getContext()).setTextLabel(recommendText, "np_how_likely_are_you");

        DbHelper.getInstance(getContext()).setTextLabel(impossibleText, "np_absolutly_impossible");

        DbHelper.getInstance(getContext()).setTextLabel(veryLikelyText, "np_very_likely");
    }

    /**
     * Becomes true when the close button is tapped.
     */
    public boolean dismissed;

    @Override
    public void onClick(View v) {
        // A tap on feedBack7TV, for example, calls openNpsActivity(7) on the listener.
        switch (v.getId()) {
            case R.id.feedBack0TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(0);
                }
                break;
            case R.id.feedBack1TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(1);
                }
                break;
            case R.id.feedBack2TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(2);
                }
                break;
            case R.id.feedBack3TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(3);
                }
                break;
            case R.id.feedBack4TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(4);
                }
                break;
            case R.id.feedBack5TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(5);
                }
                break;
            case R.id.feedBack6TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(6);
                }
                break;
            case R.id.feedBack7TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(7);
                }
                break;
            case R.id.feedBack8TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(8);
                }
                break;
            case R.id.feedBack9TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(9);
                }
                break;
            case R.id.feedBack10TV:
                if (npsSelectListener != null) {
                    ((BookingVoucherActivity) npsSelectListener).openNpsActivity(10);
                }
                break;
            case R.id.crossBtn:
                dismissed = true;
                // The collapse is posted so it runs after the current click dispatch, lasting the
                // medium animation duration from resources.
                post(() -> ViewAnimationHelper.collapse(getResources().getInteger(R.integer.anim_duration_medium), AskNPSWidget.this));

                break;
        }
    }

    /**
     * Replaces the click listener of the whole widget, then expands it.
     */
    public void setClickListenerDeferred(View.OnClickListener clickListener) {
        setOnClickListener(clickListener);
        // The expansion is queued on the main thread rather than run inside this call.
        post(new Runnable() {
            @Override
            public void run() {
                ViewAnimationHelper.expand(AskNPSWidget.this);
            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setNpsSelectListener(NpsSelectListener npsSelectListener) {
        this.npsSelectListener = npsSelectListener;
    }

    /**
     * Has no methods; onClick relies on the cast to BookingVoucherActivity to reach
     * openNpsActivity.
     */
    public interface NpsSelectListener {
    }
}
