/*
 * Counts banner clicks exactly as ListAdListener does, adding no behaviour.
 */
package app.stickers.common;

import android.app.Activity;

public class DetailsAdListener extends ListAdListener {

    public DetailsAdListener(Activity activity) {
        super(activity);
    }
}
