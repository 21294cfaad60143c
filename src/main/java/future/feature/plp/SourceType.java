package future.feature.plp;

/**
 * Where a PLP was opened from; CHAT hides the search and cart actions.
 */
public enum SourceType {
  DEFAULT, CHAT
}
