/*
 * Stand-in for org.sufficientlysecure:html-textview's link listener (see HtmlTextView): told of a
 * tap on a link of the HTML text; returning true means the tap was handled.
 */
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.Nullable;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, @Nullable String href);
}
