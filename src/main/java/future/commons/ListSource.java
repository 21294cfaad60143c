/*
 * Contract for a supplier of two lists of OkHttp interceptors, a primary and a secondary one.
 */
package future.commons;

import java.util.List;

import okhttp3.Interceptor;

public interface ListSource {

    List<Interceptor> getPrimaryItems();

    List<Interceptor> getSecondaryItems();

}
