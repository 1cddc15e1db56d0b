/*
 * Shows one sticker pack, taken from the launching intent, as a grid of stickers with WhatsApp,
 * Signal and Telegram buttons and a banner ad. onCreate starts the grid at one column, and the
 * global layout listener resets the span count from the list's measured width. Ad display depends
 * on a launch count and an expiry time kept in AppPreferences. onCreate loads the ad, and each
 * onResume re-reads the count and starts a WhitelistCheckTask that shows or hides the Signal and
 * Telegram buttons; onPause cancels that task. The info menu item opens StickerPackInfoActivity,
 * passing the pack's details as extras.
 */
package com.garridor.memojistickerscollection;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.stickers.common.BaseActivity;
import app.stickers.common.DetailsAdListener;
import app.stickers.common.DetailsAdsConfig;
import app.stickers.common.SignalClickListener;
import app.stickers.common.StickerPack;
import app.stickers.common.StickerPackDetailsAdapter;
import app.stickers.common.TelegramClickListener;
import app.stickers.common.WhatsAppClickListener;
import app.stickers.common.prefs.AppPreferences;

import java.lang.ref.WeakReference;

public class StickerPackDetailsActivity extends BaseActivity {


    /**
     * Shared with layoutListener, which replaces the span count once the list has a width.
     */
    public GridLayoutManager layoutManager;

    public RecyclerView stickerList;
    public StickerPack stickerPack;
    public static final int DEFAULT_INDEX = 0;
    public StickerPackDetailsAdapter adapter;
    /**
     * Last span count that was applied. It starts at 0, so a layout pass on a zero-width list
     * gives 0 columns, matches this value and changes nothing.
     */
    public int spanCount;

    public Button signalButton, telegramButton;
    public Button whatsAppButton;

    // Ad Props
    public AppPreferences preferences;
    public AdView adView;
    /**
     * Local copy of the stored count. In onCreate, values 0 to 4 allow an ad load; in onResume, 5
     * or more hides ads.
     */
    public int launchCount = 0;
    public long expiryTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_details);

        getIntent().getBooleanExtra("show_up_button", false);

        // The intent must carry "sticker_pack": its name is read below and it is passed to the
        // adapter and the task with no null check.
        stickerPack = getIntent().getParcelableExtra("sticker_pack");

        // One column until the first layout pass reports the list's width.
        layoutManager = new GridLayoutManager(this, 1);

        stickerList = findViewById(R.id.sticker_list);

        stickerList.setLayoutManager(layoutManager);

        // The listener stays registered, so every later layout pass, such as after a rotation or
        // resize, recomputes the columns.
        stickerList.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        stickerList.addOnScrollListener(scrollListener);

        SimpleDraweeView expandedStickerView = findViewById(R.id.sticker_details_expanded_sticker);

        if (adapter == null) {

            // The adapter is given the expanded-sticker view from this layout. It is created once
            // here and refreshed by layoutListener whenever the span count changes.
            adapter = new StickerPackDetailsAdapter(getLayoutInflater(),
                    R.drawable.sticker_error,
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size),
                    getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_padding),
                    stickerPack,
                    expandedStickerView);

            stickerList.setAdapter(adapter);
        }


        adView = findViewById(R.id.adView);
        preferences = new AppPreferences(getApplicationContext());

        whatsAppButton = findViewById(R.id.btn_WhatsApp);
        signalButton = findViewById(R.id.btn_Signal);
        Space telegramSpace = findViewById(R.id.space_tele);
        telegramButton = findViewById(R.id.btn_Telegram);


        Toolbar toolbar = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        TextView packNameTextView = toolbar.findViewById(R.id.tv_title);
        packNameTextView.setText(stickerPack.name);


        whatsAppButton.setOnClickListener(new WhatsAppClickListener(StickerPackDetailsActivity.this));
        signalButton.setOnClickListener(new SignalClickListener(this));
        telegramButton.setOnClickListener(new TelegramClickListener(this));

        launchCount = preferences.getLaunchCount();
        expiryTime = preferences.getExpiryTime();

        // An expiry at or before now starts a new period. The stored expiry is reset, and the
        // local count is zeroed so this launch may load the ad even if the stored count was 5 or
        // more.
        if (expiryTime <= System.currentTimeMillis()) {
            preferences.resetExpiry();
            launchCount = 0;
        }
        // A Signal block takes priority over the count: the ad is hidden and the Signal button
        // disabled, with a toast explaining the wait.
        if (preferences.isSignalBlocked()) {

            adView.setVisibility(View.GONE);
            signalButton.setEnabled(false);
            Toast.makeText(StickerPackDetailsActivity.this, "You need to wait for 24 hours to add stickers in Signal App", Toast.LENGTH_SHORT).show();

        } else {

            // Counts 0 through 4 load an ad, so a count of 4 loads one and 5 does not. The config
            // call runs before the request is built and loaded.
            if (launchCount <= 4) {
                b.s.a.m0(StickerPackDetailsActivity.this, DetailsAdsConfig.config);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new DetailsAdListener(this));


            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_info) {
            // With no pack there is no data to pass, so the item falls through to the default
            // handling.
            if (stickerPack != null) {
                // The tray image URI is built from the pack's identifier and tray file name. It is
                // sent as a string, and StickerPackInfoActivity parses it back into a Uri.
                Uri trayImageUri = d.c.b.c.a.p(stickerPack.identifier, stickerPack.trayImageFile);

                Intent intent = new Intent(StickerPackDetailsActivity.this, StickerPackInfoActivity.class);
                intent.putExtra("sticker_pack_id", stickerPack.identifier);
                intent.putExtra("sticker_pack_website", stickerPack.website);
                intent.putExtra("sticker_pack_email", stickerPack.email);
                intent.putExtra("sticker_pack_privacy_policy", stickerPack.privacyPolicy);
                intent.putExtra("sticker_pack_license_agreement", stickerPack.licenseAgreement);
                intent.putExtra("sticker_pack_tray_icon", trayImageUri.toString());
                startActivity(intent);

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Both callbacks are empty, so scrolling triggers no work in this activity.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }
    };

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            // Integer division gives the number of whole image cells that fit. For example, 1080
            // px divided by 240 px gives 4 columns, and the leftover half cell is dropped.
            int columnCount = stickerList.getWidth() / stickerList.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);


            // Layout passes happen often, so the grid is re-spanned and redrawn only when the
            // column count actually changes.
            if (spanCount != columnCount) {
                layoutManager.setSpanCount(columnCount);
                spanCount = columnCount;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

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

        // With cancel(true), AsyncTask skips onPostExecute, so a check still running when the
        // screen pauses will not touch the buttons afterward.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        launchCount = preferences.getLaunchCount();
        // At 5 or more launches, the hidden-ads flag is saved and the banner hidden. Otherwise the
        // banner is shown again unless Signal is blocked.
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
        // An AsyncTask instance can run only once, so each resume creates a new task for the
        // current pack.
        loadTask = new WhitelistCheckTask(this);
        loadTask.execute(stickerPack);
    }


    public WhitelistCheckTask loadTask;

    /**
     * Static, and holding the activity only weakly, so a pending task does not keep a destroyed
     * activity in memory.
     */
    public static class WhitelistCheckTask extends AsyncTask<StickerPack,Void,Boolean> {

        public final WeakReference<StickerPackDetailsActivity> activityRef;

        public WhitelistCheckTask(StickerPackDetailsActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Boolean doInBackground(StickerPack... stickerPacks) {

            // Only the first argument is used; onResume passes exactly one pack.
            StickerPack stickerPack = stickerPacks[0];

            StickerPackDetailsActivity activity = activityRef.get();

            // If the activity has been collected, no context is available for the check, so the
            // task returns false.
            if (activity == null) {

                return false;
            }

            // The result is computed from the activity and the pack's identifier.
            return d.c.b.c.a.y(activity, stickerPack.identifier);
        }

        @Override
        public void onPostExecute(Boolean isWhitelisted) {

            StickerPackDetailsActivity activity = activityRef.get();

            if (activity != null) {

                // Each button is visible only when its link is non-null and non-empty. An empty
                // string hides the button in the same way as null.
                if (activity.stickerPack.signalLink != null && !activity.stickerPack.signalLink.equals(""))
                    activity.signalButton.setVisibility(View.VISIBLE);
                else
                    activity.signalButton.setVisibility(View.GONE);

                if (activity.stickerPack.telegramLink != null && !activity.stickerPack.telegramLink.equals(""))
                    activity.telegramButton.setVisibility(View.VISIBLE);
                else
                    activity.telegramButton.setVisibility(View.GONE);



            }


        }
    }
}
