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
   /** The order listener of the ZaloPay payment (PaymentResultHandler2 registers ZaloPayCallback). */
   public static ZaloPayCallback listener;
}
