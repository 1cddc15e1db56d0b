package app.stickers.common;

public class DetailsAdsConfig {

    public static final String config = "ca-app-pub-3940256099942544/6300978111";
}
