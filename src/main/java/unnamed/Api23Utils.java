/*
 * Groups small helpers that configure a StaticLayout builder or an icon's tint and read the app's
 * primary color.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.text.Layout;
import android.text.StaticLayout;

import com.belmelio.app.R;

public final class Api23Utils {
    public static StaticLayout.Builder withoutPadding(StaticLayout.Builder builder) {
        return builder.setIncludePad(false);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static int primaryColor(Resources resources) {
        // A null theme resolves the color without applying any theme attributes.
        return resources.getColor(R.color.colorPrimary, null);
    }
}
