/*
 * Static helpers for Android screens. They check that an activity or fragment is still usable,
 * hide the keyboard, style text with FontLoader2 fonts and spans, build alert, custom and OK
 * dialogs from inflated layouts, show toasts, convert dp to pixels, preselect a spinner and open
 * links. Every font setter follows one pattern: an exception while loading or applying a typeface
 * is caught and, when AppPreferences reports isCrashlyticsEnabled, logged through ErrorLogger2
 * with the context's class tag. Four of the dialog helpers call showAlertDialog and differ only in
 * title, cancelability, callback and the cancel button.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.HtmlTextView;

public final class UiUtils {

    /** Whether the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether the fragment exists, is added to an activity and is not detached. */
    public static boolean isFragmentAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null && !fragment.isDetached();
    }

    /**
     * Nothing happens unless both arguments are non-null and the view has a window token, that is,
     * it is attached to a window. The 0 flag passes no hide options.
     */
    public static void hideKeyboard(Activity activity, View view) {
        if (view != null && activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null && view.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Bolds only the first occurrence of each requested substring, found with indexOf, and skips
     * substrings that are absent. Example: boldSubstrings("Pay 10 now, 10 later", "10") bolds
     * characters 4 to 6 only. An empty substring is always contained and gives a zero-length span
     * at 0.
     */
    public static SpannableString boldSubstrings(String string, String... boldStr) {
        SpannableString boldText = new SpannableString(string);

        for (String bold : boldStr) {

            if (string.contains(bold)) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

                boldText.setSpan(boldSpan, string.indexOf(bold), string.indexOf(bold)
                                                                 + bold.length(), 0);
            }
        }

        return boldText;
    }

    /**
     * A null text makes getContext throw inside the try, and the null check in the catch then
     * skips logging. The same holds for every font setter below.
     */
    public static void setRegularTextFont(TextView text) {
        try {
            text.setTypeface(FontLoader2.getTypeface(text.getContext(),
                    "Lato-Regular.ttf"));
        } catch (Exception e) {
            if (text != null && text.getContext() != null
                    && AppPreferences.getInstance(text.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(text.getContext()), e.getMessage(), e);
            }
        }
    }

    /**
     * Non-cancelable HTML dialog with no title, where the caller decides whether the cancel button
     * appears.
     */
    public static void showHtmlDialogWithFlag(Context context, String text, ConfirmCallback
            callback, boolean showsCancel) {
        showAlertDialog(context, "", text, false, callback, showsCancel);
    }

    public static void showHtmlDialog(Context context, String text, ConfirmCallback callback) {
        showAlertDialog(context, "", text, false, callback, true);
    }

    /**
     * The cancelable flag only controls dismissal by back press through setCancelable. The cancel
     * button is controlled separately by showsCancel.
     */
    public static void showAlertDialog(Context context, String title, String message, boolean
            cancelable, final ConfirmCallback callback, final boolean showsCancel) {
        // A null context, or an Activity context that is finishing, shows nothing and never calls
        // the callback.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = View.inflate(context, R.layout.layout_dialog_content, null);

        final HtmlTextView txtMessage = (HtmlTextView) dialogView.findViewById(R.id
                .txt_message);

        // An empty or null message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            txtMessage.setTextHtml(message);
        }

        // A failure while setting the link movement method is swallowed, and the dialog is still
        // built.
        try {
            if (LinkMovementMethod.getInstance() != null) {
                txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
        }

        setRegularTextFont(txtMessage);

        builder.setView(dialogView);
        builder.setCancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // Button labels come from DbHelper.getLabel with the keys ad_ok and ad_cancel. The OK
        // button reports through ButtonClickListener with the callback, which is null when called
        // from showInfoDialog.
        builder.setPositiveButton(DbHelper.getInstance(context).getLabel("ad_ok"),
                new ButtonClickListener(callback, 2));

        if (showsCancel) {
            builder.setNegativeButton(DbHelper.getInstance(context).getLabel("ad_cancel"),
                    new DismissClickListener2());
        }

        // An Exception from show is caught, and logged only when crash logging is enabled, so it
        // does not reach the caller.
        try {
            builder.show();
        } catch (Exception e) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(context),
                        e.getMessage(), e);
            }
        }
    }

    public static void setBoldButtonFont(Button button) {
        try {
            button.setTypeface(FontLoader2.getTypeface(button.getContext(),
                    "Lato-Bold.ttf"));
        } catch (Exception e) {
            if (button != null && button.getContext() != null
                    && AppPreferences.getInstance(button.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(button.getContext()), e.getMessage(), e);
            }
        }
    }

    public static void setRegularButtonFont(Button btn) {
        try {
            btn.setTypeface(FontLoader2.getTypeface(btn.getContext(),
                    "Lato-Regular.ttf"));
        } catch (Exception e) {
            if (btn != null && btn.getContext() != null
                    && AppPreferences.getInstance(btn.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(btn.getContext()), e.getMessage(), e);
            }
        }
    }

    /**
     * Cancelable dialog with no title, both buttons and no callback.
     */
    public static void showInfoDialog(Context context, String infoText) {
        showAlertDialog(context, "", infoText, true, null, true);
    }

    /**
     * Same as showHtmlDialog but without the cancel button. Because the dialog is not cancelable,
     * OK is the only way to close it.
     */
    public static void showHtmlDialogNoCancel(Context context, String text, ConfirmCallback
            callback) {
        showAlertDialog(context, "", text, false, callback, false);
    }

    /**
     * Only a finishing activity is checked before the dialog is built. An empty message keeps the
     * layout's default text, and the action view gets an ActionClickListener that holds both the
     * listener and the dialog.
     */
    public static void showCustomDialog(BaseActivity activity, String message, String
            buttonText, DialogInterface.OnClickListener actionClick) {

        if (activity.isFinishing()) {
            return;
        }

        final Dialog dialog = new Dialog(activity);

        View dialogView = View.inflate(activity, R.layout.custom_dialog_lyt, null);

        TextView tvMsg = dialogView.findViewById(R.id.txt_msg);

        TextView tvActionBtn = dialogView.findViewById(R.id.txt_action_btn);

        tvActionBtn.setText(buttonText);

        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }

        dialog.setContentView(dialogView);

        tvActionBtn.setOnClickListener(new ActionClickListener(actionClick, dialog));

        dialog.show();
    }

    public static void setManropeBoldFont(TextView text) {
        try {
            text.setTypeface(FontLoader2.getTypeface(text.getContext(),
                    "manrope_bold.ttf"));
        } catch (Exception e) {
            if (text != null && text.getContext() != null
                    && AppPreferences.getInstance(text.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(text.getContext()), e.getMessage(), e);
            }
        }
    }

    /**
     * Turns each URLSpan parsed from the HTML into a LinkSpan over the same start, end and flags,
     * then removes the original, so link taps go through LinkSpan with the given context. Null or
     * empty HTML becomes empty text. With a null htmlText the spans are still built, but nothing
     * is shown.
     */
    public static void setLinkedHtml(final Context context, final HtmlTextView htmlText, String
            htmlString) {
        if (TextUtils.isEmpty(htmlString)) {
            htmlString = "";
        }

        Spanned sequence = Html.fromHtml(htmlString);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : urls) {
            if (span != null) {
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);
                LinkSpan clickable = new LinkSpan(span, context);

                strBuilder.setSpan(clickable, start, end, flags);
                strBuilder.removeSpan(span);
            }
        }

        if (htmlText != null) {
            htmlText.setText(strBuilder);
            htmlText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void setBoldTextFont(TextView text) {
        try {
            text.setTypeface(FontLoader2.getTypeface(text.getContext(),
                    "Lato-Bold.ttf"));
        } catch (Exception e) {
            if (text != null && text.getContext() != null
                    && AppPreferences.getInstance(text.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(text.getContext()), e.getMessage(), e);
            }
        }
    }

    /**
     * Always non-cancelable, with a single OK button handled by DialogClickListener3. Unlike
     * showAlertDialog, it does not check the activity state and does not catch exceptions from
     * show.
     */
    public static void showOkDialog(FragmentActivity activity, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View dialogView = View.inflate(activity, R.layout.layout_dialog_content, null);

        final HtmlTextView txtMessage = (HtmlTextView) dialogView.findViewById(R.id
                .txt_message);

        if (!TextUtils.isEmpty(text)) {
            txtMessage.setTextHtml(text);
        }

        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());

        setRegularTextFont(txtMessage);

        builder.setView(dialogView);
        builder.setCancelable(false);

        builder.setPositiveButton(DbHelper.getInstance(activity).getLabel("ad_ok"),
                new DialogClickListener3(1));

        builder.show();
    }

    /**
     * Maps an exact-case country key to a spinner position through a chain of conditionals in
     * which the last match wins. Any other key falls back to 95, the same position as indonesia.
     * Example: "vietnam" gives 228. A null spinner or an empty key leaves the selection unchanged.
     */
    public static void selectCountry(Spinner spinner, String code) {
        if (spinner == null || TextUtils.isEmpty(code)) {
            return;
        }

        int index = code.equals("singapore") ? 186 : 95;

        index = code.equals("philippines") ? 162 : index;

        index = code.equals("vietnam") ? 228 : index;

        index = code.equals("indonesia") ? 95 : index;

        index = code.equals("thailand") ? 206 : index;

        spinner.setSelection(index);
    }

    /**
     * A null context or an empty message shows nothing. center places the short toast in the
     * middle of the screen with zero offsets.
     */
    public static void showToast(Context context, String message, boolean center) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }

        toast.show();
    }

    public static void setRegularCheckBoxFont(CheckBox checkbox) {
        try {
            checkbox.setTypeface(FontLoader2.getTypeface(checkbox.getContext(),
                    "Lato-Regular.ttf"));
        } catch (Exception e) {
            if (checkbox != null && checkbox.getContext() != null
                    && AppPreferences.getInstance(checkbox.getContext()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(checkbox.getContext()), e.getMessage(), e);
            }
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. Example: 10 dp at densityDpi 480 gives 10 ×
     * 3 = 30 px. Without a context the dp value is returned unchanged.
     */
    public static float dpToPx(float dp, Context context) {
        if (context == null) {
            return dp;
        }

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);

        return px;
    }

    // The screens' names for the font helpers above (booking detail, online check-in form): value and
    // medium texts take the regular font, titles and heavy texts the bold one.
    public static void styleValue(TextView text) { setRegularTextFont(text); }

    public static void styleTitle(TextView text) { setBoldTextFont(text); }

    public static void styleButton(Button button) { setBoldButtonFont(button); }

    public static void styleSecondaryButton(Button button) { setRegularButtonFont(button); }

    public static void setHeavyFont(TextView text) { setBoldTextFont(text); }

    public static void setMediumFont(TextView text) { setRegularTextFont(text); }

    public static void setButtonFont(Button button) { setBoldButtonFont(button); }

    public static void setTextFont(TextView text) { setRegularTextFont(text); }

    public static void setNavigationTextFont(TextView text) { setRegularTextFont(text); }

    public static float convertDpToPixel(float dp, Context context) { return dpToPx(dp, context); }

    /** Pads the view's top by the status bar height (insets of an edge-to-edge toolbar). */
    public static void applyStatusBarPadding(int statusBarHeight, View view) {
        // The top padding is replaced, not added to, so repeated calls with the same height leave
        // it unchanged. Left, right and bottom padding are kept.
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Opens the link in a browser (ACTION_VIEW). Nothing happens for an empty link or a finishing
     * activity; a device without a browser is ignored.
     */
    public static void openUrl(Activity activity, String url) {
        // Only ActivityNotFoundException is caught; other failures from startActivity reach the
        // caller.
        if (TextUtils.isEmpty(url) || !isActivityAlive(activity)) {
            return;
        }
        try {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
        }
    }

    /**
     * Confirmation hook handed to the OK button's ButtonClickListener; showInfoDialog passes null
     * for it.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
