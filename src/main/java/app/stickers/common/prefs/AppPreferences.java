/*
 * Wraps one private preferences file that holds the banner's click count, the end of its 24-hour
 * window, the time until which Signal is blocked, and an ads-hidden flag. Each write uses apply(),
 * which updates memory at once and writes to disk later. Times are wall-clock milliseconds, so the
 * 0 defaults mean an expired window and no Signal block.
 */
package app.stickers.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class AppPreferences {

    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    // The banner's clicks in the current 24-hour window.
    public int getLaunchCount() {
        return preferences.getInt("launch_count", 0);
    }

    public void incrementLaunchCount() {
        preferences.edit().putInt("launch_count", getLaunchCount() + 1).apply();
    }

    public long getExpiryTime() {
        return preferences.getLong("expiry_time", 0);
    }

    // A new 24-hour window from now.
    public void resetExpiry() {
        // Also zeroes the count, so a new window starts with no clicks.
        preferences.edit().putLong("expiry_time", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).putInt("launch_count", 0).apply();
    }

    public boolean isSignalBlocked() {
        // True only strictly before the stored time; with nothing stored the 0 default makes this
        // false.
        return System.currentTimeMillis() < preferences.getLong("signal_blocked_until", 0);
    }

    public void blockSignal() {
        preferences.edit().putLong("signal_blocked_until", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS).apply();
    }

    public void setAdsHidden(boolean hidden) {
        preferences.edit().putBoolean("ads_hidden", hidden).apply();
    }
}
