/*
 * Shows the camera preview with a satellite-alignment overlay drawn on top of it. Each frame,
 * drawOverlay reads heading, pitch and roll from OrientationSensorListener.INSTANCE and the
 * position from LocationTracker.INSTANCE. It draws a cached SatelliteArcPath shifted by the
 * heading and elevation gaps and turned by the roll. The surface callbacks run in order:
 * surfaceCreated opens the camera, surfaceChanged sets viewWidth, viewHeight and centerPoint and
 * starts the preview, and surfaceDestroyed releases the camera. drawOverlay needs centerPoint,
 * which only surfaceChanged sets. The capture button takes photos on a worker thread through the
 * PictureSaver and ShutterSoundCallback fields.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview;

import static com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ARViewActivity.Companion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;

import app.pelrelin.PictureSaver;
import app.pelrelin.ShutterSoundCallback;
import app.pelrelin.LocationTracker;
import app.pelrelin.OrientationSensorListener;
import app.pelrelin.SatListChangeListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import util.ErrorPoster;

public final class ArAlignmentView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Default for the pixelMappingMultiplier preference: 14 dp converted to pixels.
	 */
	public static final int defaultPixelMapping = Companion.dpToPx(14);
	/**
	 * Line spacing for the overlay text: the height of "T" at the paint's size plus 20%, used to
	 * size the background bands.
	 */
	public final int textHeight;
	/**
	 * Marks construction time so the accuracy line is shown only during the first 15 seconds.
	 */
	public final long startTime = System.currentTimeMillis();
	public final DecimalFormat angleFormat = new DecimalFormat("0.00");
	public final Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
	

	public final String networkLabel = getContext().getString(R.string.label_network);
	public final String azimuthLabel = getContext().getString(R.string.label_azim);
	public final String elevationLabel = getContext().getString(R.string.label_elev);
	public final String latitudeLabel = getContext().getString(R.string.label_lat);
	public final String longitudeLabel = getContext().getString(R.string.label_lon);
	public final String noneLabel = getContext().getString(R.string.label_none);
	public final String accuracyLabel = getContext().getString(R.string.label_accuracy);
	public final Paint paint;
	public final int targetHeight;
	public final int targetWidth;
	/**
	 * Pixels per degree of azimuth gap, used to shift the arc sideways.
	 */
	public final int plotScale;
	/**
	 * Pixels per degree of elevation gap; read from preferences once in the constructor.
	 */
	public final int pixelMappingMultiplier;
	public final Bitmap leftArrowBitmap;
		
	/**
	 * Cached arc for the current position; rebuilt only when null, after a move of more than 0.5°,
	 * or when overlayDirty is set.
	 */
	public SatelliteArcPath satellitePlot;
	public Camera camera;
	/**
	 * When true, the next drawOverlay rebuilds satellitePlot and clears the flag.
	 */
	public boolean overlayDirty;
	/**
	 * Position seen on the previous frame; 0,0 is treated as "no fix yet".
	 */
	public double lastLatitude;
	public double lastLongitude;
	public SoundPool soundPool;
	/**
	 * Set when opening the camera or starting the preview fails; while it is non-null, drawOverlay
	 * shows the camera error banner. surfaceCreated clears it.
	 */
	public Throwable cameraError;
	public int cameraOrientation;
	public int viewWidth;
	public int viewHeight;
	public Point centerPoint;
	public Handler handler;
	/**
	 * Rotation used for the last orientation update; a change seen in drawOverlay triggers
	 * updateCameraOrientation again.
	 */
	public int displayRotation;
	public SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
	public ShutterSoundCallback shutterCallback = new ShutterSoundCallback(this);
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Invalidates the view and reposts itself every 50 ms on the main looper, so onDraw runs about
	 * 20 times a second.
	 */
	public Runnable redrawLoop = new Runnable() {
        @Override
        public void run() {
            invalidate();
            mainHandler.postDelayed(this, 50);
        }
    };
    public SatListChangeListener preferenceListener = new SatListChangeListener(this);
    @SuppressLint("StringFormatInvalid")
    public PictureSaver pictureCallback = new PictureSaver(this);

	/**
	 * targetWidth and targetHeight are passed to GeoCalculator.getOptimalSize when surfaceChanged
	 * picks the preview and picture sizes.
	 */
	public ArAlignmentView(Context context, int targetHeight, int targetWidth, ImageButton captureButton, ImageButton prefsButton) {
		super(context);
		this.targetHeight = targetHeight;
		this.targetWidth = targetWidth;
		// Bound to the constructing thread; the capture thread posts error toasts back through it.
		this.handler = new Handler();
		this.paint = new Paint();
		paint.setStrokeWidth(0.1f);
		paint.setTypeface(Typeface.SANS_SERIF);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(Companion.dpToPx(16));
		paint.setStrokeCap(Paint.Cap.ROUND);
		Rect rect = new Rect();
		this.paint.getTextBounds("T", 0, 1, rect);
		// Example: if "T" measures 20 px, textHeight = 20 * 0.2 + 20 = 24.
		textHeight = (int) (rect.height() * 0.2 + rect.height());
		this.setWillNotDraw(false);
		// Registers this view for its own surface callbacks, which drive the camera's open,
		// preview and release.
		this.getHolder().addCallback(this);
		
		leftArrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.left);
		
		captureButton.setOnClickListener(new OnClickListener() {
			private long lastClickTime = 0;
			
			@Override
			public void onClick(View v) {
				// 0 is PERMISSION_GRANTED. lastClickTime is updated on every granted click, even
				// an ignored one, so taps at 0, 800 and 1600 ms fire only once: each gap is under
				// 1000 ms.
				if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - lastClickTime > 1000) {
						// takePicture runs off the UI thread; any failure is sent back to the UI
						// thread as a long toast through handler.
						new Thread() {
							@Override
							@SuppressLint("StringFormatInvalid")
							public void run() {
								try {
									camera.takePicture(shutterCallback, null, pictureCallback);
								}
								catch (Throwable th) {
									String message = th.getMessage() == null ? "" : th.getMessage();
									handler.post(new ErrorPoster(ArAlignmentView.this, message, Toast.LENGTH_LONG));
								}
							}
						}.start();
					}
	
					lastClickTime = currentTime;
				}
				else {
					
					// Without storage permission no picture is taken; the permission is requested
					// with request code 10 instead.
					ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 10);
				}
			}
		});
		
		prefsButton.setOnClickListener(new PrefsButtonListener(context));
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
		
		// Read once here: the final scale fields keep this value for the life of the view.
		pixelMappingMultiplier = prefs.getInt("pixelMappingMultiplier", defaultPixelMapping);
		// Both scales come from the same preference, so one degree of azimuth and one of elevation
		// cover the same number of pixels.
		plotScale = pixelMappingMultiplier;
		// Starts invalidating every 50 ms, about 20 frames a second. The runnable keeps reposting
		// itself on the main looper until ARViewActivity is destroyed.
		redrawLoop.run();
	}

	/**
	 * Combines camera 0's sensor orientation with the display rotation. Example, back camera:
	 * sensor 90, display 90 gives (90 - 90 + 360) % 360 = 0. Front camera: sensor 270, display 0
	 * gives 270, then mirrored to 90. Any exception is swallowed, so drawing carries on.
	 */
	public void updateCameraOrientation() {
		try {
			int degrees = 0;
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			displayRotation = display.getRotation();
			switch (displayRotation) {
				case Surface.ROTATION_0: degrees = 0; break;
				case Surface.ROTATION_90: degrees = 90; break;
				case Surface.ROTATION_180: degrees = 180; break;
				case Surface.ROTATION_270 : degrees = 270; break;
			}

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				cameraOrientation = (info.orientation + degrees) % 360;
				cameraOrientation = (360 - cameraOrientation) % 360; // compensate the mirror
			}
			else { // back-facing
				cameraOrientation = (info.orientation - degrees + 360) % 360;
			}

			camera.setDisplayOrientation(cameraOrientation);
		}
		catch (Throwable th) {
			// Proceed anyway
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawOverlay(canvas);
	}

	@SuppressLint("StringFormatInvalid")
	public void drawOverlay(Canvas canvas) {
		if (displayRotation != display.getRotation()) {
			updateCameraOrientation();
		}

		OrientationSensorListener listener = OrientationSensorListener.INSTANCE;
		float pitch = listener.pitch;
		float azimuth = listener.azimuth;
		boolean movedSignificant = false;
		LocationTracker locationTracker = LocationTracker.INSTANCE;
		// The position is compared with the previous frame, not with the position the plot was
		// built for. Example: a latitude change from 48.0 to 48.6 exceeds 0.5 and forces a
		// rebuild.
		if (Math.abs(locationTracker.location.getLatitude() - lastLatitude) > 0.5 || Math.abs(locationTracker.location.getLongitude() - lastLongitude) > 0.5) {
			movedSignificant = true;
		}
		lastLatitude = locationTracker.location.getLatitude();
		lastLongitude = locationTracker.location.getLongitude();
	
		// Only one banner is shown, in this priority: camera error, then no position fix (0,0),
		// then pitch below the horizon.
		if (cameraError != null || (lastLatitude == 0.0 && lastLongitude == 0.0) || pitch < 0) {
			String text = "";
			String provider = noneLabel;
			
			paint.setColor(Color.parseColor("#FFFFFF"));
			if (cameraError != null) {
				text = getResources().getString(R.string.error_initialising_camera);
			}
			else if (lastLatitude == 0.0 && lastLongitude == 0.0) {
				// The provider text is the none label by default, the network label while
				// updating, and "GPS" when registered; "GPS" wins if both are true.
				if (locationTracker.updating) {
					provider = networkLabel;
				}
				if (locationTracker.registered) {
					provider = "GPS";
				}
	
				text = getResources().getString(R.string.warning_location, provider);
			}
			else if (pitch < 0) {
				paint.setColor(Color.parseColor("#FFFFFF"));
				text = getResources().getString(R.string.warning_elevation);
			}
	
			Rect rect = new Rect();
			paint.getTextBounds(text, 0, text.length(), rect);
			// The banner band runs from 100 dp minus one text line down to 114 dp, behind text
			// drawn at 110 dp.
			GeoCalculator.drawBackground(Companion.dpToPx(100) - textHeight, viewWidth, Companion.dpToPx(114), canvas, paint);
			canvas.drawText(text, (viewWidth - rect.width()) / 2, Companion.dpToPx(110), paint);
		}
		// Write azimuth and altitude
		paint.setColor(Color.parseColor("#FFFFFF"));
		// The bottom band holds the azimuth/elevation line and the latitude/longitude line.
		GeoCalculator.drawBackground(viewHeight - textHeight * 2 - Companion.dpToPx(5), viewWidth, viewHeight, canvas, paint);
		canvas.drawText(azimuthLabel + "  " + angleFormat.format(azimuth) + "  " + elevationLabel + "  " + angleFormat.format(pitch), Companion.dpToPx(10), viewHeight - textHeight - Companion.dpToPx(140), paint);
		canvas.drawText(latitudeLabel + "  " + angleFormat.format(lastLatitude) + "°" + "  " + longitudeLabel + "  " + angleFormat.format(lastLongitude) + "°", Companion.dpToPx(10), viewHeight - Companion.dpToPx(130), paint);
		// The accuracy line appears only while accuracy is below 3 and under 15 s have passed
		// since construction.
		if (listener.accuracy < 3 && System.currentTimeMillis() - startTime < 15000) {
			paint.setColor(Color.parseColor("#FFFFFF"));
			GeoCalculator.drawBackground(viewHeight - textHeight * 2 - Companion.dpToPx(4) - textHeight - Companion.dpToPx(4), viewWidth, viewHeight - textHeight * 2 - Companion.dpToPx(5), canvas, paint);
			canvas.drawText(accuracyLabel + " " + listener.accuracyLabel, Companion.dpToPx(2), viewHeight - textHeight * 2 - Companion.dpToPx(8), paint);
			paint.setColor(Color.parseColor("#FFFFFF"));
		}
		
		if (satellitePlot == null || movedSignificant || overlayDirty) {
			overlayDirty = false;
			satellitePlot = new SatelliteArcPath(lastLatitude, lastLongitude, paint, plotScale, pixelMappingMultiplier);
		}
	
		// A null first look angle means no satellite is visible from this position, so only the
		// warning is drawn.
		GeoCalculator.LookAngle visibleSatellites = satellitePlot.firstLookAngle;
		
		if (visibleSatellites == null) {
			paint.setColor(Color.parseColor("#FFFFFF"));
			String text = getResources().getString(R.string.warning_no_satellites);
	
			Rect rect = new Rect();
			paint.getTextBounds(text, 0, text.length(), rect);
			GeoCalculator.drawBackground(Companion.dpToPx(170) - textHeight, viewWidth, Companion.dpToPx(174), canvas, paint);
			canvas.drawText(text, (viewWidth - rect.width()) / 2, Companion.dpToPx(170), paint);
		}
		else {
			// Azimuth of the first look angle; it is turned into a signed heading gap below.
			double azDiff = visibleSatellites.azimuth;
			// Southern hemisphere only, and only when heading and target lie on opposite sides of
			// 180°: the signed gap is taken the short way, across north or south. Example: heading
			// 350, target 10 gives -20; heading 170, target 190 gives -20 too.
			if (lastLatitude < 0 &&
					!(azimuth > 180 && azDiff > 180) &&
					!(azimuth < 180 && azDiff < 180)) {
				azDiff = (azimuth - azDiff + 540) % 360 - 180;
			}
			else {
				// Plain difference. Example: heading 200, target 180 gives 20, which moves the arc
				// 20 * plotScale pixels left.
				azDiff = azimuth - azDiff;
			}
	
			int x = (int) (centerPoint.x - (azDiff * plotScale));
			// A pitch above the target's elevation moves the arc down. Example: pitch 30,
			// elevation 25, multiplier 40 gives +200 px, offset by the plot's baseline.
			int y = (int) (centerPoint.y - satellitePlot.baseline + (pitch - visibleSatellites.elevation) * pixelMappingMultiplier);
			Point plotCenter = new Point(x, y);
	
			canvas.save();
	
			int offset = 0;
			// Maps the display rotation to a canvas angle. This offset is added to the negated
			// roll, so the arc is turned about centerPoint to stay level with the horizon.
			switch (displayRotation) {
				case Surface.ROTATION_0: offset = 0; break;
				case Surface.ROTATION_90: offset = 270; break;
				case Surface.ROTATION_180: offset = 180; break;
				case Surface.ROTATION_270 : offset = 90; break;
			}
	
			float l = offset + (-1f * listener.roll);
			canvas.rotate(l, centerPoint.x, centerPoint.y);
			// Path and marker coordinates are relative to plotCenter, so the origin is moved there
			// after the rotation.
			canvas.translate(plotCenter.x, plotCenter.y);
	
			{ // Draw the arc
				SatelliteArcPath p = satellitePlot;
				RectF bounds = new RectF();
	
				p.path.computeBounds(bounds, true);
				// Skips drawing when the path is empty or the plot was built for position 0,0.
				if (bounds.width() != 0 || bounds.height() != 0) {
					if (p.longitude != 0 || p.latitude != 0) {
	
						// The arc is stroked at 1.7, then the stroke width drops to 0.5 for the
						// marker labels.
						p.paint.setStrokeWidth(1.7f);
						canvas.drawPath(p.path, p.paint);
						p.paint.setStrokeWidth(0.5f);
	
						// Draw the satellite markers
						for (Map.Entry<Satellite, PointF> entry : p.markerPoints.entrySet()) {
							PointF point = entry.getValue();
							String text = entry.getKey().toString();
	
							{ // Draw the label
								final Paint paint = p.paint;
								final Rect rect = new Rect();
								final int textSize = Companion.dpToPx(13);
	
								// Labels change the shared arc paint temporarily; size, colour and
								// alpha are restored after each label so the next label starts
								// from the same state.
								final int oldColor = paint.getColor();
								final float oldTextSize = paint.getTextSize();
								final int oldAlpha = paint.getAlpha();
	
								canvas.save();
	
								paint.setTextSize(textSize);
								paint.getTextBounds(text, 0, text.length(), rect);
								// Pads the text bounds by 2 dp above, 4 dp to the right and 1 dp
								// below to form the label box.
								rect.set(rect.left, rect.top - Companion.dpToPx(2), rect.right + Companion.dpToPx(4) , rect.bottom + Companion.dpToPx(1));
								// Centres the label box on the marker point, truncated to whole
								// pixels.
								canvas.translate((float) ((int) point.x) - (float) (rect.width() / 2.0), (float) ((int) point.y) - (float) (rect.height() / 2.0));
	
								paint.setColor(Color.parseColor("#2d4a9f"));
								paint.setAlpha(120);
								canvas.drawRect(rect, paint);
								paint.setColor(Color.parseColor("#FFFFFF"));
								paint.setAlpha(255);
								canvas.drawText(text, Companion.dpToPx(2), Companion.dpToPx(-1), paint);
	
	
								paint.setTextSize(oldTextSize);
								paint.setColor(oldColor);
								paint.setAlpha(oldAlpha);
				
								canvas.restore();
							} // End draw the label
						}
					} // End draw the arc
				}
			}
			
			// Undoes the roll rotation and plot translation, so the arrows below are placed in
			// plain screen coordinates.
			canvas.restore();
	
			/** Draw the arrow */
			if (pitch > 0) {
				canvas.save();
				Matrix matrix = new Matrix();
	
				// The arrow tests use the unrotated plotCenter. The left arrow shows when the
				// arc's right end (plotCenter.x + lastX) lies past the left edge.
				if (plotCenter.x + satellitePlot.lastX < 0) { // We're to the right; left arrow
					canvas.translate(Companion.dpToPx(5), viewHeight / 2 - leftArrowBitmap.getHeight() / 2);
					canvas.drawBitmap(leftArrowBitmap, matrix, null);
				}
				else if (plotCenter.x > viewWidth) { // We're to the left; right arrow
					// When the arc starts past the right edge, the same bitmap is turned 180°
					// about its centre and drawn at the right edge.
					matrix.postRotate(180, leftArrowBitmap.getWidth() / 2, leftArrowBitmap.getHeight() / 2);
					canvas.translate(viewWidth - leftArrowBitmap.getWidth() - Companion.dpToPx(5), viewHeight / 2 - leftArrowBitmap.getHeight() / 2);
					canvas.drawBitmap(leftArrowBitmap, matrix, null);
				}
				canvas.restore();
			}
		}
	
		/** Draw the center marker */
		paint.setColor(Color.RED);
		paint.setStrokeWidth(Companion.dpToPx(2));
	
		// Each cross arm runs from 3 dp to 12 dp out from the centre, leaving a 6 dp gap around
		// centerPoint.
		int a = Companion.dpToPx(12);
		int b = Companion.dpToPx(3);
	
		canvas.drawLine(centerPoint.x - a, centerPoint.y, centerPoint.x - b, centerPoint.y, paint);
		canvas.drawLine(centerPoint.x + b, centerPoint.y, centerPoint.x + a, centerPoint.y, paint);
		canvas.drawLine(centerPoint.x, centerPoint.y - a, centerPoint.x, centerPoint.y - b, paint);
		canvas.drawLine(centerPoint.x, centerPoint.y + b, centerPoint.x, centerPoint.y + a, paint);
	
		Log.d("point X", "" + (float) (centerPoint.x - a));
		Log.d("point Y", "" + (float) centerPoint.y);
		Log.d("point Y-a", "" + (float) (centerPoint.y - a));
		Log.d("point Y+a", "" + (float) (centerPoint.y + a));
	
		Log.d("point X+a", "" + (float) (centerPoint.x + a));
		Log.d("point X-a", "" + (float) (centerPoint.x - a));
	
		// Resets the stroke width that the cross set, so the next frame's text starts from 0.5.
		paint.setStrokeWidth(.5f);
	}

	
	@Override
	@SuppressLint("StringFormatInvalid")
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		viewWidth = w;
		viewHeight = h;
		centerPoint = new Point(w / 2, h / 2);

		if (camera != null) {
			{ // Setup the preview
				try {
					Camera.Parameters parameters = camera.getParameters();
					// The supported-size list is fetched by reflection; any failure is logged and
					// the camera keeps its current preview size.
					List<Camera.Size> previewSizes = (List<Camera.Size>) Camera.Parameters.class.getDeclaredMethod("getSupportedPreviewSizes").invoke(parameters);
					Camera.Size ps = GeoCalculator.getOptimalSize(previewSizes, this.targetWidth, this.targetHeight);
	
					parameters.setPreviewSize(ps.width, ps.height);
					camera.setParameters(parameters);
				}
				catch (Throwable th) {
					Log.i("CameraView", th.getMessage() == null ? "Error setting preview params" : th.getMessage());
				}
			}
	
			{ // Setup the picture size
				try {
					Camera.Parameters parameters = camera.getParameters();
					List<Camera.Size> pictureSizes = (List<Camera.Size>) Camera.Parameters.class.getDeclaredMethod("getSupportedPictureSizes").invoke(parameters);
					Camera.Size pic = GeoCalculator.getOptimalSize(pictureSizes, this.targetWidth, this.targetHeight);
	
					parameters.setPictureSize(pic.width, pic.height);
					camera.setParameters(parameters);
				}
				catch (Throwable th) {
					Log.w("CameraView", th.getMessage() == null ? "Error setting picture params" : th.getMessage());
				}
			}
	
			{ // Start the preview
				updateCameraOrientation();
	
				try {
					camera.startPreview();
				}
				catch (Throwable th) {
					// A preview failure is logged, shown as a toast and kept in cameraError, which
					// makes drawOverlay show the camera error banner on every frame.
					String message = th.getMessage() == null ? "" : th.getMessage();
					Log.w("CameraView", message);
					Toast.makeText(getContext(), getContext().getString(R.string.error_starting_preview, message), Toast.LENGTH_LONG).show();
					cameraError = th;
				}
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			cameraError = null;
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
		}
		catch (Throwable th) {
			cameraError = th;
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			camera.stopPreview();
			camera.release();
		}
		catch (Throwable th) {
			// Ignored: the camera may not have been opened
		}

		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

}
