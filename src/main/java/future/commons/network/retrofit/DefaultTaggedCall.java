/*
 * Immutable pair of tag and call that rejects nulls at construction and defines equality and
 * hashing over both fields, which CallQueue's set relies on.
 */
package future.commons.network.retrofit;

import retrofit2.Call;

final class DefaultTaggedCall extends CallQueue.TaggedCall {
  DefaultTaggedCall(String tag, Call call) {
    if (tag == null) {
      throw new NullPointerException("Null tag");
    }
    this.tag = tag;
    if (call == null) {
      throw new NullPointerException("Null call");
    }
    this.call = call;
  }

  private final String tag;

  @java.lang.Override()
  String getTag() {
    return tag;
  }

  private final Call call;

  @java.lang.Override()
  Call getCall() {
    return call;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TaggedCall is compared through its getters, not only another DefaultTaggedCall.
    if (o instanceof CallQueue.TaggedCall) {
      CallQueue.TaggedCall that = (CallQueue.TaggedCall) o;
      return (this.tag.equals(that.getTag()))
           && (this.call.equals(that.getCall()));
    }
    return false;
  }

  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash,
    // so both tag and call change the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tag.hashCode();
    h$ *= 1000003;
    h$ ^= call.hashCode();
    return h$;
  }

  public String toString() {
    return "CallObj{"
         + "tag=" + tag + ", "
         + "call=" + call
        + "}";
  }

}
