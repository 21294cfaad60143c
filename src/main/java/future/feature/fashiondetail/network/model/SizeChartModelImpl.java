/*
 * Concrete size-chart value and its builder: the builder rejects a null map, build() wraps it, and
 * equals and hashCode both derive from that single map.
 */
package future.feature.fashiondetail.network.model;

import java.util.Map;

final class SizeChartModelImpl extends SizeChartModel {

  private SizeChartModelImpl(
      Map<String, String> sizeChartMap) {
    // The caller's map is held as given, not copied, so later changes to it show through
    // sizeChartMap().
    this.map = sizeChartMap;
  }

  private final Map<String, String> map;


  @Override
  public Map<String, String> sizeChartMap() {
    return map;
  }

  @Override
  public String toString() {
    return "SizeChartModel{"
        + "sizeChartMap=" + map
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SizeChartModel qualifies, so equality with another implementation rests on its
    // sizeChartMap() alone.
    if (o instanceof SizeChartModel) {
      SizeChartModel that = (SizeChartModel) o;
      return this.map.equals(that.sizeChartMap());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A fixed seed XORed with the map's hash, so equal maps give equal hashes, matching equals.
    int h = 1000003;
    h ^= this.map.hashCode();
    return h;
  }

  static final class Builder extends SizeChartModel.Builder {
    private Map<String, String> map;
      @Override
      public SizeChartModel.Builder sizeChartMap(Map<String, String> sizeChartMap) {
        if (sizeChartMap == null) {
          throw new NullPointerException("Null sizeChartMap");
        }
          map = sizeChartMap;
          return this;
      }
      @Override
      public SizeChartModel build() {
        String missing = "";
        // The setter already rejects null, so this fires only when sizeChartMap was never called
        // before build().
        if (this.map == null) {
            missing += " sizeChartMap";
        }
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new SizeChartModelImpl(
            this.map);
      }
  }

}
