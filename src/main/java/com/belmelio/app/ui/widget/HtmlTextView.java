/*
 * Renders HTML strings into the text view through Html.fromHtml with a custom tag handler, in
 * three variants: plain, trimmed of trailing newlines, and without setting an auto-link mask. Each
 * variant sets null or empty input directly without parsing. Each one catches any failure and logs
 * it with the input text as the message, leaving the previous text shown.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AppUtil;
import unnamed.HtmlExtensionHandler;
import unnamed.ErrorLogger2;

/**
 * HtmlTextView is an extension of TextView, in which we use this to process HTML text.
 * <p/>
 * It also contains variants of {@link #setTextHtml(String)} that drop trailing line breaks or skip linkifying.
 */

public class HtmlTextView extends AppCompatTextView {
    public static final int DEFAULT_VALUE = 0;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextHtml(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                setText(text);
            } else {
                Spanned spannedValue = Html.fromHtml(text, null, new HtmlExtensionHandler());
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannedValue);
                setText(spannableBuilder);
                // The mask is set after the text and stays on the view for later setText calls,
                // including the empty-input branch.
                setAutoLinkMask(Linkify.ALL);
            }
        } catch (Exception e) {
            ErrorLogger2 trackerHelper = new ErrorLogger2();
            trackerHelper.logError(AppUtil.classTag(this), text, e);
        }
    }

    public void setTextHtmlWithNoTrailingSpace(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                setText(text);
            } else {
                Spanned spannedValue = Html.fromHtml(text, null, new HtmlExtensionHandler());
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannedValue);
                CharSequence textWOTrailingSpace = spannableBuilder;
                // Only newline characters are stripped from the end, one per pass. Text ending
                // "Hi" plus two newlines becomes "Hi", all-newline text becomes empty, and
                // trailing spaces stay.
                while (textWOTrailingSpace.length() > 0
                        && textWOTrailingSpace.charAt(textWOTrailingSpace.length() - 1) == '\n') {
                    // subSequence on the builder keeps the spans that fall inside the kept range.
                    textWOTrailingSpace = textWOTrailingSpace.subSequence(0, textWOTrailingSpace.length() - 1);
                }
                setText(textWOTrailingSpace);
                setAutoLinkMask(Linkify.ALL);
            }
        } catch (Exception e) {
            ErrorLogger2 trackerHelper = new ErrorLogger2();
            trackerHelper.logError(AppUtil.classTag(this), text, e);
        }
    }

    public void setTextHtmlWithoutLinkify(String text) {
        try {
            if (TextUtils.isEmpty(text)) {
                setText(text);
            } else {
                Spanned spannedValue = Html.fromHtml(text, null, new HtmlExtensionHandler());
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannedValue);
                // No auto-link mask is set here, but a mask left by an earlier call to the other
                // variants still applies to this view.
                setText(spannableBuilder);
            }
        } catch (Exception e) {
            ErrorLogger2 trackerHelper = new ErrorLogger2();
            trackerHelper.logError(AppUtil.classTag(this), text, e);
        }
    }
}
