/*
 * Builds executor services on a ThreadPoolExecutor whose threads come from the caller's
 * ThreadFactory and stop after sitting idle.
 */
package app.binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorFactory {
  DefaultExecutorFactory() {
  }

  @Override
  public final ExecutorService newExecutor(ThreadFactory factory, int threadCount) {
    // Passes 1 as the pool size whatever threadCount is, so tasks run one at a time in the order
    // they were queued.
    return createExecutor(1, factory, 1);
  }

  public final ExecutorService createExecutor(int poolSize, ThreadFactory threadFactory, int unused) {

    // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue instead of starting
    // threads beyond the core size.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue(), threadFactory);
    // Lets even core threads exit after 60 idle seconds.
    executor.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(executor);
  }
}
