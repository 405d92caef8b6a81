// Stand-in for the Mobile Ads SDK (a native ad): the stand-in serves none; a test builds one and fills its assets.
package q5;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

public final class v30 extends NativeAd {
    /** The ad's assets; each is null when the ad has none. */
    public final Assets a = new Assets();
    /** The icon, or null when the ad has none. */
    public Icon c;
    public final MediaContent mediaContent = new MediaContent();

    @Override
    public String getCallToAction() {
        return a.callToAction;
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public Double getStarRating() {
        return a.starRating;
    }

    public static final class Assets {
        public String headline;
        public String body;
        public String callToAction;
        public String price;
        public String store;
        public String advertiser;
        public Double starRating;

        public String t() throws RemoteException {
            return headline;
        }

        public String k() throws RemoteException {
            return body;
        }

        public String p() throws RemoteException {
            return price;
        }

        public String r() throws RemoteException {
            return store;
        }

        public String j() throws RemoteException {
            return advertiser;
        }
    }

    public static final class Icon {
        public final Drawable b;

        public Icon(Drawable b) {
            this.b = b;
        }
    }
}
