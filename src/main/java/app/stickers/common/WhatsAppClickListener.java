/*
 * Asks WhatsApp to add the current pack by starting its enable-sticker-pack action for a result.
 * The intent carries the pack id, its name and this app's provider authority, so WhatsApp can read
 * the pack back from the provider. When no activity handles the action, a toast says WhatsApp is
 * not installed.
 */
package app.stickers.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.garridor.memojistickerscollection.StickerContentProvider;
import com.garridor.memojistickerscollection.StickerPackDetailsActivity;

public class WhatsAppClickListener implements View.OnClickListener {

    /**
     * Request code sent with the intent and handed back to the activity with the result.
     */
    public static final int ADD_PACK = 200;

    public final StickerPackDetailsActivity activity;

    public WhatsAppClickListener(StickerPackDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.startActivityForResult(new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                    .putExtra("sticker_pack_id", activity.stickerPack.identifier)
                    .putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY)
                    .putExtra("sticker_pack_name", activity.stickerPack.name), ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
