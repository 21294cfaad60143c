package future.feature.basket.network.model;

/**
 * Value field of MobileImagesItemModel; UrlItem adds the parcel form.
 */
abstract class UrlModelBase extends MobileImagesItemModel {
  private final String url;

  UrlModelBase(String url) {
    this.url = url;
  }

  @Override public String url() {
    return url;
  }
}
