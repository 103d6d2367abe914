/*
 * Robolectric test of the long-stay call-back form's own-price question, run against the test
 * backend. It fills every other field, answers no and checks that the request can be sent, then
 * switches to yes and checks that sending stays blocked until a price is typed.
 */
package com.belmelio.app.longstay;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The call-back form's own-price question (LSRequestCallBackActivity's yes box runs
 * CheckedChangeHandler2): "yes" shows the price field and unticks "no"; the request can be sent
 * once a positive price is typed.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CallBackOwnPriceTest extends BackendTest {
    @Test
    public void yesAsksForAPriceBeforeTheRequestCanBeSent() throws Exception {
        LongStayJobsTest.searchCity("jakarta", "Jakarta");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setTmpData(server.payloadKey());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LSRequestCallBackActivity.class)
                .putExtra("site_id", 501).putExtra("Hotel name", "KoolKost Blok M").putExtra("source", "hoteldetail")
                .putExtra("Property Type", "koolkost").putExtra("city", "Jakarta");
        // setup() takes the activity through create, start and resume, and the idle runs any work
        // the form posted while starting.
        LSRequestCallBackActivity callBack = Robolectric.buildActivity(LSRequestCallBackActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) callBack.findViewById(R.id.ed_name)).setText("Dewi Lestari");
        ((EditText) callBack.findViewById(R.id.edEmail)).setText("dewi.price@example.org");
        ((EditText) callBack.findViewById(R.id.itlPhoneNumber)).setText("81234567834");
        ((ViewGroup) callBack.findViewById(R.id.stayDurationChipGrp)).getChildAt(0).performClick();
        ((ViewGroup) callBack.findViewById(R.id.shiftTimeChipGrp)).getChildAt(0).performClick();
        // With name, email, phone, a stay length and a shift chosen, answering no is enough to
        // enable done.
        callBack.findViewById(R.id.noCb).performClick();
        assertTrue(callBack.findViewById(R.id.tv_done).isEnabled());

        // Yes shows the price field, unticks no and disables done until a price is entered.
        callBack.findViewById(R.id.yesCb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText price = callBack.findViewById(R.id.yourPriceVal);
        assertEquals(View.VISIBLE, price.getVisibility());
        assertFalse(((CheckBox) callBack.findViewById(R.id.noCb)).isChecked());
        assertFalse(callBack.findViewById(R.id.tv_done).isEnabled());

        price.setText("1500000");
        // Lets any work posted by the text change run before done is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callBack.findViewById(R.id.tv_done).isEnabled());
    }
}
