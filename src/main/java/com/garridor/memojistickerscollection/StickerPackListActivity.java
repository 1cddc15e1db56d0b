/*
 * Lists the sticker packs from the intent's "sticker_pack_list" extra in a vertical RecyclerView
 * under a toolbar with a "more" button. The banner ad follows the same expiry, count and
 * Signal-block rules as the other screens. Each onResume starts a WhitelistLoadTask that writes a
 * whitelisted flag onto every pack in the background. The task then hands the list to the adapter
 * and refreshes it, and onPause cancels any task still running.
 */
package com.garridor.memojistickerscollection;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.stickers.common.BaseActivity;
import app.stickers.common.ListAdListener;
import app.stickers.common.ListAdsConfig;
import app.stickers.common.MoreClickListener;
import app.stickers.common.StickerPack;
import app.stickers.common.StickerPackListAdapter;
import app.stickers.common.StickerPackListLayoutListener;
import app.stickers.common.prefs.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerPackListActivity extends BaseActivity {


    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public static final int DEFAULT_FLAG = 0;

    public StickerPackListAdapter adapter;
    public ArrayList<StickerPack> stickerPacks;
    public PopupWindow popupWindow;

    // Ad Props
    public AppPreferences preferences;
    public AdView adView;
    public int launchCount = 0;
    public long expiryTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);

        recyclerView = findViewById(R.id.sticker_pack_list);
        // The extra must be present, because the list is used below and in onResume with no null
        // check.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");

        adapter = new StickerPackListAdapter(stickerPacks);
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is given this activity and stays registered for every layout pass of the
        // list.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new StickerPackListLayoutListener(this));

        Toolbar toolbar = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        adView = findViewById(R.id.adView);
        preferences = new AppPreferences(getApplicationContext());

        TextView title = toolbar.findViewById(R.id.tv_title);

        ImageView more = toolbar.findViewById(R.id.iv_more);
        more.setVisibility(View.VISIBLE);

        title.setText(getResources().getString(R.string.app_name));

        more.setOnClickListener(new MoreClickListener(StickerPackListActivity.this));


        launchCount = preferences.getLaunchCount();
        expiryTime = preferences.getExpiryTime();

        // If the stored expiry has passed, it is reset and the local count zeroed, so this launch
        // may load the ad.
        if (expiryTime <= System.currentTimeMillis()) {
            preferences.resetExpiry();
            launchCount = 0;
        }
        if (preferences.isSignalBlocked()) {

            adView.setVisibility(View.GONE);

        } else {

            // Counts 0 through 4 load an ad; from 5 on, no request is made in onCreate.
            if (launchCount <= 4) {
                b.s.a.m0(StickerPackListActivity.this, ListAdsConfig.config);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new ListAdListener(this));

            }
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();

        // Cancelling with true stops onPostExecute from running, so a paused screen does not swap
        // the adapter's list.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        launchCount = preferences.getLaunchCount();
        // From 5 launches on, the hidden flag is saved and the banner hidden; below that, it
        // reappears unless Signal is blocked.
        if (launchCount >= 5) {

            preferences.setAdsHidden(true);

            adView.setVisibility(View.GONE);

        }
        else if (!preferences.isSignalBlocked()) {
            adView.setVisibility(View.VISIBLE);
        }
        if (adView != null) {
            adView.resume();
        }
        loadTask = new WhitelistLoadTask(this);
        // toArray copies the references, not the packs, so the flags set in the background land on
        // the same objects the adapter already holds.
        loadTask.execute(stickerPacks.toArray(new StickerPack[0]));
    }

    public WhitelistLoadTask loadTask;

    public static class WhitelistLoadTask extends AsyncTask<StickerPack,Void,List<StickerPack>> {

        /**
         * A weak reference, so the task does not keep a finished activity alive.
         */
        public final WeakReference<StickerPackListActivity> activityRef;


        public WhitelistLoadTask(StickerPackListActivity activity) {

            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public List<StickerPack> doInBackground(StickerPack... stickerPacks) {

            StickerPackListActivity activity = activityRef.get();

            // If the activity is gone, no pack is checked, and the packs are returned with their
            // flags unchanged.
            if (activity != null) {

                for (StickerPack stickerPack : stickerPacks) {

                    // The flag is written on each pack in place, off the main thread; it is volatile,
                    // so a row bound meanwhile reads the old or the new flag.
                    stickerPack.whitelisted = d.c.b.c.a.y(activity, stickerPack.identifier);
                }
            }

            // Arrays.asList returns a fixed-size list backed by the argument array, which holds
            // the same packs as the activity's list.
            return Arrays.asList(stickerPacks);
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPackList) {

            StickerPackListActivity activity = activityRef.get();

            if (activity != null) {

                // The adapter's list is replaced with the task's list and redrawn, so rows show
                // the updated flags.
                activity.adapter.stickerPacks = stickerPackList;

                activity.adapter.notifyDataSetChanged();
            }
        }


    }

}
