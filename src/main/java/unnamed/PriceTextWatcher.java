/*
 * Keeps the long-stay callback request form in step with its price field. After each edit the
 * trimmed text is parsed. A positive price ticks the yes checkbox, marks an option as selected,
 * refreshes the submit state and hides the price error. A zero, negative or unparsable price
 * clears the selection, refreshes the submit state and shows the error.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity;
import android.view.View;

public final class PriceTextWatcher implements TextWatcher {

    public final LSRequestCallBackActivity activity;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PriceTextWatcher(LSRequestCallBackActivity lSRequestCallBackActivity) {
        this.activity = lSRequestCallBackActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", which then fails to parse.
        String obj = StringsKt.trim((CharSequence) String.valueOf(editable)).toString();
        boolean z = obj.length() > 0;
        LSRequestCallBackActivity lSRequestCallBackActivity = this.activity;
        if (z) {
            // The value starts at 0, so a parse failure takes the error branch below.
            double d = 0.0d;
            try {
                d = Double.parseDouble(obj);
            } catch (Exception e) {
                int i = LSRequestCallBackActivity.CLASS_INIT;
                // The parse error is logged only when preferences exist and Crashlytics is
                // enabled, and is dropped otherwise.
                if (lSRequestCallBackActivity.getMPref() != null && lSRequestCallBackActivity.getMPref().isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(lSRequestCallBackActivity), e.getMessage(), e);
                }
            }
            if (d > 0.0d) {
                // The box is ticked only when it is unchecked, which avoids firing a needless
                // setChecked.
                if (!((CheckBox) lSRequestCallBackActivity.findCachedViewById(ViewIds2.yesCb)).isChecked()) {
                    ((CheckBox) lSRequestCallBackActivity.findCachedViewById(ViewIds2.yesCb)).setChecked(true);
                }
                lSRequestCallBackActivity.optionSelected = true;
                lSRequestCallBackActivity.updateSubmitState();
                ((TextView) lSRequestCallBackActivity.findCachedViewById(ViewIds.priceError)).setVisibility(View.GONE);
            }
            if (d <= 0.0d) {
                lSRequestCallBackActivity.optionSelected = false;
                lSRequestCallBackActivity.updateSubmitState();
                ((TextView) lSRequestCallBackActivity.findCachedViewById(ViewIds.priceError)).setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // When the field is empty, only optionSelected is cleared, and only when yes is checked,
        // while the submit state and error view stay as they were.
        if (((CheckBox) lSRequestCallBackActivity.findCachedViewById(ViewIds2.yesCb)).isChecked()) {
            lSRequestCallBackActivity.optionSelected = false;
        }
    }
}
