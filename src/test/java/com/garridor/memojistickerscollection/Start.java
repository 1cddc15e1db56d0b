/*
 * Follows the launch intent screen by screen: each started intent is built into its activity and
 * that activity's name goes to standard output. The loop stops when a screen starts nothing, and
 * the last screen reached is taken as the list screen, whose packs are then printed by name.
 */
package com.garridor.memojistickerscollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// The start command, not a test: starts the launcher, follows the screens that it starts, prints them and the packs.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The intent for the activity the manifest marks as launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each step reads the next intent started by the activity just built, so the chain follows
        // the app's own hand-offs.
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.println("Showing " + activity.getClass().getSimpleName());
        }
        ((StickerPackListActivity) activity).stickerPacks.forEach(pack -> System.out.println("Pack: " + pack.name));
    }
}
