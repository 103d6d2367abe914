/*
 * Builds three TaskScheduler constants during class initialization by passing Callable suppliers
 * to RxPlugins.initScheduler, and also passes a fourth supplier in the static block without
 * keeping the result. Each supplier returns the singleton from one holder class, so a holder's
 * scheduler is constructed only when something reads that holder's INSTANCE. The numbering of
 * suppliers and holders is reversed: the first supplier returns the fourth holder's instance, the
 * second the third's, the third the second's, and the fourth the first's.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceLocator3 {

    public static final TaskScheduler firstLazy = RxPlugins.initScheduler(new FirstSupplier());
    public static final TaskScheduler secondLazy = RxPlugins.initScheduler(new SecondSupplier());

    public static final TaskScheduler thirdLazy = RxPlugins.initScheduler(new ThirdSupplier());

    public static final DefaultExecutor executor = DefaultExecutor.DEFAULT;

    static {
        // The scheduler returned here is not stored in any field.
        RxPlugins.initScheduler(new FourthSupplier());
    }

    public static final class FirstSupplier implements Callable {

        @Override
        public final Object call() throws Exception {
            return FourthInstanceHolder.INSTANCE;
        }
    }

    public static final class SecondSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ThirdInstanceHolder.INSTANCE;
        }
    }


    public static final class ThirdSupplier implements Callable {

        @Override
        public final Object call() throws Exception {
            return SecondInstanceHolder.INSTANCE;
        }
    }

    public static final class FourthSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return FirstInstanceHolder.INSTANCE;
        }
    }



    // Use static inner classes for lazy initialization
    public static final class FirstInstanceHolder {
        /**
         * The JVM runs each holder's class initialization once, on first access to INSTANCE, so
         * each scheduler is created at most once.
         */
        public static final AuxiliaryScheduler INSTANCE = new AuxiliaryScheduler();
    }

    public static final class SecondInstanceHolder {
        public static final TertiaryScheduler INSTANCE = new TertiaryScheduler();
    }


    public static final class ThirdInstanceHolder {
        public static final SecondaryScheduler INSTANCE = new SecondaryScheduler();
    }

    public static final class FourthInstanceHolder {
        public static final PrimaryScheduler INSTANCE = new PrimaryScheduler();
    }
}
