package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory customized with a prefix and an index for the threads created
 * through this factory.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

	/**
	 * The class extends AtomicLong, which is Serializable, hence the serial id.
	 */
	private static final long serialVersionUID = -7789753024099756196L;

	public final String     prefix;
	public final int        priority;
	public final boolean daemon;

	/**
	 * Creates with the given name prefix and the {@link Thread#NORM_PRIORITY} priority daemon
	 * threads.
	 *
	 * @param prefix Prefix of the Thread. The new Thread will have this name + an incrementing count
	 *               number.
	 */
	public NamedThreadFactory(String prefix) {
		this(prefix, Thread.NORM_PRIORITY, false);
	}

	/**
	 * Creates a new instance of the factory.
	 *
	 * @param prefix   Prefix of the Thread. The new Thread will have this name + an incrementing count
	 *                 number.
	 * @param priority the thread priority
	 * @param daemon   whether the threads are created as {@link NamedThread}
	 */
	public NamedThreadFactory(String prefix, int priority, boolean daemon) {
		this.prefix = prefix;
		this.priority = priority;
		this.daemon = daemon;
	}

	@Override
	public Thread newThread(Runnable r) {
		// incrementAndGet starts at 1, so the first thread with prefix "io" is named "io-1". The
		// counter is atomic, so names stay unique across calling threads.
		String name = new StringBuilder(prefix).append('-').append(incrementAndGet()).toString();
		Thread t;
		if(daemon) {
			t = new NamedThread(name, r);
		} else {
			t = new Thread(r, name);
		}
		// The priority is set on every thread this factory creates.
		t.setPriority(priority);
		t.setDaemon(true);
		return t;
	}

	@Override
	public String toString() {
		return MediaCodecHelper.concat3(new StringBuilder("RxThreadFactory["), prefix, "]");
	}

	public static final class NamedThread extends Thread {
		public NamedThread(String name, Runnable run) {
			super(run, name);
		}
	}
}
