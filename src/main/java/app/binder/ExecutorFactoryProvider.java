/*
 * Hands out one shared ExecutorFactory; nothing here reassigns the volatile field, so getFactory
 * returns the DefaultExecutorFactory created when the class loads.
 */
package app.binder;

/** Provides a {@link ExecutorFactory} instance. */
public final class ExecutorFactoryProvider {
  private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
  private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

  public static ExecutorFactory getFactory() {
    return factory;
  }
}
