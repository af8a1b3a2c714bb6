/*
 * Int resource ids copied as literals, so their values must match those the resource build
 * assigns. RemoteConfigLoader passes remote_config_default to setDefaultsAsync as its defaults
 * resource.
 */
package app.resources;

@SuppressWarnings("all")
public final class DefaultConfigIds {
  public static final int remote_config_default = 2131951617;

  public static final int standalone_badge = 2131951618;

  public static final int standalone_badge_gravity_bottom_end = 2131951619;

  public static final int standalone_badge_gravity_bottom_start = 2131951620;

  public static final int standalone_badge_gravity_top_start = 2131951621;

  public static final int standalone_badge_offset = 2131951622;
}
