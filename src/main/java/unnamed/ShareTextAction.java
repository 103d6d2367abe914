/*
 * Lambda bound to an HdActivity and some text. When invoked, it opens the system share chooser
 * with a plain-text message built from the shared view model's labels and booking reference,
 * followed by the given text. Any exception while building or launching the chooser is caught and
 * logged only when crash reporting is enabled, and Unit is returned either way.
 */
package unnamed;

import android.content.Intent;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareTextAction extends Lambda implements Function0 {
    public final HdActivity activity;
    public final String shareText;

    @Override
    public final Object invoke() {
        HdActivity hdActivity = this.activity;
        String str = this.shareText;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setAction("android.intent.action.SEND");
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append(hdActivity.getHdSharedViewModel().getShareHotelKey()).append(' ');
            String value = hdActivity.getHdSharedViewModel().bookingReference.getValue();
            // A missing booking reference becomes an empty string, so the message shows nothing
            // there rather than "null".
            if (value == null) {
                value = "";
            }
            // Result reads "<share_hotel> <hotel name>. <share_click> \n<shareText>" (the labels as
            // ViewModelInitializer2 stores them).
            sb = append.append(value).append(". ").append(hdActivity.getHdSharedViewModel().getShareClickKey()).append(" \n").append(str);
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            intent.setType("text/plain");
            // The chooser title comes from the view model's getShareUsingKey.
            hdActivity.startActivity(Intent.createChooser(intent, hdActivity.getHdSharedViewModel().getShareUsingKey()));
        } catch (Exception e) {
            if (hdActivity.getPref().isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(hdActivity), e.getMessage(), e);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(0) declares arity zero, matching Function0.
     */
    public ShareTextAction(HdActivity hdActivity, String str) {
        super(0);
        this.activity = hdActivity;
        this.shareText = str;
    }
}
