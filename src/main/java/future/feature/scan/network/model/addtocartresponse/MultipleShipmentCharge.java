/*
 * Wraps one jsonMember that Moshi reads from the JSON key "2"; getJsonMember and toString expose
 * it.
 */
package future.feature.scan.network.model.addtocartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentCharge {

  @Json(name = "2")
  private jsonMember member;

  public jsonMember getJsonMember() {
    return member;
  }

  @Override public String toString() {
    return
      "MultipleShipmentCharge{" +
      "2 = '" + member + '\'' +
      "}";
  }
}
