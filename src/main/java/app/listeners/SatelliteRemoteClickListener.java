package app.listeners;

import android.os.RemoteException;
import android.view.View;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

import errors.RemoteCallException;
import handles.IconHandle;
import icons.IconFactory;
import maps.MapMarker;

import java.util.Objects;

/**
 * Switches the alignment marker to the primary icon. Remote failures are rethrown unchecked as
 * RemoteCallException.
 */
public final class SatelliteRemoteClickListener implements View.OnClickListener {
    public final SatelliteActivity activity;

    public SatelliteRemoteClickListener(SatelliteActivity satelliteActivity) {
        this.activity = satelliteActivity;
    }

    @Override
    public final void onClick(View view) {
        MapMarker alignment = this.activity.alignment;

        try {
            IconHandle bitmapDescriptor = IconFactory.getDelegate().primaryIcon();
            // A null icon throws here, before the marker is touched.
            Objects.requireNonNull(bitmapDescriptor, "null reference");

            try {
                alignment.delegate.setIcon(bitmapDescriptor);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }

        } catch (RemoteException ex) {
            throw new RemoteCallException(ex);
        }

    }
}
