/*
 * Shows every sticker of one pack as a square image in a RecyclerView, loading each from a content
 * URI on this app's own provider. Tapping a sticker loads the same URI into one shared enlarged
 * view and makes it visible; tapping the enlarged view hides it again. Cell size, padding and
 * failure image come from the caller and are applied as each cell is created.
 */
package app.stickers.common;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garridor.memojistickerscollection.R;

public class StickerPackDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final int errorResource, imageSize, imagePadding;
    private final StickerPack stickerPack;
    private final SimpleDraweeView expandedStickerView;

    public StickerPackDetailsAdapter(LayoutInflater inflater, int errorResource, int imageSize, int imagePadding,
                                     StickerPack stickerPack, SimpleDraweeView expandedStickerView) {
        this.inflater = inflater;
        this.errorResource = errorResource;
        this.imageSize = imageSize;
        this.imagePadding = imagePadding;
        this.stickerPack = stickerPack;
        this.expandedStickerView = expandedStickerView;
        // Set once here rather than per bind, as all cells share the enlarged view.
        expandedStickerView.setOnClickListener(view -> view.setVisibility(View.GONE));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView sticker = (SimpleDraweeView) inflater.inflate(R.layout.sticker_image_item, parent, false);
        sticker.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
        sticker.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        // Shown by the drawee when a sticker fails to load.
        sticker.getHierarchy().setFailureImage(errorResource);
        // An anonymous subclass, since ViewHolder is abstract and this adapter keeps no extra
        // fields per cell.
        return new RecyclerView.ViewHolder(sticker) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Uri uri = d.c.b.c.a.p(stickerPack.identifier, stickerPack.stickers.get(position));
        ((SimpleDraweeView) holder.itemView).setImageURI(uri);
        // Set on every bind, so a recycled cell expands the sticker it now shows.
        holder.itemView.setOnClickListener(view -> {
            expandedStickerView.setImageURI(uri);
            expandedStickerView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        return stickerPack.stickers.size();
    }
}
