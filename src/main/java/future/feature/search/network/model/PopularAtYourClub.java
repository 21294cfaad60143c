package future.feature.search.network.model;

/**
 * A popular search tag of a store type.
 */
public class PopularAtYourClub {
    private String name;

    public String getName() {
        return name;
    }
}
