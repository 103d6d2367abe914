package unnamed;

/** Runs the wrapped task on the current thread; a failure marks it finished and is reported. */
public final class RunnableTask extends DJpyM0BWVa implements Runnable {

        private static final long serialVersionUID = 1811839108042568751L;

        public RunnableTask(Runnable task) {
            super(task);
        }

        @Override
        public final void run() {
            // Records the running thread before the task starts and clears it on both exit paths.
            rFzCvy14g3 = Thread.currentThread();
            try {
                eeCMkibgkg.run();
                rFzCvy14g3 = null;
            } catch (Throwable ex) {
                rFzCvy14g3 = null;
                // On failure the task is marked finished with lazySet before the error is
                // reported.
                lazySet(DJpyM0BWVa.AIUCEZprXH);
                di6.vZAIUmffYj(ex);
            }
        }
    }
