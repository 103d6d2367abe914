/*
 * Kotlin function reference bound to an ApartmentFragment. Invoke unpacks a String and a Number,
 * passes them with the int first to trackMeetRoomBoyClick, and returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.fragment.ApartmentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StepTapHandler extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String)object;
        // Any Number is accepted and narrowed with intValue.
        int i = ((Number)object2).intValue();
        ApartmentFragment apartmentFragment = (ApartmentFragment)this.receiver;
        int n = ApartmentFragment.DEFAULT_ID;
        apartmentFragment.trackMeetRoomBoyClick(i, string);
        return Unit.INSTANCE;
    }

    public StepTapHandler(Object object) {
        // Arity 2 and the bound fragment are stored here; invoke reads the fragment back from
        // receiver.
        super(2, object, ApartmentFragment.class, "sendRoomBoyClickedEvent", "sendRoomBoyClickedEvent(Ljava/lang/String;I)V", 0);
    }
}
