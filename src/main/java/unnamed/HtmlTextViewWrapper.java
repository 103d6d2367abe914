/*
 * Keeps one HtmlTextView in a public final field so the view can be passed around as an
 * HtmlViewHolder.
 */
package unnamed;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class HtmlTextViewWrapper implements HtmlViewHolder {
    public final HtmlTextView htmlView;

    public HtmlTextViewWrapper(HtmlTextView htmlView) {
        this.htmlView = htmlView;
    }
}
