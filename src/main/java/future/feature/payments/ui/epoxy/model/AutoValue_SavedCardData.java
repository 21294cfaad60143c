/*
 * Immutable holder of a possibly null list of SavedCard objects, created by SavedCardData.create,
 * which keeps a null input list as null.
 */
package future.feature.payments.ui.epoxy.model;

import java.util.ArrayList;

import payment.gateway.card.model.SavedCard;

final class AutoValue_SavedCardData extends SavedCardData {

  private final ArrayList<SavedCard> storedCards;

  AutoValue_SavedCardData(
      ArrayList<SavedCard> storedCards) {
    this.storedCards = storedCards;
  }

  @Override
  public ArrayList<SavedCard> getStoredCards() {
    return storedCards;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SavedCardData) {
      SavedCardData that = (SavedCardData) o;
      // A null list equals only another null list, so an empty list and a null list are not equal.
      return (this.storedCards == null ? that.getStoredCards() == null : this.storedCards.equals(that.getStoredCards()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list hashes to 1000003 and an empty list to 1000003 XOR 1 = 1000002, which keeps the
    // two cases apart.
    h$ ^= (storedCards == null) ? 0 : storedCards.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SavedCardData{"
        + "storedCards=" + storedCards
        + "}";
  }

}
