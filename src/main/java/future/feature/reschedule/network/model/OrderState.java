/*
 * Immutable value holding a title, a subtitle and a state string that can travel in a Parcel.
 * Instances come only through builder(), whose build() rejects any property left unset.
 */
package future.feature.reschedule.network.model;

import android.os.Parcelable;

public abstract class OrderState implements Parcelable {

  public static Builder builder() {
    return new OrderStateBase.OrderStateBuilderImpl();
  }

  public abstract String title();

  public abstract String subTitle();

  public abstract String state();

  public abstract static class Builder {

    public abstract OrderState.Builder title(String title);

    public abstract OrderState.Builder subTitle(String subTitle);

    public abstract OrderState.Builder state(String state);

    public abstract OrderState build();

  }
}
