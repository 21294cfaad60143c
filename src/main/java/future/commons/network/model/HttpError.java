package future.commons.network.model;

/**
 * Error body of a failed API call. Fields are read directly by callers.
 */
public class HttpError {
    public String responseMessage;
    protected String responseCode;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "HttpError{responseCode=" + responseCode + ", responseMessage=" + responseMessage + "}";
    }
}
