package future.feature.accounts.network.model;

/**
 * Part of a loyalty transaction; the app reads none of its fields.
 */
public class MediaDetail {
}
