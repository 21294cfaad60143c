package future.commons.action;

/**
 * A piece of work run later by whoever holds it.
 */
public interface Action {
    void execute();
}
