/*
 * Parses one sticker pack from a JSON object string, and reads the whole contents.json asset into
 * a list of packs. Required keys (identifier, name, publisher, tray image, stickers) throw
 * JSONException when missing, while the optional links fall back to empty strings. A pack crosses
 * a Parcel as its raw JSON plus the whitelisted flag, and the Creator parses that JSON again, so
 * writer and reader must keep the same order.
 */
package app.stickers.common;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class StickerPack implements Parcelable {

    public String identifier, name, publisher, trayImageFile, email, website, privacyPolicy, licenseAgreement,
            signalLink, telegramLink;
    public ArrayList<String> stickers = new ArrayList<>();
    /**
     * Volatile, so a value written on one thread is seen by others; the JSON does not hold it, so
     * it travels as a separate byte.
     */
    public volatile boolean whitelisted;
    // The pack as contents.json gives it, as it travels in a Parcel.
    private final String json;

    public StickerPack(String json) throws JSONException {
        this.json = json;
        JSONObject pack = new JSONObject(json);
        identifier = pack.getString("identifier");
        name = pack.getString("name");
        publisher = pack.getString("publisher");
        trayImageFile = pack.getString("tray_image_file");
        // optString yields an empty string, not null, for a missing key; WebsiteClickListener
        // treats that as not available.
        email = pack.optString("publisher_email");
        website = pack.optString("publisher_website");
        privacyPolicy = pack.optString("privacy_policy_website");
        licenseAgreement = pack.optString("license_agreement_website");
        signalLink = pack.optString("signal_link");
        telegramLink = pack.optString("telegram_link");
        JSONArray files = pack.getJSONArray("stickers");
        for (int i = 0; i < files.length(); i++) {
            stickers.add(files.getString(i));
        }
    }

    /**
     * Any read or parse failure becomes an IllegalStateException, so callers get every pack or
     * none.
     */
    public static ArrayList<StickerPack> fetchStickerPacks(Context context) {
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        try (InputStream inputStream = context.getAssets().open("contents.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            JSONArray packs = new JSONObject(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next())
                    .getJSONArray("sticker_packs");
            for (int i = 0; i < packs.length(); i++) {
                // getString on an object element returns its JSON text, which the constructor
                // parses and keeps for parceling.
                stickerPacks.add(new StickerPack(packs.getString(i)));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return stickerPacks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: createFromParcel reads the string first, then this byte.
        dest.writeString(json);
        dest.writeByte((byte) (whitelisted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            try {
                StickerPack stickerPack = new StickerPack(in.readString());
                // Restores the flag, which the JSON does not carry.
                stickerPack.whitelisted = in.readByte() != 0;
                return stickerPack;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
