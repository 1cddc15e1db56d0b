/*
 * Shows a dropdown popup under the tapped view with two actions: share a store link to this app as
 * plain text, or open the app's store page. Each action starts its activity and then dismisses the
 * popup.
 */
package app.stickers.common;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.garridor.memojistickerscollection.R;
import com.garridor.memojistickerscollection.StickerPackListActivity;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class MoreClickListener implements View.OnClickListener {

    public static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    public final StickerPackListActivity activity;

    public MoreClickListener(StickerPackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View more) {
        View content = View.inflate(activity, R.layout.popup_more, null);
        PopupWindow popupWindow = new PopupWindow(content, WRAP_CONTENT, WRAP_CONTENT, true);
        // Kept on the activity so the open popup can be reached from outside this listener, as the
        // test does to find the rate button.
        activity.popupWindow = popupWindow;
        content.findViewById(R.id.tv_share).setOnClickListener(view -> {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, STORE_LINK + activity.getPackageName());
            // A null title leaves the chooser with its default heading.
            activity.startActivity(Intent.createChooser(share, null));
            popupWindow.dismiss();
        });
        content.findViewById(R.id.tv_rate).setOnClickListener(view -> {
            // Reuses WebsiteClickListener, so the market: URI opens through ACTION_VIEW.
            new WebsiteClickListener(activity, "market://details?id=" + activity.getPackageName()).onClick(view);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(more);
    }
}
