/*
 * Supplies the shared lifecycle and helpers for the app's dialog fragments. onCreate captures the
 * host activity and the DbHelper and AppPreferences singletons. onCreateDialog dims the screen
 * behind a transparent, fade-animated window. onStart widens the window and then calls
 * refreshLabels, so subclasses can write localized text into the views they built in onCreateView.
 * One lazily created ProgressDialog is shared by showProgress and dismissProgress, and the onError
 * and onSuccess callbacks both close it.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belmelio.app.R;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.HtmlTextView;

import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ButtonClickListener;
import unnamed.DbHelper;
import unnamed.DialogEventListener;
import unnamed.ErrorLogger2;
import unnamed.LabelUpdatable;
import unnamed.UiUtils;

public abstract class BaseDialogFragment extends DialogFragment implements DialogEventListener, LabelUpdatable {
    /**
     * Created on the first showProgress call that has a context, then reused; null until then.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onCreate; subclasses read their label strings from it in refreshLabels, so it is null
     * before onCreate runs.
     */
    public DbHelper localizer;
    public AppPreferences appConfig;
    public FragmentActivity activity;
    public static final int defaultCode = 0;

    /** The dialog's DbHelper, as the dialogs' Kotlin code reads it (mDbHelper); the same as localizer. */
    public DbHelper getMDbHelper() {
        return localizer;
    }

    @Override
    public void onError(ErrorModel errorModel) {

        dismissProgress();
    }

    @Override
    public void onSuccess(ApiResponse response) {

        dismissProgress();
    }

    @Override
    public void refreshLabels(boolean fromLocalizer) {

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Runs before onCreateDialog and onStart, so activity, localizer and appConfig are assigned
     * before refreshLabels reads them; both singletons are looked up with whatever getActivity
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = getActivity();
        localizer = DbHelper.getInstance(activity);
        appConfig = AppPreferences.getInstance(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null && dialog.getWindow().getAttributes() != null) {
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // The flag is assigned rather than OR-ed in, so any other flags in the default
            // attributes are dropped and only dimming remains; a dimAmount of 0.8 darkens the
            // content behind to 80 percent.
            attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            attributes.dimAmount = 0.8f;
            attributes.windowAnimations = R.style.FadeDialog;
            dialog.getWindow().setAttributes(attributes);
            // With a transparent window background, the inflated layout supplies everything
            // visible instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Labels are refreshed on every start, which comes after onCreateView has built the views,
        // so subclass implementations can rely on their view fields being set.
        refreshLabels(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // super.onStart shows the dialog first; setting the layout afterwards makes it
                // span the full width while its height follows the content.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public final void showProgress(@SuppressWarnings("unused") final String message, final boolean isCancelable) {
        if (progressDialog == null && getContext() != null) {
            progressDialog = new ProgressDialog(getContext());
        }
        // A spinner that is already visible is left alone, so repeated calls neither stack dialogs
        // nor change its cancelable setting.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        try {
            progressDialog.setMessage("");
            progressDialog.setCancelable(isCancelable);
            progressDialog.show();
        } catch (Exception e) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

    }

    /**
     * Does nothing when no spinner exists or it is hidden. onError and onSuccess both end up here.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }

        }
    }

    /**
     * Builds a separate AlertDialog on the given context, not on this fragment's dialog, and shows
     * nothing for a null context or for an activity that is finishing.
     */
    public final void showMessageDialog(final Context context, String title, String message) {

        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        @SuppressLint("InflateParams")

        View root = View.inflate(context, R.layout.layout_dialog_content, null);

        HtmlTextView txtMessage = root.findViewById(R.id.txt_message);
        // A null or empty message leaves the layout's default text; otherwise the message is
        // rendered as HTML, and the movement method below makes its links clickable.
        if (!TextUtils.isEmpty(message)) {
            txtMessage.setTextHtml(message);
        }
        txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
        UiUtils.setRegularTextFont(txtMessage);
        builder.setView(root);
        // Not cancelable, so only the positive button, labelled with the "ad_ok" localized string,
        // closes it.
        builder.setCancelable(false);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(DbHelper.getInstance(context).getLabel("ad_ok"), new ButtonClickListener(context, 1));
        builder.show();
    }

    public final void hideKeyboardSafely(View view) {
        try {
            Activity activity = getActivity();
            // Only a host that is a BaseActivity and is not finishing hides the keyboard; other
            // hosts make this a no-op, and any exception is logged instead of thrown.
            if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                ((BaseActivity) activity).hideKeyboard(view);
            }
        } catch (Exception e) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }
}
