/*
 * Binds each pack to a list row showing its name, an added marker when it is whitelisted, and as
 * many preview stickers as fit across the row. The preview count comes from
 * maxNumberOfStickersInARow, which a layout listener sets from the list width; until it is set it
 * stays 0 and rows show no previews. Tapping a row starts the details screen with the pack as a
 * Parcelable extra.
 */
package app.stickers.common;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garridor.memojistickerscollection.R;
import com.garridor.memojistickerscollection.StickerPackDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class StickerPackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StickerPack> stickerPacks;
    public int maxNumberOfStickersInARow;

    public StickerPackListAdapter(ArrayList<StickerPack> stickerPacks) {
        this.stickerPacks = stickerPacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_pack_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerPack stickerPack = stickerPacks.get(position);
        View row = holder.itemView;
        Context context = row.getContext();
        ((TextView) row.findViewById(R.id.sticker_pack_title)).setText(stickerPack.name);
        // GONE rather than INVISIBLE, so the marker takes no space for packs not yet added.
        row.findViewById(R.id.sticker_pack_added).setVisibility(stickerPack.whitelisted ? View.VISIBLE : View.GONE);
        LinearLayout previews = row.findViewById(R.id.sticker_pack_previews);
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Cleared first because a recycled row still holds the previous pack's previews.
        previews.removeAllViews();
        // Capped by the pack size, so 5 slots and 3 stickers give 3 previews.
        for (int i = 0; i < Math.min(maxNumberOfStickersInARow, stickerPack.stickers.size()); i++) {
            SimpleDraweeView preview = new SimpleDraweeView(context);
            preview.setImageURI(d.c.b.c.a.p(stickerPack.identifier, stickerPack.stickers.get(i)));
            previews.addView(preview, size, size);
        }
        // The pack travels as its JSON plus the whitelisted flag, so the details screen gets the
        // same mark.
        row.setOnClickListener(view -> context.startActivity(new Intent(context, StickerPackDetailsActivity.class)
                .putExtra("sticker_pack", stickerPack).putExtra("show_up_button", true)));
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }
}
