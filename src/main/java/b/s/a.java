/*
 * Looks up the banner with id adView in the activity and sets its ad unit id.
 */
package b.s;

import android.app.Activity;

import com.garridor.memojistickerscollection.R;
import com.google.android.gms.ads.AdView;

public class a {

    public static void m0(Activity activity, String config) {
        AdView adView = activity.findViewById(R.id.adView);
        adView.setAdUnitId(config);
    }
}
