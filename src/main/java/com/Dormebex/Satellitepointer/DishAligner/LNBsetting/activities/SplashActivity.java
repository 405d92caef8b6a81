package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.ads.AdsManager;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AdsManager.getInstance().loadNativeAd(this, this);
        AdsManager.getInstance().loadInterstitial(this);

        // LetsGoActivity replaces this screen, and finish drops it from the back stack. The
        // transition is removed after both, where it takes effect, so the hand-over is immediate.
        startActivity(new Intent(this, LetsGoActivity.class));
        finish();
        overridePendingTransition(0, 0);
    }
}
