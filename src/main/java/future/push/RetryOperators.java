package future.push;

import i.b.i_2;
import i.b.j_2;

import java.util.concurrent.TimeUnit;

public final class RetryOperators {
  /**
   * delayMillis is read as milliseconds through the TimeUnit passed with it.
   */
  public static final <T> i_2<T> retryTill(i_2<T> observable, final long retryCount, final long delayMillis) {
    i_2<T> retried = observable.a(new i.b.r.e_2<i_2<Throwable>, j_2<?>>() {
      @Override
      public final i_2<Throwable> apply(i_2<Throwable> errors) {
        return errors.a(retryCount).a(delayMillis, TimeUnit.MILLISECONDS);
      }
    });
    return retried;
  }
}
