/*
 * Reacts to animator callbacks in one of two ways chosen by kind. With kind 0 the owner is treated
 * as a ViewHolderAnimator and made non-interactive when the animation starts; any other kind
 * treats the owner as a ViewHolderHost and, on cancel, detaches the host animator's listeners,
 * marks the cancel and re-enables both buttons. End and repeat callbacks do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class TargetAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final AnimationTarget owner;

    public TargetAnimatorListener(AnimationTarget owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch(this.kind) {
            case 0:
                return;
            default:
                // The cast throws if the owner is not a ViewHolderHost, so kind and owner type
                // must match.
                ViewHolderHost host = (ViewHolderHost)this.owner;
                Animator animator = host.animator;
                if (animator != null) {
                    animator.removeAllListeners();
                }

                host.animationCancelled = true;
                ViewHolderHost.getPrimaryButton(host).setEnabled(true);
                ViewHolderHost.getSecondaryButton(host).setEnabled(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch(this.kind) {
            case 0:
                ViewHolderAnimator.setInteractive((ViewHolderAnimator)this.owner, false);
            default:
        }
    }
}
