/*
 * Coroutine body that saves an incomplete booking, built from a hotel availability model, to the
 * view model's prefs unless one is already stored. The long-stay flow keeps a collection of
 * bookings and the other flow keeps a single one. create copies the captured view model and model
 * into a fresh instance. invoke creates that instance and runs it at once with Unit. The body
 * never suspends, so it finishes in one call.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.PpSharedVm;
import com.belmelio.app.model.HotelAvailabilityModel;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.belmelio.app.bl.framework.vm.PpSharedVm$saveIncompleteBookingData$2", f = "PpSharedVm.kt", l = {}, m = "invokeSuspend")
public final class SaveIncompleteBookingData extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotelAvailabilityModel $model;
    public final PpSharedVm this$0;

    public SaveIncompleteBookingData(PpSharedVm ppSharedVm, HotelAvailabilityModel hotelAvailabilityModel, Continuation<? super SaveIncompleteBookingData> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = ppSharedVm;
        this.$model = hotelAvailabilityModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        SaveIncompleteBookingData saveIncompleteBookingData = new SaveIncompleteBookingData(this.this$0, this.$model, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) saveIncompleteBookingData;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveIncompleteBookingData) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Passes the resume value to AppUtils3.throwIfFailure before any prefs are read.
        AppUtils3.throwIfFailure(obj);
        // Only store the booking if nothing has been saved yet for the current flow
        if (this.this$0.booking.isLongStayFlow) {
            Collection savedBookings = this.this$0.prefs.getKoolkostIncompleteBookings();
            // A null collection and an empty one both count as nothing saved, so a single stored
            // entry blocks any further save.
            if (savedBookings == null || savedBookings.isEmpty()) {
                this.this$0.prefs.saveKoolkostIncompleteBooking(PpSharedVm.buildIncompleteBooking(this.this$0.prefs, this.$model));
            }
        } else if (this.this$0.prefs.getIncompleteBooking() == null) {
            this.this$0.prefs.saveIncompleteBooking(PpSharedVm.buildIncompleteBooking(this.this$0.prefs, this.$model));
        }
        return Unit.INSTANCE;
    }
}
