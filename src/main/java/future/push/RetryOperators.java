/*
 * Adds bounded retries with a fixed delay to an RxJava Observable. Each error from the source is
 * re-emitted after delayMillis, which makes retryWhen resubscribe, until more than retryCount
 * errors have occurred; then that error is passed downstream.
 */
package future.push;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class RetryOperators {
  public static final <T> Observable<T> retryTill(Observable<T> observable, final long retryCount, final long delayMillis) {
    return observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
      @Override
      public final Observable<Throwable> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<Throwable>>() {
          // A new counter is created for each subscription to the result. With retryCount 2, the
          // first two errors each retry, and the third is passed on after three attempts in total.
          private long count;

          @Override
          public ObservableSource<Throwable> apply(Throwable error) {
            if (++count > retryCount) {
              return Observable.<Throwable>error(error);
            }
            return Observable.just(error).delay(delayMillis, TimeUnit.MILLISECONDS);
          }
        });
      }
    });
  }
}
