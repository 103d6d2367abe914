/*
 * Runnable that calls finish on its owner when run.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatchTask implements Runnable {
    public final BroadcastFinisher owner;
    public final Intent intent;
    
    public IntentDispatchTask(BroadcastFinisher owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }
    
    @Override
    public final void run() {
        // String.valueOf yields the text "null" for a missing action, so this line does not throw
        // on such intents.
        String action = String.valueOf(this.intent.getAction());
        new StringBuilder(action.length() + 61);
        owner.finish();
    }
}
