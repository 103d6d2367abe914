package unnamed;

import com.belmelio.app.R;

/**
 * Animation ids by name, each the app's R.anim value of the same name.
 */
public final class AnimRes {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int pop_enter = R.anim.pop_enter;
    public static final int pop_exit = R.anim.pop_exit;
}
