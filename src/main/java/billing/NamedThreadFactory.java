/*
 * Names threads made by Executors.defaultThreadFactory: the no-argument form numbers them, while
 * the String form gives each thread the same fixed name and wraps its runnable in a
 * RunnableWrapper.
 */
package billing;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import threads.RunnableWrapper;

public final class NamedThreadFactory implements ThreadFactory {
  /**
   * An AtomicInteger in mode 0, a String in mode 1; newThread casts it by mode.
   */
  public final Serializable nameSource;
  public final int mode;
  public final ThreadFactory delegate;

  public NamedThreadFactory(String threadName) {
    this.mode = 1;
    this.delegate = Executors.defaultThreadFactory();
    this.nameSource = threadName;
  }

  public NamedThreadFactory() {
    this.mode = 0;
    this.delegate = Executors.defaultThreadFactory();
    this.nameSource = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    switch (this.mode) {
      case 0:
        AtomicInteger atomicInteger = (AtomicInteger) this.nameSource;
        Thread newThread = this.delegate.newThread(runnable);
        // getAndIncrement yields PlayBillingLibrary-1, then -2, distinct even when threads are
        // made concurrently.
        newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return newThread;
      default:
	Thread newThread2 = this.delegate.newThread(
          new RunnableWrapper(runnable, 1));
        newThread2.setName((String) this.nameSource);
        return newThread2;
    }
  }
}
