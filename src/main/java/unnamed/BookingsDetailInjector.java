/*
 * Runs dependency injection for the bookings detail screen once a context becomes available, by
 * casting the presenter's generated component to BookingsDetailComponent and calling inject.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.activity.BookingsDetailActivity;

public final class BookingsDetailInjector implements OnContextAvailableListener {
    public final BaseActivity3 presenter;
    @Override
    public final void onContextAvailable(final Context context) {
            // The flag is set before inject, so later context callbacks on the same presenter skip
            // injection.
            if (!presenter.injected) {
                presenter.injected = true;
                final BookingsDetailComponent component = (BookingsDetailComponent) presenter.generatedComponent();
                final BookingsDetailActivity activity = (BookingsDetailActivity) presenter;
                component.inject();
            }
    }

    public BookingsDetailInjector(final BaseActivity3 presenter) {
        super();
        this.presenter = presenter;
    }
}
