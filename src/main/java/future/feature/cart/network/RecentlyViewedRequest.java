package future.feature.cart.network;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds a setter for every field and a getter for each annotated one. pageNo is a String;
 * the rest are ints.
 */
@Setter
public class RecentlyViewedRequest {

  @Getter
  private String pageNo;

  @Getter
  private int skuCount;

  @Getter
  private int storeCode;

  @Getter
  private int customerId;

}
