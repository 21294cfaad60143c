package future.feature.feedback.network.model;

/**
 * One rating reason shown as a toggle, and whether the user picked it.
 */
public class ReasonsModel {

    private final String name;
    private boolean selected;

    public ReasonsModel(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
