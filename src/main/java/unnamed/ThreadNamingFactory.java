/*
 * Thread factory whose threads are all daemons, so they never keep the JVM running on their own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadNamingFactory implements ThreadFactory {

  private static final int PREFIX_ONLY = 1;

  public final AtomicInteger threadCounter;
  public final int namingMode;
  public final String namePrefix;

  public ThreadNamingFactory(final AtomicInteger threadCounter) {
    this.namingMode = PREFIX_ONLY;
    this.namePrefix = "reCaptcha";
    this.threadCounter = threadCounter;
  }

  @Override public final Thread newThread(final Runnable runnable) {
    final String str;
    // The constructor sets mode 1, so names are the bare prefix; another mode would give prefix,
    // dash and the next counter value, such as prefix-3.
    if (namingMode != 1) {
      str = DrmSupportHelper.concatChar(namePrefix, '-').append(threadCounter.incrementAndGet()).toString();
    }
    else {
      str = namePrefix;
    }
    final Thread thread = new Thread(runnable, str);
    thread.setDaemon(true);
    return thread;
  }
}
