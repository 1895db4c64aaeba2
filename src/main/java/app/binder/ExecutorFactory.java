package app.binder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Creates a new {@link java.util.concurrent.ExecutorService} */
public interface ExecutorFactory {
  /** Creates a new {@link java.util.concurrent.ExecutorService} */
  ExecutorService newExecutor(ThreadFactory threadFactory, int maxThreadCount);
}
