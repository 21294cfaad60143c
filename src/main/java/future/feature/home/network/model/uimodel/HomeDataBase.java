/*
 * Holds HomeData's single container list and gives it value semantics, with equality, hash and
 * text all taken from the list. The list is required and stored by reference, so changes made
 * through the caller's list stay visible.
 */
package future.feature.home.network.model.uimodel;

import java.util.List;

abstract class HomeDataBase extends HomeData {

    private final List<Container> containerList;

    HomeDataBase(List<Container> containerList) {
        if (containerList == null) {
            throw new NullPointerException("Null containerList");
        }
        this.containerList = containerList;
    }

    @Override
    public List<Container> containerList() {
        return containerList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HomeData) {
            HomeData that = (HomeData) o;
            return containerList.equals(that.containerList());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, an empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
        return containerList.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "HomeData{containerList=" + containerList + "}";
    }

}
