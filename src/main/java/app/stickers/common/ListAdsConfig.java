package app.stickers.common;

public class ListAdsConfig {

    // AdMob's public test banner unit.
    public static final String config = "ca-app-pub-3940256099942544/6300978111";
}
