package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The payment-timer row included in HotelListBinding (includedTimerLayout; was missing): its root
 * view only, as nothing reads a view inside it.
 */
public final class TimerLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public TimerLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static TimerLayoutBinding bind(@NonNull View rootView) {
        return new TimerLayoutBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
