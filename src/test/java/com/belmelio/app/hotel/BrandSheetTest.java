/*
 * Checks the two buttons of the brand bottom sheet under Robolectric. The show helper builds the
 * sheet through its factory with a listener that appends the name of each callback to a list,
 * shows it on a bare AppCompatActivity, and drains the main looper. Each test clears the shared
 * preferences, taps one button and drains the looper again. It then checks which callbacks were
 * recorded, which preference flags were set, and that the sheet is no longer added.
 */
package com.belmelio.app.hotel;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The brand card the hotel list shows before opening a brand's hotel (HotelListBrandTypeBottomSheet):
 * "got it" stops the card for that brand (ClickDispatcher6 17), "don't show me again" for every brand
 * (ClickDispatcher 24); either way the list is told, so the tapped hotel opens, and the card closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandSheetTest {

    /**
     * The brand name "Koolkost" is also the preference key that "got it" sets. Because told keeps
     * every callback in order, its text shows both which callback ran and how many times.
     */
    private static HotelListBrandTypeBottomSheet show(AppCompatActivity host, List<String> told) {
        HotelListBrandTypeBottomSheet sheet = HotelListBrandTypeBottomSheet.BrandTypeSheetFactory.INSTANCE.newInstance(
                "Koolkost", "Monthly stays", "", new HotelListBrandTypeBottomSheet.BrandTypeClickListener() {
                    @Override
                    public void onConfirm() {
                        told.add("confirm");
                    }

                    @Override
                    public void onDismissRequested() {
                        told.add("dismiss");
                    }
                });
        // With cancel turned off, back and outside taps do nothing, so only the two buttons can
        // close the sheet.
        sheet.setCancelable(false);
        sheet.show(host.getSupportFragmentManager(), "brand");
        // The show call commits its transaction later; running the looper creates the sheet's view
        // and binding before the test clicks them.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void gotItStopsTheCardForTheBrandAndOpensTheHotel() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(host);
        // AppPreferences is fetched as a shared instance, so a flag left by the other test would
        // otherwise still be set here.
        prefs.getPrefs().edit().clear().commit();
        List<String> told = new ArrayList<>();
        HotelListBrandTypeBottomSheet sheet = show(host, told);

        sheet.binding.gotItView.performClick();
        // The dismissal and callback may be posted; draining the looper lets them finish before
        // isAdded is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback, the dismiss one, means the list goes on to open the tapped hotel.
        assertEquals("[dismiss]", told.toString());
        assertTrue(prefs.getPrefs().getBoolean("Koolkost", false));
        assertFalse(prefs.getPrefs().getBoolean("pref_dont_show_brand_dialog", false));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void dontShowAgainStopsEveryBrandCardAndOpensTheHotel() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(host);
        prefs.getPrefs().edit().clear().commit();
        List<String> told = new ArrayList<>();
        HotelListBrandTypeBottomSheet sheet = show(host, told);

        sheet.binding.dontShowAgainView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Here the only callback is confirm, and the global flag rather than the brand's own key
        // is set.
        assertEquals("[confirm]", told.toString());
        assertTrue(prefs.getPrefs().getBoolean("pref_dont_show_brand_dialog", false));
        assertFalse(sheet.isAdded());
    }
}
