package future.feature.payments.ui.epoxy.model;

/**
 * The state of one payment-method row: its data, and whether it is selected (expanded), disabled,
 * or has its credit applied.
 */
public class ItemModelHolder<T> {

    private T value;
    private boolean selected;
    private boolean disabled;
    private boolean applied;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
