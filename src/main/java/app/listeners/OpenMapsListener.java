/*
 * Opens the device position in an external maps app by firing a VIEW intent. The intent's maps
 * query is built from SatelliteActivity's static latitude and longitude.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.MainActivity;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.SatelliteActivity;

/**
 * Listener for open maps button
 */
public final class OpenMapsListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenMapsListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        Context context = this.activity;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append("https://maps.google.com/maps?q=loc:");
            sb.append(SatelliteActivity.latitude);
            sb.append(",");
            sb.append(SatelliteActivity.longitude);

            // The coordinates use Java's default double text and are joined by a comma, so 24.86
            // and 67.01 end the query as loc:24.86,67.01.
            String url = sb.toString();
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            // Any failure, such as no installed app able to handle the VIEW intent, shows its
            // message in a short toast instead of crashing.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
