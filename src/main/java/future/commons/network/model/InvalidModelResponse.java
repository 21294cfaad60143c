/*
 * Unchecked exception that carries the Retrofit Response it was created from, so whoever catches
 * it can inspect that response.
 */
package future.commons.network.model;

import retrofit2.Response;

public class InvalidModelResponse extends RuntimeException {
    static final long serialVersionUID = -1L;
    public Response<?> response;

    public <T> InvalidModelResponse(Response<T> response) {
        this.response = response;
    }
}
