package app.retry;

/**
 * Function which might throw an exception.
 *
 * @param <TInput> type of the input to the function
 * @param <TResult> type of the output of the function
 * @param <TException> type of exception thrown by the function
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  /** Applies the function to the input. */
  TResult apply(TInput input);
}
