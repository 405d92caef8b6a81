package app.listeners;

import android.os.RemoteException;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import handles.IconHandle;
import icons.IconFactory;
import maps.MapMarker;

import java.util.Objects;

/**
 * Zooms the map camera out by one level. Remote failures are rethrown unchecked as
 * RuntimeRemoteException.
 */
public final class SatelliteRemoteAltClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public SatelliteRemoteAltClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        MapMarker alignment = this.activity.alignment;


        try{
            IconHandle bitmapDescriptor = IconFactory.getDelegate().alternateIcon();
            // A null icon throws here, before the marker is touched.
            Objects.requireNonNull(bitmapDescriptor, "null reference");

            try {
                alignment.delegate.setIcon(bitmapDescriptor);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        catch(RemoteException ex){
            throw new RuntimeRemoteException(ex);
        }


    }
}
