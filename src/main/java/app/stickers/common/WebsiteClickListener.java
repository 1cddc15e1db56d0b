/*
 * Opens a URL through an ACTION_VIEW intent when clicked, or shows a short toast when the URL is
 * null or empty.
 */
package app.stickers.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class WebsiteClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String url;

    public WebsiteClickListener(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (url == null || url.isEmpty()) {
            Toast.makeText(activity, "Not available for this pack", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent());
        }
    }

    /**
     * Subclasses override this to change what opens; it runs only after the empty check passes.
     */
    public Intent intent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
