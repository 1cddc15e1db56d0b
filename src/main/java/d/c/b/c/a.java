/*
 * Builds content URIs for sticker files on this app's provider, and asks the whitelist-check
 * providers of WhatsApp and WhatsApp Business whether a pack identifier has been added.
 */
package d.c.b.c;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.garridor.memojistickerscollection.StickerContentProvider;

public class a {

    public static Uri p(String identifier, String file) {
        return Uri.parse("content://" + StickerContentProvider.AUTHORITY + "/stickers_asset/" + identifier + "/" + file);
    }

    // Whether WhatsApp or WhatsApp Business has the pack; false when neither answers.
    public static boolean y(Context context, String identifier) {
        // Tries each app in turn and returns at the first one that reports result 1.
        for (String whatsApp : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            Uri uri = Uri.parse("content://" + whatsApp + ".provider.sticker_whitelist_check/is_whitelisted").buildUpon()
                    .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                    .appendQueryParameter("identifier", identifier).build();
            // A null cursor, as for an app that is not installed, moves on to the next app;
            // try-with-resources closes any non-null cursor.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                // getColumnIndexOrThrow throws when the answer has no result column.
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
