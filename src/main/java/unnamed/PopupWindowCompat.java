/*
 * Applies the window layout type and the overlap-anchor flag to a PopupWindow across Android
 * versions. On API 23 and up it calls the public setters through Api23Impl. Below that, it reaches
 * the hidden setWindowLayoutType method or the mOverlapAnchor field by reflection. The looked-up
 * member is cached in a static field next to a flag, so a failed lookup is not retried and later
 * calls quietly do nothing. Api19Impl wraps the gravity form of showAsDropDown.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class PopupWindowCompat {
	public static Method sSetWindowLayoutTypeMethod;
	public static boolean sWindowLayoutTypeMethodAttempted;

	public static void setWindowLayoutType(@NonNull PopupWindow popupWindow, int layoutType) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PopupWindowCompat.Api23Impl.setWindowLayoutType(popupWindow, layoutType);
		}
		else {
			// Below API 23 the setter is hidden, so it is looked up once by reflection.
			if (!PopupWindowCompat.sWindowLayoutTypeMethodAttempted) {

				try {
					(PopupWindowCompat.sSetWindowLayoutTypeMethod = PopupWindow.class.getDeclaredMethod("setWindowLayoutType", new Class[] {Integer.TYPE})).setAccessible(true);
				}
				catch (Exception unused) {}

				// Set even when the lookup threw, which leaves the cache null and stops further
				// attempts.
				PopupWindowCompat.sWindowLayoutTypeMethodAttempted = true;
			}

			Method method = PopupWindowCompat.sSetWindowLayoutTypeMethod;

			if (method != null) {

				try {
					// Any invocation failure is swallowed, and the call then has no effect.
					method.invoke(popupWindow, new Object[] {layoutType});
				}
				catch (Exception unused2) {}
			}
		}
	}

	public static Field sOverlapAnchorField;
	public static boolean sOverlapAnchorFetched;

	public static void setOverlapAnchor(@NonNull PopupWindow popupWindow, boolean overlapAnchor) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PopupWindowCompat.Api23Impl.setOverlapAnchor(popupWindow, overlapAnchor);
		}
		else {
			// Below API 23 the field is hidden, so it is looked up once by reflection.
			if (!PopupWindowCompat.sOverlapAnchorFetched) {

				try {
					(PopupWindowCompat.sOverlapAnchorField = PopupWindow.class.getDeclaredField("mOverlapAnchor")).setAccessible(true);
				}
				catch (NoSuchFieldException unused) {}

				// Same pattern as the method lookup: a missing field leaves the cache null for
				// good.
				PopupWindowCompat.sOverlapAnchorFetched = true;
			}

			Field field = PopupWindowCompat.sOverlapAnchorField;

			if (field != null) {

				try {
					// The boolean is autoboxed for Field.set; an access failure leaves the popup
					// unchanged.
					field.set(popupWindow, overlapAnchor);
				}
				catch (IllegalAccessException unused2) {}
			}
		}
	}

	public static final class Api19Impl {
		public static void showAsDropDown(PopupWindow popupWindow, View view, int xoff, int yoff, int gravity) {
			popupWindow.showAsDropDown(view, xoff, yoff, gravity);
		}
	}

	public static final class Api23Impl {
		public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
			popupWindow.setWindowLayoutType(layoutType);
		}

		public static int getWindowLayoutType(PopupWindow popupWindow) {
			return popupWindow.getWindowLayoutType();
		}

		public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
			popupWindow.setOverlapAnchor(overlapAnchor);
		}

		public static boolean getOverlapAnchor(PopupWindow popupWindow) {
			return popupWindow.getOverlapAnchor();
		}
	}
}
