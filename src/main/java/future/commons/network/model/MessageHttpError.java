/*
 * Exposes HttpError's response code and message, and the message getter gives an empty string in
 * place of null.
 */
package future.commons.network.model;

public class MessageHttpError extends HttpError {

    public String getResponseCode() {
        return responseCode;
    }


    public String getResponseMessage() {
        if (responseMessage != null)
            return responseMessage;
        else return "";
    }
}
