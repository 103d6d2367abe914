/*
 * Forwards an Animator's start and end events to each AnimationCallback held by the owner, passing
 * the owner in place of the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AnimatorEventDispatcher extends AnimatorListenerAdapter {

    public final AnimationOwner owner;

    public AnimatorEventDispatcher(AnimationOwner owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Copy so callbacks may unregister themselves while being notified
        List<AnimationCallback> listeners = new ArrayList<>(owner.callbacks);
        // N comes from the copy, so callbacks added during dispatch are not called in this round.
        int N = listeners.size();

        for (int i = 0; i < N; i++) {
            listeners.get(i).onAnimationStart(owner);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        List<AnimationCallback> listeners = new ArrayList<>(owner.callbacks);
        int N = listeners.size();

        for (int i = 0; i < N; i++) {
            listeners.get(i).onAnimationEnd(owner);
        }
    }
}
