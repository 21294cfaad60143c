/*
 * Same shape as MultipleShipmentCharge: one jsonMember that Moshi reads from the JSON key "2".
 */
package future.feature.scan.network.model.addtocartresponse;

import com.squareup.moshi.Json;

public class MultipleShipmentData {

  @Json(name = "2")
  private jsonMember member;

  public jsonMember getJsonMember() {
    return member;
  }

  @Override public String toString() {
    return
      "MultipleShipmentData{" +
      "2 = '" + member + '\'' +
      "}";
  }
}
