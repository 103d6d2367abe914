/*
 * Builds a new cart view each time it is invoked, from the stored context and the holder's config,
 * and wires an update listener bound to both the holder and that view.
 */
package unnamed;

import android.content.Context;

import com.fentavio.storyly.config.StorylyConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorylyCartFactory extends Lambda implements Function0 {

    public final Context context;
    public final BottomSheetHolder storyHolder;

    public StorylyCartFactory(Context ctx, BottomSheetHolder holder) {
        super(0);
        this.context     = ctx;
        this.storyHolder = holder;
    }

     @Override
     public final Object invoke() {
         BottomSheetHolder storyHolder = this.storyHolder;
         StorylyConfig config = storyHolder.config;
         StorylyCartView cart = new StorylyCartView(this.context, config);
         // The listener receives the new view as well as the holder.
         cart.setOnUpdateCart$storyly_release(new CartUpdateListener(storyHolder, cart));
         return cart;
     }
}
