/*
 * Reuses the list screen's banner unit id for the details screen.
 */
package app.stickers.common;

public class DetailsAdsConfig {

    public static final String config = ListAdsConfig.config;
}
