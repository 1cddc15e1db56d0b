/*
 * Shows a sticker pack's info screen: the tray icon and tappable website, email and privacy-policy
 * rows, all read from the string extras that StickerPackDetailsActivity puts on its intent. The
 * banner ad uses the same rules as the other screens. onCreate resets the count when the stored
 * expiry has passed and loads the ad for counts up to 4 unless Signal is blocked. onResume hides
 * the ad from count 5 on and shows it again otherwise.
 */
package com.garridor.memojistickerscollection;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.stickers.common.BaseInfoActivity;
import app.stickers.common.EmailClickListener;
import app.stickers.common.InfoAdListener;
import app.stickers.common.InfoAdsConfig;
import app.stickers.common.PrivacyPolicyClickListener;
import app.stickers.common.WebsiteClickListener;
import app.stickers.common.prefs.AppPreferences;

import java.io.IOException;
import java.io.InputStream;

public class StickerPackInfoActivity extends BaseInfoActivity {

    public static final int DEFAULT_FLAG = 0;

    // Ad Props
    public AdView adView;
    public int launchCount = 0;
    public long expiryTime;
    public AppPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);

        // A Uri string produced by StickerPackDetailsActivity, parsed back below to open the image
        // through the content resolver.
        String trayIcon = getIntent().getStringExtra("sticker_pack_tray_icon");

        String packWebsite = getIntent().getStringExtra("sticker_pack_website");
        String packEmail = getIntent().getStringExtra("sticker_pack_email");
        String privacyPolicy = getIntent().getStringExtra("sticker_pack_privacy_policy");
        String licenseAgreement = getIntent().getStringExtra("sticker_pack_license_agreement");

        Toolbar toolbar = findViewById(R.id.toolbar_container);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        TextView activityTitle = toolbar.findViewById(R.id.tv_title);
        activityTitle.setText(getResources().getString(R.string.info));


        adView = findViewById(R.id.adView);
        preferences = new AppPreferences(getApplicationContext());

        ImageView trayImageView = findViewById(R.id.iv_tray_icon);
        LinearLayout website = findViewById(R.id.ll_website);
        LinearLayout email = findViewById(R.id.ll_email);
        LinearLayout pp = findViewById(R.id.ll_privacy_policy);
        try {
            // Opening through the content resolver throws an IOException when the URI cannot be
            // resolved. That case is logged, and the image view is left without a tray icon.
            InputStream inputStream = getContentResolver().openInputStream(Uri.parse(trayIcon));
            Drawable drawable = new BitmapDrawable(getResources(), inputStream);
            inputStream.close();
            Drawable reference = getDrawable(R.drawable.icon_email);
            // The tray icon's bounds are set to the email icon's intrinsic width and height, so
            // both icons use the same dimensions.
            drawable.setBounds(new Rect(0, 0, reference.getIntrinsicWidth(), reference.getIntrinsicHeight()));
            trayImageView.setImageDrawable(drawable);
        } catch (IOException ex) {
            Log.e("StickerPackInfoActivity", "could not find the uri for the tray image:" + trayIcon);
        }
        website.setOnClickListener(new WebsiteClickListener(StickerPackInfoActivity.this, packWebsite));
        email.setOnClickListener(new EmailClickListener(StickerPackInfoActivity.this, packEmail));
        pp.setOnClickListener(new PrivacyPolicyClickListener(StickerPackInfoActivity.this, privacyPolicy));


        launchCount = preferences.getLaunchCount();
        expiryTime = preferences.getExpiryTime();

        // A passed expiry resets the stored expiry and zeroes the local count, so this screen may
        // load its ad in the new period.
        if (expiryTime <= System.currentTimeMillis()) {
            preferences.resetExpiry();
            launchCount = 0;
        }
        if (preferences.isSignalBlocked()) {

            adView.setVisibility(View.GONE);

        } else {

            // Counts 0 to 4 load the ad. For example, a count of 4 loads and a count of 5 leaves
            // the banner unloaded.
            if (launchCount <= 4) {
                b.s.a.m0(StickerPackInfoActivity.this, InfoAdsConfig.config);

                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
                adView.setAdListener(new InfoAdListener(this));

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
    }

    @Override
    public void onResume() {
        super.onResume();

        launchCount = preferences.getLaunchCount();
        // The count is re-read here because it may have changed while this screen was in the
        // background.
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
    }
}
