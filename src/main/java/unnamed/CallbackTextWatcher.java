/*
 * Forwards the full text of an edited field to a callback once each edit is done. If the callback
 * throws, the error is logged when the activity's preferences allow reporting, and the callback is
 * then called again with an empty string.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackTextWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;
    public final LSRequestCallBackActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // String.valueOf turns a null Editable into the text "null" rather than failing.
            this.callback.invoke(String.valueOf(s));
        } catch (Exception e) {
            AppPreferences preferences = this.activity.preferences;
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag((Object) this), e.getMessage(), e);
            }
            // The empty-string call runs whether or not the error was logged; if it throws too,
            // that exception leaves this method.
            this.callback.invoke("");
        }

    }

    public CallbackTextWatcher(Function1<? super String, Unit> callbackFunction, LSRequestCallBackActivity activity) {
        this.callback = (Function1<String, Unit>) callbackFunction;
        this.activity = activity;
    }
}
