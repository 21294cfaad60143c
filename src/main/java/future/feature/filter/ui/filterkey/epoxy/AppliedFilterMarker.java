package future.feature.filter.ui.filterkey.epoxy;

// Marker interface implemented by AppliedFilterModel_.
public interface AppliedFilterMarker {

}
