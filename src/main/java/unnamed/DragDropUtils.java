package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DragDropUtils {

        /**
         * Passes the dropped clip to the view as drag-and-drop content.
         *
         * @param activity The activity handling the drop.
         * @param event The drag-n-drop event containing the content to insert.
         * @param view The view where the drop occurred.
         * @return always {@code true}.
         */
        public static boolean handleDrop(
                @NonNull DragEvent event, @NonNull View view, @NonNull Activity activity) {
            // The event is logged before any content is handed to the view.
            removeCodeButton.logDragEvent(activity, event);
            ClipData clip = event.getClipData();
            // API 31 and above uses the platform-backed builder; older versions use the compat
            // one. Both receive the same source value 3.
            ViewCompat.performReceiveContent(
                    view,
                    (Build.VERSION.SDK_INT >= 31
                            ? new ContentInfoCompat.BuilderCompat31Impl(clip, 3)
                            : new ContentInfoCompat.BuilderCompatImpl(clip, 3))
                            .build());
            // Reports the drop as handled whether or not the view accepted the content.
            return true;
        }

        /**
         * Sets the text selection to the drop location and passes the dropped clip to the
         * text view as drag-and-drop content.
         *
         * @param activity The activity handling the drop.
         * @param event The drag-n-drop event containing the content to insert.
         * @param textView The text view where the drop occurred.
         * @return always {@code true}.
         */
        public static boolean handleTextViewDrop(
                @NonNull DragEvent event, @NonNull TextView textView, @NonNull Activity activity) {
            removeCodeButton.logDragEvent(activity, event);
            // Determine the character offset for the drop location
            int offset = textView.getOffsetForPosition(event.getX(), event.getY());
            // Groups the selection move and the insertion into one batch edit. The finally block
            // keeps begin and end paired even when the cast or the insert throws.
            textView.beginBatchEdit();
            try {
                // Move selection to the drop location
                Selection.setSelection((Spannable) textView.getText(), offset);
                ClipData clip = event.getClipData();
                ViewCompat.performReceiveContent(
                        textView,
                        (Build.VERSION.SDK_INT >= 31
                                ? new ContentInfoCompat.BuilderCompat31Impl(clip, 3)
                                : new ContentInfoCompat.BuilderCompatImpl(clip, 3))
                                .build());
            } finally {
                textView.endBatchEdit();
            }
            return true;
        }


}
