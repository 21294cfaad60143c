package future.commons.network.model;

import retrofit2.q_2;

/**
 * Unchecked exception that carries the offending response for whoever catches it.
 */
public class InvalidModelResponse extends RuntimeException {
    static final long serialVersionUID = -1L;
    public q_2<?> response;

    public <T> InvalidModelResponse(q_2<T> response) {
        this.response = response;
    }
}
