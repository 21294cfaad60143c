/*
 * Response wrapper whose data is a single Category, read through getCategoryL2 rather than a
 * getResponseData getter.
 */
package future.feature.category.network.schema;

public class CategorySchema {
    private int responseCode;

    private String responseMessage;

    private Category responseData;

    public Category getCategoryL2() {
        return responseData;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
