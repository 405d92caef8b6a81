/*
 * Screen that shows the user's position, a compass dial and a satellite map, and helps turn a dish
 * toward a chosen satellite. onCreate looks up the views, picks the map or compass layout from the
 * "type" extra, asks for location permission or reads the last known location, and starts a layout
 * map plus an inline lite MapView whose capture is drawn into the circle image. The chosen
 * satellite comes back through onActivityResult, which stores the target position and azimuth and,
 * in map mode or without a compass, draws a line from the user to the target. Position and target
 * azimuth live in public static fields that other classes can read or set, and getAlignmentMessage
 * compares a heading against that azimuth. The lifecycle methods start and stop the compass sensor
 * and forward pause and resume to the MapView.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdsManager;
import app.listeners.CompassButtonClickListener;
import app.listeners.EmptyClickListener;
import app.listeners.LocationResultListener;
import app.listeners.LocateClickListener;
import app.listeners.MapTypeDialogListener;
import app.listeners.SatelliteProgressListener;
import app.listeners.SatelliteSelectClickListener;
import app.listeners.ZoomInClickListener;
import app.listeners.ZoomOutClickListener;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import helpers.ActivityInitializer;
import helpers.CompassSensor;
import helpers.NegativeButtonListener;
import helpers.PositiveButtonListener;

import java.text.DecimalFormat;

/**
 * Also serves as the ready callback for the layout's map fragment; the inline MapView gets its own
 * anonymous callback.
 */
public class SatelliteActivity extends AppCompatActivity implements OnMapReadyCallback {
    //region Google Maps Controls
    public MapView mapView;
    public GoogleMap googleMap;
    public Marker locationMarker;
    /**
     * Zoom used only for the inline MapView's first camera; the fragment map is moved with
     * newLatLng, which keeps its current zoom.
     */
    private final static double ZOOM_LEVEL = 18.0;
    /**
     * Key for the MapView state in the saved-instance bundle; onSaveInstanceState makes sure a
     * bundle exists there, and onCreate reads it back for mapView.onCreate.
     */
    public String mapViewBundleKey = "MapViewBundleKey";
    /**
     * Static, so the values outlive this instance and start at 0.0 until a location result sets
     * them.
     */
    public static double longitude;
    public static double latitude;
    /**
     * Target azimuth in degrees, set from the satellite result in onActivityResult and measured
     * against in getAlignmentMessage.
     */
    public static double azimuth;

    /**
     * Created in every onCreate, but started and stopped only on devices that report a compass
     * sensor.
     */
    public CompassSensor mSensorManager;
    public TextView azimuthText, elevationText, latitudeText, longitudeText, satelliteNameText, compassBtn, mapBtn;
    /**
     * Static so the alignment label can be reached without an instance; getAlignmentMessage turns
     * it green or white.
     */
    public static TextView sideLabel;
    public ImageView compassImage;
    //endregion

    public ImageView helicopterHand, staticHand0, topRedIcon;
    public ConstraintLayout compassLayout, mapLayout;
    public Polyline polyline;
    public ImageButton help, map_type, zoomIn, zoomOut;
    public TextView azimuth_angle;

    public String mode;
    public ImageView circlePlainImg;

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this screen's location
     * request.
     */
    private static final int LOCATION_PERMISION_REQUEST_CODE = 12;


    /**
     * Full display size in pixels, filled in onCreate and used to measure and lay out the inline
     * MapView before it is captured.
     */
    public int screenHeight, screenWidth;
    public ProgressBar progressBar;

    /**
     * Formats with at most one decimal digit, so 12.34 becomes "12.3" and 12.0 becomes "12".
     */
    public DecimalFormat df = new DecimalFormat("#.#");
    /**
     * Created in onCreate; onPause removes locationCallback from it.
     */
    public FusedLocationProviderClient mFusedLocationClient;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite);

        // Views are looked up only after setContentView, since before it findViewById returns
        // null.
        topRedIcon = (ImageView) findViewById(R.id.top_red_icon);
        circlePlainImg = findViewById(R.id.circle_img);
        compassImage = (ImageView) findViewById(R.id.compass);
        helicopterHand = (ImageView) findViewById(R.id.helicopter_hand);
        // The animated hand stays hidden until a satellite result arrives in onActivityResult.
        helicopterHand.setVisibility(View.GONE);
        staticHand0 = (ImageView) findViewById(R.id.static_hand);


        azimuthText = (TextView) findViewById(R.id.azimuth);
        elevationText = (TextView) findViewById(R.id.elevation);
        latitudeText = (TextView) findViewById(R.id.latitude);
        longitudeText = (TextView) findViewById(R.id.longitude);
        satelliteNameText = (TextView) findViewById(R.id.satellite_name);

        sideLabel = (TextView) findViewById(R.id.side_label);
        compassBtn = (TextView) findViewById(R.id.compass_btn);
        mapBtn = (TextView) findViewById(R.id.map_btn);
        compassLayout = (ConstraintLayout) findViewById(R.id.compass_layout);
        mapLayout = (ConstraintLayout) findViewById(R.id.map_layout);
        help = (ImageButton) findViewById(R.id.help);

        map_type = (ImageButton) findViewById(R.id.map_type);

        zoomIn = (ImageButton) findViewById(R.id.zoom_in);
        zoomOut = (ImageButton) findViewById(R.id.zoom_out);

        azimuth_angle = (TextView) findViewById(R.id.azimuth_angle);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);


        new ActivityInitializer(this);
        helicopterHand.setVisibility(View.GONE);
        LinearLayout container = findViewById(R.id.container);
        // The banner is placed in the container view of this layout.
        AdsManager.getInstance().loadBanner(this, this, container);

        // Kept hidden until compass mode receives a satellite, when onActivityResult shows it.
        SatelliteActivity.sideLabel.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        // Only "map" and "compass" change the layout here; any other value keeps the default
        // views.
        mode = intent.getStringExtra("type");
        // Map mode hides every compass element and both switch buttons, and shows only the map
        // layout.
        if (mode.equals("map")) {
            compassImage.setVisibility(View.GONE);
            staticHand0.setVisibility(View.GONE);
            mapBtn.setVisibility(View.INVISIBLE);
            compassBtn.setVisibility(View.INVISIBLE);
            helicopterHand.setVisibility(View.GONE);
            compassLayout.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            azimuthText.setVisibility(View.INVISIBLE);
            elevationText.setVisibility(View.INVISIBLE);
            SatelliteActivity.sideLabel.setVisibility(View.INVISIBLE);
        } else if (mode.equals("compass")) {
            azimuthText.setText("Azimuth: ");
            elevationText.setText("Elevation: ");
        }

        // Without a compass sensor the map layout is shown whatever the mode, and a dialog tells
        // the user; its buttons end in CompassAlertListener, whose handlers do nothing.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
            compassImage.setVisibility(View.INVISIBLE);
            staticHand0.setVisibility(View.INVISIBLE);
            mapLayout.setVisibility(View.VISIBLE);

            CompassAlertListener listener = new CompassAlertListener();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            builder.setMessage("Sorry, Your device doesn't support compass sensor. Please use map to locate");
            builder.setPositiveButton("Sure", new PositiveButtonListener(listener));
            builder.setNegativeButton("", new NegativeButtonListener(listener));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        mFusedLocationClient = new FusedLocationProviderClient(this);
        // Permission is requested only when neither fine nor coarse location is granted, since
        // either one lets the last location be read; the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISION_REQUEST_CODE);

        } else {
            // The last known location is handed to LocationResultListener when the task completes.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new LocationResultListener(this));
        }

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Resolves asynchronously and then calls this class's onMapReady.
        supportMapFragment.getMapAsync(this);

        CompassButtonClickListener clickListener = new CompassButtonClickListener(this);
        compassBtn.setOnClickListener(clickListener);
        LocateClickListener clickListener1 = new LocateClickListener(this);
        mapBtn.setOnClickListener(clickListener1);
        MapTypeDialogListener clickListener2 = new MapTypeDialogListener(this);
        map_type.setOnClickListener(clickListener2);

        // Buttons clicks

        ZoomInClickListener click = new ZoomInClickListener(this);
        zoomIn.setOnClickListener(click);
        ZoomOutClickListener click1 = new ZoomOutClickListener(this);
        zoomOut.setOnClickListener(click1);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display size feeds the measure and layout of the inline MapView, which needs real
        // dimensions before its drawing cache holds anything.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // The labels show the static coordinates as they stand, which are 0.0 on first launch or
        // the values left by an earlier instance.
        latitudeText.setText("Latitude: " + latitude);
        longitudeText.setText("Longitude: " + longitude);

        Bundle mapViewBundle = null;
        // Only a recreated activity has saved state; on first creation the MapView gets null.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(mapViewBundleKey);
        }

        // The inline MapView is built in code, in lite mode with compass and toolbar off, centred
        // on the current coordinates at zoom 18 with no tilt or bearing.
        GoogleMapOptions mapOptions = new GoogleMapOptions();
        mapOptions.compassEnabled(false).mapToolbarEnabled(false);
        LatLng currentPosition = new LatLng(latitude, longitude);
        mapOptions.camera(new CameraPosition(currentPosition, (float) ZOOM_LEVEL, 0f, 0f));
        mapOptions.liteMode(true);
        mapView = new MapView(this, mapOptions);

        // The thread policy is relaxed only around mapView.onCreate, so disk or network work it
        // does on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(policy)
                .permitAll()
                .build());

        try {
            mapView.onCreate(mapViewBundle);
        } finally {
            // The finally block puts the previous policy back even if mapView.onCreate throws.
            StrictMode.setThreadPolicy(policy);
        }

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The lite map is measured and laid out to the full screen size so it has
                // dimensions before the capture.
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                mapView.measure(View.MeasureSpec.makeMeasureSpec(
                        screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                        screenHeight, View.MeasureSpec.EXACTLY));

                // Layout the view
                mapView.layout(0, 0, screenWidth, screenHeight);

                GoogleMap.SnapshotReadyCallback callback = new GoogleMap.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(@Nullable Bitmap bitmap) {
                    }
                };

                googleMap.snapshot(callback);
                // The capture runs in MapCaptureTask, and its onPostExecute loads the bitmap into
                // circlePlainImg.
                new MapCaptureTask().execute();
            }
        });

        // Created on the main thread, so every frame runs on the UI thread and may change views.
        handler = new Handler();
        // The first frame is shown after 2000 ms, then a new one every 50 ms until onDestroy. With
        // two frames, index runs 0, 1, 0, 1.
        handler.postDelayed(new Runnable() {
            // The frame index belongs to this one Runnable, which reposts itself, so the count
            // survives between frames.
            private int index = 0;

            @Override
            public void run() {
                // Change the image displayed in the ImageView to the next image in the array.
                helicopterHand.setImageResource(helicopterFrames[index]);
                index++;
                // If we've reached the end of the array, start over from the beginning.
                if (index > helicopterFrames.length - 1) {
                    index = 0;
                }
                // Schedule the next frame in 50 milliseconds.
                handler.postDelayed(this, 50);
            }
        }, 2000);

        help.setOnClickListener(EmptyClickListener.INSTANCE);
        // Tapping the satellite name is handled by SatelliteSelectClickListener.
        satelliteNameText.setOnClickListener(new SatelliteSelectClickListener(this));

        mSensorManager = new CompassSensor(this);
        // The progress listener is attached only when the device reports a compass, the same
        // condition under which the sensor is started.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {

            SatelliteProgressListener listener = new SatelliteProgressListener(this);
            CompassSensor compassSensor = mSensorManager;
            compassSensor.listener = listener;

        }

    }

    /**
     * Frame resources in display order; the array length sets how long one animation cycle is.
     */
    public int[] helicopterFrames = {R.drawable.heli1, R.drawable.heli2};
    /** Runs the helicopter animation; cleared in onDestroy. */
    public Handler handler;

    @Override
    @SuppressLint("MissingPermission")
    public final void onMapReady(GoogleMap map) {
        // Kept for locationCallback and for the lines drawn in onActivityResult.
        googleMap = map;
        LatLng satellite_location = new LatLng(latitude, longitude);
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        // Without either permission, the method returns before the camera moves. The map stays at
        // its default position until the permission is granted and onMapReady runs again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISION_REQUEST_CODE);
            return;
        } else {
            // The my-location layer needs location permission, which the check above has
            // confirmed; hence the MissingPermission suppression.
            googleMap.setMyLocationEnabled(true);
        }
        // newLatLng moves only the centre and keeps the current zoom.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(satellite_location));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; its extras carry the chosen satellite's
        // position and angles.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                LatLng os;
                // Shown here, but the no-compass and map branches below hide the hand again.
                helicopterHand.setVisibility(View.VISIBLE);

                // A missing extra reads as 1, the default given in each call.
                double longitude_download = data.getDoubleExtra("Longitude", 1);
                double latitude_download = data.getDoubleExtra("Latitude", 1);
                // Target coordinates are kept in fields for use outside this method.
                this.targetLongitude = longitude_download;
                this.targetLatitude = latitude_download;


                double azimuthAngle = data.getDoubleExtra("CurrentAzimuth", 1);
                // Updating the static azimuth makes getAlignmentMessage measure against the new
                // satellite from the next call on.
                azimuth = azimuthAngle;

                // Plain concatenation prints the double at full precision.
                azimuthText.setText("Azimuth:" + azimuth);

                double elevation = data.getDoubleExtra("ElevationAngle", 1);
                elevationText.setText("Elevation:" + elevation);

                String satelliteData = data.getStringExtra("SatelliteName");
                satelliteNameText.setText(satelliteData);

                double skew = data.getDoubleExtra("SkewAngle", 1);
                TextView skewView = findViewById(R.id.skew_angle);

                skewView.setText("LNB Skew:" + skew);

                // Without a compass sensor, every mode switches to the map and draws the line, and
                // the compass views are hidden.
                if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                    Toast.makeText(this, "No sensor", Toast.LENGTH_SHORT).show();
                    compassImage.setVisibility(View.GONE);
                    mapBtn.setVisibility(View.GONE);
                    staticHand0.setVisibility(View.GONE);
                    helicopterHand.setVisibility(View.GONE);
                    mapLayout.setVisibility(View.VISIBLE);

                    // The earlier line is removed first, so only one line from user to target is
                    // on the map.
                    if (polyline != null)
                        polyline.remove();

                    // The line runs from the current static position to the downloaded target, so
                    // it starts at 0,0 if no location has arrived yet.
                    os = new LatLng(latitude, longitude);
                    LatLng os2 = new LatLng(latitude_download, longitude_download);

                    PolylineOptions polylineOptions = new PolylineOptions();

                    polylineOptions.add(os, os2);

                    // Width is in screen pixels; the end cap is a default marker drawn at the
                    // second point, the target.
                    polylineOptions.width(8);

                    polylineOptions.color(Color.BLUE);

                    polyline = googleMap.addPolyline(polylineOptions);
                    // Needs googleMap from onMapReady to already be set.
                    polyline.setEndCap(new CustomCap(BitmapDescriptorFactory.defaultMarker()));
                } else {
                    // With a compass, elevation is shown and the layout then follows the mode.
                    elevationText.setVisibility(View.VISIBLE);
                    // Map mode repeats the no-compass drawing: remove the old line, then draw
                    // user-to-target with a marker cap.
                    if (mode.equals("map")) {
                        compassImage.setVisibility(View.GONE);
                        staticHand0.setVisibility(View.GONE);
                        mapBtn.setVisibility(View.INVISIBLE);
                        compassBtn.setVisibility(View.INVISIBLE);
                        helicopterHand.setVisibility(View.GONE);
                        compassLayout.setVisibility(View.GONE);
                        mapLayout.setVisibility(View.VISIBLE);
                        SatelliteActivity.sideLabel.setVisibility(View.INVISIBLE);

                        if (polyline != null)
                            polyline.remove();

                        os = new LatLng(latitude, longitude);
                        LatLng os2 = new LatLng(latitude_download, longitude_download);

                        PolylineOptions polylineOptions = new PolylineOptions();

                        polylineOptions.add(os, os2);

                        polylineOptions.width(8);

                        polylineOptions.color(Color.BLUE);

                        polyline = googleMap.addPolyline(polylineOptions);
                        polyline.setEndCap(new CustomCap(BitmapDescriptorFactory.defaultMarker()));

                    } else if (mode.equals("compass")) {
                        mapBtn.setVisibility(View.INVISIBLE);
                        compassBtn.setVisibility(View.INVISIBLE);
                        SatelliteActivity.sideLabel.setVisibility(View.VISIBLE);

                        mapLayout.setVisibility(View.GONE);
                        compassLayout.setVisibility(View.VISIBLE);

                    }
                }
            }
        }
    }

    /**
     * Captures the inline MapView into a bitmap and shows it in the circle image.
     */
    public final class MapCaptureTask extends AsyncTask<Void, Void, Void> {
        public Bitmap bitmap;

        public MapCaptureTask() {
        }

        @Override
        public final Void doInBackground(Void[] param) {
            // The cache is enabled before measure and layout so buildDrawingCache renders the view
            // at the full screen size.
            mapView.setDrawingCacheEnabled(true);
            mapView.measure(View.MeasureSpec.makeMeasureSpec(
                    screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    screenHeight, View.MeasureSpec.EXACTLY));

            // Layout the view
            mapView.layout(0, 0, screenWidth, screenHeight);
            mapView.buildDrawingCache(true);
            // The cache bitmap is copied because disabling the cache on the next line frees it.
            this.bitmap = Bitmap.createBitmap(mapView.getDrawingCache());
            mapView.setDrawingCacheEnabled(false);
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Glide loads the bitmap into circlePlainImg; any failure is logged and the image
                // keeps its previous content.
                Glide.with(getApplicationContext()).asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(circlePlainImg);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "onMapLoaded: " + e.getMessage());
            }
        }
    }

    /**
     * Takes the current heading in degrees and returns an alignment message against the target
     * azimuth, also setting the icon colours and vibrating on an exact match.
     */
    @SuppressLint("MissingPermission")
    public final String getAlignmentMessage(float value) {
        String message;
        // Both angles are truncated to whole degrees, so 359.9 becomes 359.
        int value0 = (int) value;
        int v = (int) azimuth;
        // The heading is taken within 180 of the target, so the turn asked for is the short way.
        if (value0 - v > 180) value0 -= 360; else if (v - value0 > 180) value0 += 360;

        Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Exact match: from Android O a 5 ms one-shot at default amplitude, with no label colour
        // change; before O a 5 ms pulse while the name still reads "SELECT SATELLITE", otherwise
        // 80 ms and a green label.
        if (value0 == v) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v1.vibrate(VibrationEffect.createOneShot(5, -1));
            else {
                if (satelliteNameText.getText().equals("SELECT SATELLITE")) {
                    v1.vibrate(5);
                } else {
                    v1.vibrate(80);
                    try {
                        sideLabel.setTextColor(Color.GREEN);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            staticHand0.setImageResource(R.drawable.d_green);
            topRedIcon.setImageResource(R.drawable.ic_arrow_green);
            message = "Perfect";
            return message;
        }

        // A heading 1 to 10 degrees above the target counts as near; heading 105 with target 100
        // returns "Near to Perfect".
        if (value0 == v + 10 || value0 == v + 9 ||
                value0 == v + 8 || value0 == v + 7 ||
                value0 == v + 6 || value0 == v + 5 ||
                value0 == v + 4 || value0 == v + 3 ||
                value0 == v + 2 || value0 == v + 1) {
            try {
                sideLabel.setTextColor(Color.GREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
            staticHand0.setImageResource(R.drawable.d_green);
            topRedIcon.setImageResource(R.drawable.ic_arrow_green);
            return "Near to Perfect";
        } else {
            // The same 10-degree band below the target is also near.
            if (value0 == v - 10 || value0 == v - 9 ||
                    value0 == v - 8 || value0 == v - 7 ||
                    value0 == v - 6 || value0 == v - 5 ||
                    value0 == v - 4 || value0 == v - 3 ||
                    value0 == v - 2 || value0 == v - 1) {
                try {
                    sideLabel.setTextColor(Color.GREEN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                staticHand0.setImageResource(R.drawable.d_green);
                topRedIcon.setImageResource(R.drawable.ic_arrow_green);
                return "Near to Perfect";
            } else if (value0 > v) {
                int azimuthDiff = value0 - v;
                try {
                    sideLabel.setTextColor(Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                staticHand0.setImageResource(R.drawable.d);
                topRedIcon.setImageResource(R.drawable.ic_arrow);
                return "Rotate " + azimuthDiff + "\u00b0 to the Left";
            } else {
                // A smaller heading asks for a right turn; heading 70 with target 100 gives
                // "Rotate 30° to the Right".
                int azimuthDiff = v - value0;
                try {
                    sideLabel.setTextColor(Color.WHITE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                staticHand0.setImageResource(R.drawable.d);
                topRedIcon.setImageResource(R.drawable.ic_arrow);
                return "Rotate " + azimuthDiff + "\u00b0 to the Right";
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdsManager.getInstance().pauseBanner();
        // A null token removes every pending post, which stops the self-reposting frame Runnable.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once location is granted, fetch it as onCreate would, then let onMapReady centre the map
        // on it (if the map is not ready yet, its own onMapReady does that).
        if (requestCode == LOCATION_PERMISION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the first requested permission, fine location, is granted, since
            // grantResults follows the order of the request array.
            mFusedLocationClient.getLastLocation().addOnCompleteListener(new LocationResultListener(this)).addOnCompleteListener(task -> {
                if (googleMap != null) onMapReady(googleMap);
            });
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only ensures a bundle exists under the key; onCreate passes whatever it holds to
        // mapView.onCreate.
        Bundle mapViewBundle = outState.getBundle(mapViewBundleKey);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(mapViewBundleKey, mapViewBundle);
        }
    }

    @Override
    public final void onPause() {
        // The MapView is paused before super, mirroring onResume, which resumes it before super.
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
        // The sensor stops whenever the screen leaves the foreground, and only on devices where it
        // was started.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
            mSensorManager.stop();
        // Removes locationCallback so location results stop while the screen is paused.
        if (mFusedLocationClient != null)
            mFusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Started here and again in onResume, both only when the device reports a compass.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
            mSensorManager.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
            mSensorManager.stop();
    }

    @Override
    public final void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
            mSensorManager.start();

    }

    public double targetLongitude;
    public double targetLatitude;

    /**
     * On each result, updates the static coordinates, hides the progress bar, centres the map and
     * refreshes the labels.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {
            // The newest location in the batch is used.
            Location location = locationResult.getLastLocation();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            progressBar.setVisibility(View.GONE);
            // Uses googleMap, which is set only once onMapReady has run.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));

            latitudeText.setText("Latitude: " + latitude);
            longitudeText.setText("Longitude: " + longitude);
        }
    };


}
