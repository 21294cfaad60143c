/*
 * Mutable holder for one value of type T, which is null until setData is called.
 */
package future.feature.cart.network.model;

public class BasketModel<T> {
    private T modelData;

    public T getModelData() {
        return modelData;
    }
    public void setData(T data) {
        this.modelData = data;
    }
}
