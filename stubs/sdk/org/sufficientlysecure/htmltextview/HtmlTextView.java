/*
 * Stand-in for org.sufficientlysecure:html-textview (HtmlTextView), which is not served: a TextView
 * that shows an HTML text through the platform's Html parser, with clickable links.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, @Nullable Html.ImageGetter imageGetter) {
        CharSequence text = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        if (text instanceof Spannable) {
            // Each link goes to the link listener (if one is set by then) first; the link opens
            // itself only when not handled.
            Spannable spannable = (Spannable) text;
            for (final URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
                final String linkText = spannable.subSequence(spannable.getSpanStart(span), spannable.getSpanEnd(span)).toString();
                int start = spannable.getSpanStart(span);
                int end = spannable.getSpanEnd(span);
                spannable.removeSpan(span);
                spannable.setSpan(new URLSpan(span.getURL()) {
                    @Override
                    public void onClick(View widget) {
                        if (onClickATagListener == null || !onClickATagListener.onClick(widget, linkText, getURL())) {
                            super.onClick(widget);
                        }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private OnClickATagListener onClickATagListener;

    /** Taps on links of the HTML text go to this listener first. */
    public void setOnClickATagListener(@Nullable OnClickATagListener listener) {
        onClickATagListener = listener;
    }
}
