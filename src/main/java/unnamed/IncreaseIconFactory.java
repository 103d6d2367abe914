/*
 * Kotlin zero-argument lambda that, on every invoke, builds a new image view showing the increase
 * icon, stretched with FIT_XY; its clicks go to an IconClickListener that wraps the stored
 * listener with argument 1.
 */
package unnamed;

import com.belmelio.app.R;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncreaseIconFactory extends Lambda implements Function0 {
    public final Context context;
    public final ClickListener listener;

    @Override
    public final Object invoke() {
        final AppCompatImageView view = new AppCompatImageView(this.context);
        view.setImageResource(com.belmelio.app.R.drawable.st_incrase_icon);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setOnClickListener(new IconClickListener(this.listener, 1));
        return view;
    }

    public IncreaseIconFactory(final Context context, final ClickListener listener) {
        // Passing 0 sets the lambda's arity to zero, matching Function0.
        super(0);
        this.context = context;
        this.listener = listener;
    }
}
