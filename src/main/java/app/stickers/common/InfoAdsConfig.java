/*
 * Reuses the list screen's banner unit id for the info screen.
 */
package app.stickers.common;

public class InfoAdsConfig {

    public static final String config = ListAdsConfig.config;
}
