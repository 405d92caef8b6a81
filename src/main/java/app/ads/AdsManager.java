/*
 * Keeps one shared manager for three kinds of Mobile Ads content: an adaptive banner, an
 * interstitial and native ads. loadBanner sizes and loads a fresh AdView into a LinearLayout, and
 * pauseBanner acts on that latest view. loadInterstitial stores a loaded ad in interstitialAd, and
 * showInterstitial shows it only after a countdown kept in count and loadedCount. loadNativeAd
 * requests a native ad through the q5 loader classes, while the two populate methods render
 * whatever NativeAd is held in nativeAd into a FrameLayout and then request the next one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

import q5.d10;
import q5.jq;
import q5.kq;
import q5.mq;
import q5.qo;
import q5.un;
import q5.uo;
import q5.v30;
import q5.vm;
import q5.vq;
import q5.w30;
import q5.wq;
import q5.xn;
import q5.zn;

import t4.i1_2;

public final class AdsManager {

    /**
     * Filled on the first getInstance() call; every later call returns this same object.
     */
    public static AdsManager instance;
    /**
     * Interstitial ready to show: set by a successful load, and set back to null when a new load
     * starts, when a load fails, or when the ad reports it is on screen.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set to 1 when an interstitial loads; during the skip countdown a call with loadedCount>0
     * uses it up instead of starting a new load.
     */
    public int loadedCount = 0;
    /**
     * Skip countdown for showInterstitial: 0 means the next call may show, and
     * onAdShowedFullScreenContent resets it to 2.
     */
    public int count = 0;
    /**
     * Read by both populate methods; neither one clears it, so a repeat call renders the same ad
     * again until it is replaced.
     */
    public NativeAd nativeAd;
    /**
     * Latest banner from loadBanner; it stays null until the first loadBanner call, and
     * pauseBanner checks for that.
     */
    public AdView bannerView;

    /**
     * Does nothing unless a banner exists and adView.q.i is non-null; then it calls C() on that
     * object and catches any RemoteException, handing it to i1_2.l so it never reaches the caller.
     */
    public final void pauseBanner() {
        BaseAdView adView = this.bannerView;
        if (adView != null) {
            mq adClient = adView.q;
            Objects.requireNonNull(adClient);
            try {
                uo remoteAd = adClient.i;
                if (remoteAd != null) {
                    remoteAd.C();
                }
            } catch (RemoteException e) {
                i1_2.l("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Replaces the container's content with a new AdView, sizes it from the container width and
     * starts loading. Example: a 1080 px container at density 2.625 gives adWidth 411 dp; a 2340
     * px screen gives deviceHeight 891, so maxHeight is min(90, 134) = 90; the 320x50 band gives
     * round(411/320*50) = 64, and the size is 411x64.
     */
    public final void loadBanner(Activity activity, Context context, LinearLayout ll_banner) {
        AdView newBannerView = new AdView(context);
        this.bannerView = newBannerView;
        newBannerView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clears any earlier banner so the container holds only this new one.
        ll_banner.removeAllViews();
        ll_banner.addView(this.bannerView);

        Display mDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getMetrics(metrics);

        final float density = metrics.density;
        float adWidthPixels = ll_banner.getWidth();
        // getWidth() is 0 before the container is laid out, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = metrics.widthPixels;
        }
        final int adWidth = (int) (adWidthPixels / density);
        Resources resources;
        DisplayMetrics displayMetrics;
        final int deviceHeight;
        // Reads the application context's resources when it has them, otherwise the given
        // context's; the screen height is converted to dp and rounded.
        if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                : context).getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            deviceHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            // -1 marks that no display metrics could be read, which selects the fixed size BANNER.
            deviceHeight = -1;
        }
        final AdSize adSize;
        if (deviceHeight == -1) {
            adSize = AdSize.BANNER;
        } else {
            // Adaptive height: scaled with the width, capped at 15% of the screen height (at most 90), at least 50.
            final int maxHeight = Math.min(90, Math.round(0.15f * deviceHeight));
            final int adHeight;
            // Width bands in dp: above 655 scales the 728x90 shape, 633 to 655 is fixed at 81, 527
            // to 632 scales 468x60, 433 to 526 is fixed at 68, and 432 or less scales 320x50.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0f * 90.0f);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0f * 60.0f);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0f * 50.0f);
            }
            // Example: a 300 dp screen gives maxHeight 45, so a band height of 64 is cut to 45 and
            // then raised to the floor of 50.
            final int heightDifference = Math.min(adHeight, maxHeight);
            final int finalHeight = Math.max(heightDifference, 50);
            adSize = new AdSize(adWidth, finalHeight);
        }
        adSize.d = true;
        this.bannerView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        this.bannerView.loadAd(adRequest);
        this.bannerView.setAdListener(new BannerAdListener());
    }

    /**
     * The load runs asynchronously, so interstitialAd stays null until the success callback runs.
     */
    public final void loadInterstitial(Context context) {
        // Any held ad is discarded first, even if it was never shown.
        if (this.interstitialAd != null) {
            this.interstitialAd = null;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                context,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        // A failure leaves loadedCount unchanged, so a later skipped call in
                        // showInterstitial starts another load once loadedCount is 0.
                        AdsManager.this.interstitialAd = null;
                        Log.e("AdsManager", new StringBuilder("Failed Interstitial: ").append(error.getMessage()).toString());
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        AdsManager.this.interstitialAd = ad;
                        // Set to 1 rather than incremented, so several completed loads still count
                        // as one.
                        AdsManager.this.loadedCount = 1;
                        Log.e("TAG", "onAdLoaded: ");
                    }
                }
        );
    }

    /**
     * Builds the native loader by hand from the q5 classes, registers an ActivityNativeListener
     * for loaded ads and an AdLoadListener for failures, then sends one request. Each remote step
     * catches its own RemoteException and hands it to i1_2, so none of those exceptions escapes.
     */
    public final void loadNativeAd(final Activity activity, Context context) {
        // A null context throws here, before anything is built.
        Preconditions.checkNotNull(context, "context cannot be null");
        xn adClient = zn.f.b;
        d10 adapterCreator = new d10();
        Objects.requireNonNull(adClient);
        qo loaderBuilder = (qo) new un(adClient, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator).d(context, false);
        // Each request gets its own listener, holding this manager and the calling activity.
        ActivityNativeListener nativeListener = new ActivityNativeListener(this, activity);
        try {
            loaderBuilder.r1(new w30(nativeListener));
        } catch (RemoteException e) {
            i1_2.k("Failed to add google native ad listener", e);
        }
        AdLoadListener adListener = new AdLoadListener();
        try {
            loaderBuilder.o1(new vm(adListener));
        } catch (RemoteException e) {
            i1_2.k("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            // If building throws, a loader wrapping a new wq is used instead, so the request below
            // still has a loader to run on.
            adLoader = new AdLoader(context, loaderBuilder.b());
        } catch (RemoteException e) {
            i1_2.h("Failed to build AdLoader.", e);
            wq emptyLoader = new wq();
            AdLoader fallbackLoader = new AdLoader(context, new vq(emptyLoader));
            adLoader = fallbackLoader;
        }
        jq requestBuilder = new jq();
        // The id is added to requestBuilder.d before kq is built from that builder.
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        kq request = new kq(requestBuilder);
        try {
            adLoader.c.I0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            i1_2.h("Failed to load ad.", e);
        }
    }

    /**
     * Renders nativeAd into adContainer with native_layout, then always requests a fresh native
     * ad, even when there was nothing to render.
     */
    public final void populateNativeAd(final Context context, Activity activity, FrameLayout adContainer) {
        if (this.nativeAd != null) {
            // Inflated with no parent; it joins the container only at the end, after every asset
            // is bound.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_layout, null);
            final NativeAd ad = this.nativeAd;
            // All nine asset views are registered here, before any text is set and before
            // setNativeAd at the end.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            TextView headlineView = (TextView) nativeAdView.getHeadlineView();
            // Cast to v30 so that adImpl.a and adImpl.c can be read; a NativeAd of any other class
            // throws ClassCastException here.
            v30 adImpl = (v30) ad;
            Objects.requireNonNull(adImpl);
            String headline;
            try {
                // On a RemoteException the headline is null, and setText(null) leaves the view
                // empty but visible.
                headline = adImpl.a.t();
            } catch (RemoteException e) {
                i1_2.h("", e);
                headline = null;
            }
            headlineView.setText(headline);
            nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());

            String body;
            try {
                body = adImpl.a.k();
            } catch (RemoteException e) {
                i1_2.h("", e);
                body = null;
            }
            // The body is fetched once to decide visibility and again for the text; only the first
            // result controls visibility.
            if (body == null) {
                // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the
                // icon below.
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyView = (TextView) nativeAdView.getBodyView();
                String bodyText;
                try {
                    bodyText = adImpl.a.k();
                } catch (RemoteException e) {
                    i1_2.h("", e);
                    bodyText = null;
                }
                bodyView.setText(bodyText);
            }

            if (ad.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            }

            // A null adImpl.c takes the icon out of the layout; otherwise its b drawable is set
            // directly, without Glide.
            if (adImpl.c == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(adImpl.c.b);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            String price;
            try {
                price = adImpl.a.p();
            } catch (RemoteException e) {
                i1_2.h("", e);
                price = null;
            }
            if (price == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                TextView priceView = (TextView) nativeAdView.getPriceView();
                String priceText;
                try {
                    priceText = adImpl.a.p();
                } catch (RemoteException e) {
                    i1_2.h("", e);
                    priceText = null;
                }
                priceView.setText(priceText);
            }

            String store;
            try {
                store = adImpl.a.r();
            } catch (RemoteException e) {
                i1_2.h("", e);
                store = null;
            }
            if (store == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                TextView storeView = (TextView) nativeAdView.getStoreView();
                String storeText;
                try {
                    storeText = adImpl.a.r();
                } catch (RemoteException e) {
                    i1_2.h("", e);
                    storeText = null;
                }
                storeView.setText(storeText);
            }

            // getStarRating() returns a Double, and its float value feeds the RatingBar.
            if (ad.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            String advertiser;
            try {
                advertiser = adImpl.a.j();
            } catch (RemoteException e) {
                i1_2.h("", e);
                advertiser = null;
            }
            // Follows the same pattern as price and store, except that the view is made visible
            // after its text is set.
            if (advertiser == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                TextView advertiserView = (TextView) nativeAdView.getAdvertiserView();
                String advertiserText = null;
                try {
                    advertiserText = adImpl.a.j();
                } catch (RemoteException e) {
                    i1_2.h("", e);
                }
                advertiserView.setText(advertiserText);
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            nativeAdView.setNativeAd(ad);
            adContainer.removeAllViews();
            adContainer.addView(nativeAdView);
        }
        // Runs even when nativeAd was null, so every call triggers a new request.
        loadNativeAd(activity, context);
    }

    /**
     * Compact variant using native_banner with only media, headline, call-to-action and icon;
     * unlike populateNativeAd, it returns without requesting a new ad when no ad is held.
     */
    public final void populateNativeBanner(final Context context, FrameLayout adContainer) {
        NativeAdView adView;
        if (this.nativeAd == null) {
            return;
        }
        adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_banner, null);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        if (this.nativeAd != null) {
            View headline = adView.getHeadlineView();
            Objects.requireNonNull(headline);
            TextView headlineView = (TextView) headline;
            v30 adImpl = (v30) this.nativeAd;
            Objects.requireNonNull(adImpl);
            String headlineText = null;
            try {
                headlineText = adImpl.a.t();
            } catch (RemoteException e) {
                i1_2.h("", e);
            }
            headlineView.setText(headlineText);
            if (this.nativeAd.getCallToAction() == null) {
                View view = adView.getCallToActionView();
                Objects.requireNonNull(view);
                view.setVisibility(View.INVISIBLE);
            } else {
                View view = adView.getCallToActionView();
                Objects.requireNonNull(view);
                view.setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(this.nativeAd.getCallToAction());
            }
            if (((v30) this.nativeAd).c == null) {
                View iconView = adView.getIconView();
                Objects.requireNonNull(iconView);
                iconView.setVisibility(View.GONE);
            } else {
                // The icon drawable goes through Glide with circleCrop, so it is drawn as a
                // circle, unlike the directly set icon in populateNativeAd.
                final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                Drawable iconDrawable = ((v30) this.nativeAd).c.b;
                Objects.requireNonNull(requestManager);
                com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(iconDrawable);
                Objects.requireNonNull(request);
                com.bumptech.glide.RequestBuilder<Drawable> builder = request.circleCrop();
                View iconView = adView.getIconView();
                Objects.requireNonNull(iconView);
                builder.into((ImageView) iconView);
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(this.nativeAd);
            MediaContent mediaContent = this.nativeAd.getMediaContent();
            Objects.requireNonNull(mediaContent);
            VideoController videoController = mediaContent.getVideoController();
            // Listen for video events only when a video controller is attached.
            boolean hasVideo = false;
            synchronized (videoController.a) {
                if (videoController.b != null) {
                    hasVideo = true;
                }
            }
            if (hasVideo) {
                videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
            }

            adContainer.removeAllViews();
            adContainer.addView(adView);
            // Casts context to Activity, so a context that is not an Activity throws
            // ClassCastException here, after the ad is already in the container.
            loadNativeAd((Activity) context, context);
        }
    }

    /**
     * Creates the manager on the first call; later calls return the same object.
     */
    public static AdsManager getInstance() {
        AdsManager manager = instance;
        if (manager == null) {
            manager = new AdsManager();
            instance = manager;
        }
        return manager;
    }

    /**
     * Shows the held interstitial only once count has reached 0. After a show, count = 2, so the
     * next two calls show nothing. Each of those calls either uses up loadedCount or starts a
     * load, so an ad is ready by the third call. With count 0 and no ad held, nothing is shown
     * and no load starts.
     */
    public final void showInterstitial(final Activity activity, Context context) {
        // Example: after a show, count is 2 and loadedCount is still 1 from the last load. The
        // next call drops count to 1 and loadedCount to 0 without loading. The one after drops
        // count to 0 and starts a load. The following call shows that ad if it has arrived.
        if (count>0) {
            count--;
            if (loadedCount>0) {
                loadedCount--;
            }else {
                loadInterstitial(context);
            }
        } else {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.show(activity);
                // The callback is set right after show(); count and interstitialAd change only
                // when the ad reports that it is on screen.
                this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        Log.e("TAG", new StringBuilder("onAdShown: ").append(AdsManager.this.loadedCount).toString());
                        AdsManager.this.count=2;
                        if (AdsManager.this.interstitialAd != null) {
                            AdsManager.this.interstitialAd = null;
                        }
                    }
                });
            }
        }
    }
}
