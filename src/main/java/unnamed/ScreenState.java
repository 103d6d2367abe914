/*
 * Screen states as singleton subclasses with no data: Cancelled, Empty, Error, Idle, Loading and
 * Success. Each exposes one shared INSTANCE. Because they carry no payload, Error and Success say
 * nothing about what failed or what loaded.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ScreenState {

    public static final class Cancelled extends ScreenState {

        @NotNull
        public static final ScreenState.Cancelled INSTANCE = new ScreenState.Cancelled();
    }

    public static final class Empty extends ScreenState {

        @NotNull
        public static final ScreenState.Empty INSTANCE = new ScreenState.Empty();
    }

    public static final class Error extends ScreenState {

        @NotNull
        public static final ScreenState.Error INSTANCE = new ScreenState.Error();
    }

    public static final class Idle extends ScreenState {

        @NotNull
        public static final ScreenState.Idle INSTANCE = new ScreenState.Idle();
    }

    public static final class Loading extends ScreenState {

        @NotNull
        public static final ScreenState.Loading INSTANCE = new ScreenState.Loading();
    }

    public static final class Success extends ScreenState {

        @NotNull
        public static final ScreenState.Success INSTANCE = new ScreenState.Success();
    }

}
