/*
 * Opens a compose-mail screen for the given address, keeping WebsiteClickListener's empty-address
 * toast and replacing only the intent it starts.
 */
package app.stickers.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class EmailClickListener extends WebsiteClickListener {

    public EmailClickListener(Activity activity, String email) {
        super(activity, email);
    }

    @Override
    public Intent intent() {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + url));
    }
}
