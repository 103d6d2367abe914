/*
 * Popup contract: show it, dismiss it, check whether it is showing, and reach its ListView
 * content.
 */
package unnamed;

public interface Popup {

   android.widget.ListView getContent();

   boolean isShowing();

   void dismiss();

   void show();
}
