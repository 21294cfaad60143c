package state;

/**
 * App-wide state kept across screens: whether the home screen has been created.
 */
public class AppState {

    private boolean created;

    public void setCreated(boolean created) {
        this.created = created;
    }
}
