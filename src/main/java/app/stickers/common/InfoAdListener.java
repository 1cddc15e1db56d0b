/*
 * Counts banner clicks exactly as ListAdListener does, adding no behaviour.
 */
package app.stickers.common;

import android.app.Activity;

public class InfoAdListener extends ListAdListener {

    public InfoAdListener(Activity activity) {
        super(activity);
    }
}
