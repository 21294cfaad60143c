/*
 * Abstract image url holder; create passes the url to ImagesItemValue.
 */
package future.feature.product.network.model;

public abstract class ImagesItemModel {

    public abstract String url();

    public static ImagesItemModel create(String url){
        return new ImagesItemValue(url);
    }
}
