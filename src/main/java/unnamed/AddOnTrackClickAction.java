package unnamed;

import com.belmelio.app.addons.model.AddOn;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Click callback that reports an add-on tap through the view holder's tipListener. It always
 * returns Unit.
 */
public final class AddOnTrackClickAction extends Lambda implements Function0 {
    public final AddOn $entity;
    public final String $fName;
    public final AddOnsAdapter.RedAssuredViewHolder this$0;

    public AddOnTrackClickAction(AddOnsAdapter.RedAssuredViewHolder redAssuredViewHolder, AddOn addOn, String str) {
        super(0);
        this.this$0 = redAssuredViewHolder;
        this.$entity = addOn;
        this.$fName = str;
    }

    @Override
    public final Object invoke() {
        AddOnsAdapter.RedAssuredViewHolder redAssuredViewHolder = this.this$0;
        AddOnsCallbacks bookingListener = redAssuredViewHolder.tipListener;
        // With no listener set, the click is silently not reported.
        if (bookingListener != null) {
            // The title is read from what tvLblNme currently displays, so it reflects the last
            // bind. The three middle arguments are always empty strings.
            bookingListener.showAddOnInfo(this.$entity.getCategory(), redAssuredViewHolder.binding.tvLblNme.getText().toString(), "", "", "", this.$fName);
        }
        return Unit.INSTANCE;
    }
}
