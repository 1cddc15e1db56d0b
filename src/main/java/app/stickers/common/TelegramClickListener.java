/*
 * Opens the pack's Telegram link; an empty link shows the not-available toast instead.
 */
package app.stickers.common;

import com.garridor.memojistickerscollection.StickerPackDetailsActivity;

public class TelegramClickListener extends WebsiteClickListener {

    public TelegramClickListener(StickerPackDetailsActivity activity) {
        super(activity, activity.stickerPack.telegramLink);
    }
}
