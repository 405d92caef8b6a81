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

        // Removing the transition lets this screen hand over straight to LetsGoActivity, and
        // finish drops it from the back stack.
        overridePendingTransition(0, 0);
        startActivity(new Intent(this, LetsGoActivity.class));
        finish();
    }
}
