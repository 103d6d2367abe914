package unnamed;

import android.content.ClipboardManager;

public final class ClipboardHelper {
   /**
    * One shared instance; changeCount starts at zero and clipboardManager at null.
    */
   public static final ClipboardHelper INSTANCE = new ClipboardHelper();
   public static android.content.ClipData snapshot;
   public int changeCount;
   public ClipboardManager clipboardManager;
}
