/*
 * On each global layout, works out how many preview images fit across the list by integer division
 * of its width by the preview size, and stores that count in the adapter. For example, a 720-pixel
 * list with 144-pixel previews gives 5, and a 700-pixel list gives 4.
 */
package app.stickers.common;

import android.view.ViewTreeObserver;

import com.garridor.memojistickerscollection.R;
import com.garridor.memojistickerscollection.StickerPackListActivity;

public class StickerPackListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final StickerPackListActivity activity;

    public StickerPackListLayoutListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int previews = activity.recyclerView.getWidth()
                / activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Rebinds only on a change, as layout passes come often.
        if (activity.adapter.maxNumberOfStickersInARow != previews) {
            activity.adapter.maxNumberOfStickersInARow = previews;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
