/*
 * One-shot attach listener: on the first attach it unregisters itself, then hands the view to
 * ViewCompat2.TokenAdapter.attach. Detaching does nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

	@Override
	public final void onViewAttachedToWindow(@NonNull View v) {
		v.removeOnAttachStateChangeListener(this);
		final WeakHashMap<View, ToolbarAnimator> animators = ViewCompat2.animatorMap;
		ViewCompat2.TokenAdapter.attach(v);
	}

	@Override
	public final void onViewDetachedFromWindow(View v) {
	}}
