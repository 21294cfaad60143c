package future.feature.cart.network.model;

/**
 * Id and title pair built through DidYouForgetItemValue.Builder. Unlike most models
 * here, it is not Parcelable.
 */
public abstract class DidYouForgetItem {

  public abstract String id();

  public abstract String title();

  public static Builder builder() {
    return new DidYouForgetItemValue.Builder();
  }

  public abstract static class Builder {

    public abstract Builder id(String id);

    public abstract Builder title(String title);

    public abstract DidYouForgetItem build();
  }

}
