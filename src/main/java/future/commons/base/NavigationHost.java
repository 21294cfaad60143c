package future.commons.base;

/**
 * An activity that holds its screens in one container view.
 */
public interface NavigationHost extends future.commons.host.NavigationHost {
}
