/*
 * Inflates the payment_bank_offers layout against parent without attaching it to parent, and
 * passes the resulting view to bindView from ObservableBase.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import future.commons.navigation.ObservableBase;

import futuregroup.bigbazaar.R;

public class BankOffersViewHolder extends ObservableBase<Object> {

  @SuppressLint("InflateParams")
  public BankOffersViewHolder(LayoutInflater inflater, ViewGroup parent) {
    bindView(inflater.inflate(R.layout.payment_bank_offers, parent, false));
  }
}
