package future.feature.payments.ui.epoxy.model;

import java.util.ArrayList;

import f.g.a.b.o_2;

public abstract class SavedCardData {
  public abstract ArrayList<o_2> getStoredCards();
  /**
   * Factory. The list is stored as given and may be null.
   */
  public static SavedCardData create(ArrayList<o_2> storedCards) {
    return new AutoValue_SavedCardData(storedCards);
  }
}
