package app.stickers.common;

import android.view.View;

import com.garridor.memojistickerscollection.StickerPackDetailsActivity;

import app.stickers.common.prefs.AppPreferences;

public class SignalClickListener extends WebsiteClickListener {

    public SignalClickListener(StickerPackDetailsActivity activity) {
        super(activity, activity.stickerPack.signalLink);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The screens then wait 24 hours before Signal, or an ad, again.
        new AppPreferences(activity).blockSignal();
    }
}
