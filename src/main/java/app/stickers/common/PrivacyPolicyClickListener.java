/*
 * Opens the given privacy policy URL exactly as WebsiteClickListener does.
 */
package app.stickers.common;

import android.app.Activity;

public class PrivacyPolicyClickListener extends WebsiteClickListener {

    public PrivacyPolicyClickListener(Activity activity, String url) {
        super(activity, url);
    }
}
