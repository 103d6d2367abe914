/*
 * Acts as a no-argument callback that picks which action task to queue on the view model's IO
 * path, based on its room price data. It returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookNowAction extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;
    @Override
    public final Object invoke() {
        HdSharedViewModel viewModel = this.viewModel;
        // The booking path needs a price model with a new-user room type and at least one room in
        // the list.
        if (viewModel.roomPriceModel != null && viewModel.roomPriceModel.mRoomTypeNewUser != null && viewModel.roomPriceModel.mRoomList != null && viewModel.roomPriceModel.mRoomList.size() > 0) {
            viewModel.doOnIO(new HdActionTask(viewModel, "pm_book_now"));
        } else if (viewModel.roomPriceModel != null && viewModel.roomPriceModel.mRoomList != null && viewModel.roomPriceModel.mRoomList.size() == 1) {
            viewModel.doOnIO(new HdActionTask(viewModel, "pm_book_now"));
        } else {
            // This covers a null price model or room list, an empty list, or two or more rooms
            // with no new-user room type.
            viewModel.doOnIO(new HdActionTask(viewModel, "dt_select_room"));
        }
        return Unit.INSTANCE;
    }

    public BookNowAction(HdSharedViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
