package app.stickers.common;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

import app.stickers.common.prefs.AppPreferences;

public class ListAdListener extends AdListener {

    public final Activity activity;

    public ListAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // On return, onResume rereads the count and hides the banner at 5.
        new AppPreferences(activity).incrementLaunchCount();
    }
}
