/*
 * A zero-argument Kotlin lambda that builds a ClickListener view from the stored context and the
 * holder's config and layer. It sets a buy-now click handler tied to that view and holder, then
 * returns the view, so each invoke() makes a new instance.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorylyViewFactory extends Lambda implements Function0 {

        public final Context context;
        public final BottomSheetHolder layerItem;

        public StorylyViewFactory(Context context, BottomSheetHolder layerItem) {
            super(0);
            this.context = context;
            this.layerItem = layerItem;
        }

        @Override
        public final Object invoke() {
            // reads the view class's companion before the view is built
            Object companion = ClickListener.Companion;
            final ClickListener clickListener = new ClickListener(context, layerItem.getConfig(), layerItem.getLayer());
            clickListener.setOnBuyNowClick$storyly_release(new BuyNowClickHandler(clickListener, layerItem));
            return clickListener;
        }
    }
