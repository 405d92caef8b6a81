// Stand-in for the Google Maps client's snapshot callback wrapper, under the name the app calls it by.
package a6;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

public final class l_2 {
    private final GoogleMap.a_3 callback;

    public l_2(GoogleMap.a_3 callback) {
        this.callback = callback;
    }

    public void a(Bitmap bitmap) {
        callback.a(bitmap);
    }
}
