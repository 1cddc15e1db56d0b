/*
 * Serves the packs from contents.json to WhatsApp as cursors and asset file descriptors. The packs
 * load once in onCreate and every query filters that list: the first path segment picks either the
 * sticker columns or the pack metadata columns, and an optional second segment keeps only the pack
 * with that identifier. Writes are not supported, as insert returns null and delete and update
 * report zero rows.
 */
package com.garridor.memojistickerscollection;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import app.stickers.common.MoreClickListener;
import app.stickers.common.StickerPack;

// WhatsApp's contract: metadata, metadata/<id>, stickers/<id> and the files at stickers_asset/<id>/<file>.
public class StickerContentProvider extends ContentProvider {

    /**
     * Used by the add-pack intent and by the sticker asset URIs, so both point back to this
     * provider.
     */
    public static final String AUTHORITY = "com.garridor.memojistickerscollection.stickercontentprovider";

    private List<StickerPack> stickerPacks;

    @Override
    public boolean onCreate() {
        // A read or parse failure throws IllegalStateException out of onCreate.
        stickerPacks = StickerPack.fetchStickerPacks(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // Any first segment other than stickers, such as metadata, yields pack rows.
        boolean stickers = path.get(0).equals("stickers");
        MatrixCursor cursor = new MatrixCursor(stickers ? new String[]{"sticker_file_name", "sticker_emoji"}
                : new String[]{"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher",
                "sticker_pack_icon", "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
                "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"});
        for (StickerPack pack : stickerPacks) {
            // With one segment every pack matches; an unknown id gives an empty cursor, so
            // /metadata/none returns 0 rows.
            if (path.size() == 1 || pack.identifier.equals(path.get(1))) {
                if (stickers) {
                    for (String sticker : pack.stickers) {
                        // Each sticker gets an empty emoji string.
                        cursor.addRow(new Object[]{sticker, ""});
                    }
                } else {
                    // Values must follow the header's column order; image_data_version is fixed at
                    // 1 and the last two flags at 0.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                            MoreClickListener.STORE_LINK + getContext().getPackageName(), "", pack.email, pack.website,
                            pack.privacyPolicy, pack.licenseAgreement, "1", 0, 0});
                }
            }
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // Segment 1 is the pack id and the last segment is the file, so
            // stickers_asset/circles/tray.png opens asset circles/tray.png; openFd needs that
            // asset stored uncompressed.
            return getContext().getAssets().openFd(uri.getPathSegments().get(1) + "/" + uri.getLastPathSegment());
        } catch (IOException e) {
            throw new FileNotFoundException("No file at " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
