package future.feature.payments.ui.epoxy.model;

import java.util.ArrayList;

import com.payu.india.Model.StoredCard;

import payment.gateway.card.model.SavedCard;

public abstract class SavedCardData {
  public abstract ArrayList<SavedCard> getStoredCards();
  /**
   * Factory. Each stored card is wrapped as a SavedCard; a null list stays null.
   */
  public static SavedCardData create(ArrayList<StoredCard> storedCards) {
    ArrayList<SavedCard> savedCards = null;
    if (storedCards != null) {
      savedCards = new ArrayList<>();
      for (StoredCard storedCard : storedCards) {
        savedCards.add(new SavedCard(storedCard));
      }
    }
    return new AutoValue_SavedCardData(savedCards);
  }
}
