package app.retry;

/**
 * Step of a retry: gives the argument of the next try, or null to stop.
 *
 * @param <TInput> type of the input to the retried function
 * @param <TResult> type of the output of the retried function
 */
public interface RetryStep<TInput, TResult> {
  /** Returns the next argument from the last argument and its result, or null to stop retrying. */
  TInput next(TInput lastArg, TResult lastResult);
}
