/*
 * Serves as a click callback whose action is chosen by the int type given at construction, with
 * target holding the object that action works on. For dialog buttons, type 0 invokes target as a
 * Function0 on the positive button only. Type 1 sets a cancelled result on the activity held by a
 * LocationUpdatesHelper target. Any other type treats target as a LanguageChooserActivity and
 * either refreshes its OAuth token or fetches the API timestamp. The View click path dismisses the
 * stored dialog and finishes target as an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.clevertap.android.sdk.inapp.AlertDialogPromptForSettings;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Selects the switch branch, and that branch decides which cast is applied to target, so a
     * type paired with the wrong target class fails with ClassCastException.
     */
    public final int type;
    public final Object target;
    /**
     * Only the three-argument constructor sets this, and the View onClick path needs it to be
     * non-null.
     */
    private Dialog dialog;

    /**
     * Type 3: the OK button of a shown dialog on an activity (KKInAppDialogActivity's late
     * check-out confirmed): closes the dialog and finishes the activity.
     */
    public DialogClickListener(int i, Dialog dialog, Activity activity) {
        this(activity, i);
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
        ((Activity) this.target).finish();
    }

    public DialogClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                // The positive button runs the prompt's action (the target Function0).
                if (i == DialogInterface.BUTTON_POSITIVE) ((Function0) this.target).invoke();
                return;
            case 1:
                Activity activity = ((LocationUpdatesHelper) this.target).activity;
                if (activity != null) {
                    // A cleared activity is skipped.
                    activity.setResult(Activity.RESULT_CANCELED);
                    return;
                }
                return;
            default:
                BaseActivity languageChooserActivity = (LanguageChooserActivity) this.target;
                int defaultIndex = LanguageChooserActivity.DEFAULT_INDEX;
                // The wait dialog is hidden before either of the two paths below runs.
                languageChooserActivity.showWaitDialog(false);
                // An empty or expired token is refreshed instead, so the timestamp fetch runs only
                // when a non-empty, unexpired token exists.
                if (TextUtils.isEmpty(languageChooserActivity.preferences.getOAuthToken()) || OAuthTokenHelper.isTokenExpired(languageChooserActivity)) {
                    OAuthTokenHelper.refreshOAuthToken(languageChooserActivity, null);
                    return;
                }
                CommonController commonController = new CommonController(languageChooserActivity);
                commonController.fetchApiTimestamp();
                return;
        }
    }
}
