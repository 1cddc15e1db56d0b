/*
 * Acts as a launcher that shows nothing: it loads all packs from contents.json and hands them to
 * the list screen as a Parcelable list extra.
 */
package com.garridor.memojistickerscollection;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.stickers.common.StickerPack;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        intent.putParcelableArrayListExtra("sticker_pack_list", StickerPack.fetchStickerPacks(this));
        startActivity(intent);
        // Finished so that Back from the list does not return to this blank screen.
        finish();
    }
}
