/*
 * Empty marker interface that HorizontalCarouselModel implements; it declares no members.
 */
package future.design.template.carousel.epoxy;

@SuppressWarnings("unused")
public interface CarouselModelMarker {
}
