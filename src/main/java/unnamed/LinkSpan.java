package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * The clickable link UiUtils.setLinkedHtml puts in place of each URLSpan of an HTML text: a tap
 * opens the link's URL in a viewer app, started from the given context.
 */
public final class LinkSpan extends ClickableSpan {
    public final URLSpan span;
    public final Context context;

    public LinkSpan(URLSpan span, Context context) {
        this.span = span;
        this.context = context;
    }

    @Override
    public final void onClick(View widget) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(span.getURL()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger3.log(AppUtil.classTag(context), "No activity for " + span.getURL());
        }
    }
}
