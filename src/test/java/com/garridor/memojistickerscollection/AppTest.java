/*
 * Drives the whole app under Robolectric, from launcher to list, list row to details, and details
 * menu to info, checking provider rows, whitelist marks, link intents, toasts and the banner's
 * click limit. The helpers chain in that order, so details(n) and info(n) each build a fresh list
 * first. Started intents are read from Robolectric's shadow rather than launched, and each is then
 * built into its next screen by hand. The checks expect contents.json to hold two packs, circles
 * first with three stickers, then squares.
 */
package com.garridor.memojistickerscollection;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.stickers.common.StickerPack;
import app.stickers.common.prefs.AppPreferences;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // WhatsApp's whitelist check, with the circles pack only.
    public static class WhatsApp extends StickerContentProvider {
        /**
         * Answers any query with one result row: 1 for identifier circles, 0 for any other, in the
         * column that y reads.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"circles".equals(uri.getQueryParameter("identifier")) ? 1 : 0});
            return cursor;
        }
    }

    /**
     * Runs AsyncTask work inline and drains the main looper, so work posted during setup has
     * finished before a test inspects the screen.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Returns the next intent the click started, or null when it started none, as when a toast
     * shows instead.
     */
    static Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Follows MainActivity's started intent, so the list gets the pack list extra it reads.
     */
    static ActivityController<StickerPackListActivity> list() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        return open(StickerPackListActivity.class, shadowOf(launcher).getNextStartedActivity());
    }

    static StickerPackDetailsActivity details(int pack) {
        StickerPackListActivity list = list().get();
        return open(StickerPackDetailsActivity.class, click(list, list.recyclerView.getChildAt(pack))).get();
    }

    static StickerPackInfoActivity info(int pack) {
        StickerPackDetailsActivity details = details(pack);
        // The info screen opens from the details menu's info item.
        shadowOf(details).clickMenuItem(R.id.action_info);
        return open(StickerPackInfoActivity.class, shadowOf(details).getNextStartedActivity()).get();
    }

    static Cursor query(String path) {
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://" + StickerContentProvider.AUTHORITY + path), null, null, null, null);
    }

    @Test
    public void providerServesThePacks() throws Exception {
        // Column 1 is sticker_pack_name.
        Cursor squares = query("/metadata/squares");
        assertTrue(squares.moveToFirst());
        assertEquals("Squares", squares.getString(1));
        // Two packs in all, and an unknown id matches none.
        assertEquals(2, query("/metadata").getCount());
        assertEquals(0, query("/metadata/none").getCount());
        assertEquals(3, query("/stickers/circles").getCount());
        // Reading one byte shows the provider returns a readable stream for the tray asset.
        assertEquals(0x89, RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(d.c.b.c.a.p("circles", "tray.png")).read());
    }

    @Test
    public void listMarksWhatsAppsPacksSharesAndOpensOne() {
        // Registers the fake under WhatsApp's whitelist authority, so y finds circles added;
        // WhatsApp Business stays unregistered and its query gives null.
        Robolectric.buildContentProvider(WhatsApp.class).create("com.whatsapp.provider.sticker_whitelist_check");
        StickerPackListActivity list = list().get();
        View circles = list.recyclerView.getChildAt(0), squares = list.recyclerView.getChildAt(1);
        assertEquals(View.VISIBLE, circles.findViewById(R.id.sticker_pack_added).getVisibility());
        assertEquals(View.GONE, squares.findViewById(R.id.sticker_pack_added).getVisibility());
        // The clicked row's intent carries the pack itself.
        assertEquals("Squares", click(list, squares).<StickerPack>getParcelableExtra("sticker_pack").name);

        list.findViewById(R.id.iv_more).performClick();
        Intent rate = click(list, list.popupWindow.getContentView().findViewById(R.id.tv_rate));
        assertEquals("market://details?id=" + list.getPackageName(), rate.getDataString());
        // Tapping rate also dismisses the popup.
        assertFalse(list.popupWindow.isShowing());
        // At a 120dp width, the list width divided by the preview size leaves room for 2 previews,
        // which a freshly built list picks up.
        RuntimeEnvironment.setQualifiers("w120dp");
        View narrow = list().get().recyclerView.getChildAt(0);
        assertEquals(2, ((ViewGroup) narrow.findViewById(R.id.sticker_pack_previews)).getChildCount());
    }

    @Test
    public void detailsShowsStickersAndAddsToWhatsAppSignalOrTelegram() {
        StickerPackDetailsActivity details = details(0);
        assertEquals(3, details.layoutManager.getSpanCount());
        View expanded = details.findViewById(R.id.sticker_details_expanded_sticker);
        // Tapping a sticker shows the enlarged view, and tapping that view hides it again.
        details.stickerList.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, expanded.getVisibility());
        expanded.performClick();
        assertEquals(View.GONE, expanded.getVisibility());

        details.whatsAppButton.performClick();
        // The add request carries the pack id under sticker_pack_id.
        assertEquals("circles", shadowOf(details).getNextStartedActivityForResult().intent.getStringExtra("sticker_pack_id"));
        // The up arrow finishes the screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());

        StickerPackDetailsActivity squares = details(1);
        assertEquals(View.GONE, squares.signalButton.getVisibility());
        assertEquals("https://example.com/telegram/squares", click(squares, squares.telegramButton).getDataString());
        // Clicking Signal on circles opens its link and blocks Signal for 24 hours.
        assertEquals("https://example.com/signal/circles", click(details, details.signalButton).getDataString());

        // A new details screen then sees the block: it toasts about 24 hours, disables Signal, and
        // every screen checked hides its banner.
        StickerPackDetailsActivity again = details(0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("24 hours"));
        assertFalse(again.signalButton.isEnabled());
        for (Activity screen : new Activity[]{list().get(), again, info(0)}) {
            assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        }
    }

    @Test
    public void infoShowsTrayAndOpensLinks() {
        StickerPackInfoActivity info = info(0);
        assertEquals("https://example.com", click(info, info.findViewById(R.id.ll_website)).getDataString());
        assertEquals("mailto:stickers@example.com", click(info, info.findViewById(R.id.ll_email)).getDataString());
        StickerPackInfoActivity squares = info(1);
        // Squares has no email, so the click starts nothing and a toast shows.
        assertNull(click(squares, squares.findViewById(R.id.ll_email)));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void bannerHidesAfterFiveClicksUntilTheWindowPasses() {
        ActivityController<StickerPackListActivity> list = list();
        AdView banner = list.get().adView;
        assertEquals("Ad", banner.getText().toString());
        // Five clicks, each counted by the ad listener, reach the limit.
        for (int click = 0; click < 5; click++) {
            banner.performClick();
        }
        // The pause and resume lets onResume reread the count and hide the banner.
        list.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());

        // The 24-hour window has passed.
        new AppPreferences(banner.getContext()).preferences.edit().putLong("expiry_time", 1).apply();
        assertEquals("Ad", info(1).adView.getText().toString());
    }
}
