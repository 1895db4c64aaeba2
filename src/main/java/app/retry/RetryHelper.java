package app.retry;

/** Calls a function repeatedly while a retry step supplies a new argument. */
public final class RetryHelper {

  private RetryHelper() {}

  /**
   * Calls the function until the retry step returns null or the retry limit is reached.
   *
   * @param retryLimit maximum number of calls. Values below one mean a single call
   * @param initTryArg first retry arg
   * @param function function to retry
   * @param retryPredicate step that gives the next argument, or null to stop
   * @param <TInput> type of the input to the retried function
   * @param <TResult> type of the output of the retried function
   * @param <TException> type of exception that can be thrown by the function
   * @return last retry result
   */
  public static <TInput, TResult, TException extends Throwable>
  TResult retryUntil(
      int retryLimit,
      TInput initTryArg,
      ThrowingFunction<TInput, TResult, TException> function,
      RetryStep<TInput, TResult> retryPredicate
      ) {

    if (retryLimit < 1) {
      return function.apply(initTryArg);
    }

    TInput tryArg = initTryArg;
    TResult tryResult;

    do {
      tryResult = function.apply(tryArg);
      tryArg = retryPredicate.next(tryArg, tryResult);
    } while (tryArg != null && --retryLimit >= 1);

    return tryResult;
  }
}
