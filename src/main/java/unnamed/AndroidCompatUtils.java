/*
 * Static helpers that forward to platform APIs for the first locale of a list, system pointer
 * icons and legacy-mode HTML parsing, plus a method that does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.view.PointerIcon;

import java.util.Locale;

public final class AndroidCompatUtils
{
    public static Locale firstLocale(final LocaleList localeList)
    {
        // Index 0 holds the list's highest-priority locale.
        return localeList.get(0);
    }

    public static void doNothing()
    {

    }

    public static PointerIcon getSystemPointerIcon(final int type, Context context)
    {
        // The wrapper takes type first, but the platform call is context first.
        return PointerIcon.getSystemIcon(context, type);
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }


}
