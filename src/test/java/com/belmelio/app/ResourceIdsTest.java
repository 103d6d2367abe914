/*
 * Robolectric tests that compare the int constants kept in the unnamed holder classes with the
 * app's linked resource table. The first test checks four known names by resolving each number
 * back to its entry name. The second goes through every static int of both view-id holders, looks
 * up each field name as an id, and collects every name whose linked number differs.
 */
package com.belmelio.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StyleIds;
import unnamed.ViewIds;
import unnamed.ViewIds2;

/** The numbers that the holders in unnamed keep name the same resources in the linked table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
  @Test
  public void heldNumbersNameTheirResources() {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // getResourceEntryName throws Resources.NotFoundException for a number the table lacks, so a
    // stale constant errors here instead of failing the assertion.
    assertEquals("btn_cancel", resources.getResourceEntryName(ViewIds.btn_cancel));
    assertEquals("accHolderErrTxt", resources.getResourceEntryName(ViewIds.accHolderErrTxt));
    assertEquals("imgLoyalty", resources.getResourceEntryName(ViewIds2.imgLoyalty));
    // The field name uses an underscore where the style's entry name keeps the dot.
    assertEquals("AlertDialog.AppCompat", resources.getResourceEntryName(StyleIds.AlertDialog_AppCompat));
  }

  /** Every view id the holders keep, whose name a layout defines, is that id's number (public.xml pins it). */
  @Test
  public void everyHeldViewIdThatTheLayoutsDefineIsPinned() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    List<String> wrong = new ArrayList<>();
    for (Class<?> holder : new Class<?>[] {ViewIds.class, ViewIds2.class}) {
      for (Field field : holder.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
          // getIdentifier answers 0 when no resource of that name exists, so such fields are
          // skipped rather than reported.
          int linked = resources.getIdentifier(field.getName(), "id", "com.belmelio.app");
          if (linked != 0 && linked != field.getInt(null)) {
            wrong.add(field.getName());
          }
        }
      }
    }
    // Comparing with an empty list makes a failure print every mismatched name at once.
    assertEquals(new ArrayList<String>(), wrong);
  }
}
