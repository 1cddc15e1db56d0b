package app.stickers.common;

public class InfoAdsConfig {

    public static final String config = "ca-app-pub-3940256099942544/6300978111";
}
