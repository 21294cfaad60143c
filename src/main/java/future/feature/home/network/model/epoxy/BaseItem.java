package future.feature.home.network.model.epoxy;

/**
 * Common part of the section items shown by the home widgets: an id and a title.
 */
public abstract class BaseItem {

    public abstract String id();

    public abstract String title();
}
