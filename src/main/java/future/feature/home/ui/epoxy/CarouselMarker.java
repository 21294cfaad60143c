/*
 * Declares an empty interface that types can implement as a tag, adding no methods.
 */
package future.feature.home.ui.epoxy;

public interface CarouselMarker {
}
