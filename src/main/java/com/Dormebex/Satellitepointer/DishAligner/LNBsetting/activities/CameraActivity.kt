/*
 * Runs a camera-based pointing screen that shows the live preview once camera access is granted
 * and reads the orientation sensor. It turns each reading into heading, tilt and skew readouts, a
 * progress bar, a status line and direction arrows, measured against the azimuth and elevation
 * that the satellite selection returns. onCreate asks for permissions, starts the camera, loads
 * the arrow images, fills the ad frame, looks up the orientation sensor, fetches the last location
 * and wires the buttons. onResume and onPause attach and detach the sensor listener.
 * onSensorChanged does nothing until satelliteLauncher has stored a target and set sensorActive.
 */
package com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities

import app.ads.AdsManager
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import databinding.ActivityCameraBinding
import dialogs.PermissionDialogListener
import base.BaseActivity
import java.text.DecimalFormat
import app.listeners.CameraPreviewRunnable
import app.listeners.FinderClickListener
import app.listeners.LocationCallbackAdapter
import app.listeners.NavigationClickListener
import kotlin.math.abs
import kotlin.math.roundToInt

class CameraActivity : BaseActivity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    /**
     * Assigned only when the device has an orientation sensor. onResume and onPause repeat that
     * check before touching it, so the lateinit is never read while unset.
     */
    private lateinit var mOrientation: Sensor
    lateinit var mFusedLocationClient: FusedLocationProviderClient

    lateinit var binding: ActivityCameraBinding

    /**
     * Defaults only. Readings are processed only after satelliteLauncher sets sensorActive, and
     * that callback overwrites both values first, so 232 and 36 never reach the offset maths.
     */
    private var initialAzimuth = 232
    private var initialElevation = 36
    /**
     * Exact target angles, used by the arrow comparisons. The initial* fields hold the same
     * targets rounded to whole degrees for the offset sums.
     */
    private var azimuthThreshold = 0.00
    private var elevationThreshold = 0.00
    private var skewOffset = 0.00

    /**
     * Gate for onSensorChanged. The only place it is set true is satelliteLauncher's OK branch,
     * and nothing here sets it back to false.
     */
    private var sensorActive = false
    // Private constant for permission request
    private val PERMISSION_REQUEST_CODE = 100

    /**
     * Launcher for a single camera-permission request. If granted, the preview starts; if refused,
     * one of two dialogs is shown, depending on whether Android still allows a rationale.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startCamera()
        } else {
            // Rationale case: the user refused, but the system would still show the prompt. Allow
            // asks again with code 12, so the answer arrives in onRequestPermissionsResult. Cancel
            // here closes the activity.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                val listener: PermissionDialogListener = object : PermissionDialogListener {
                    override fun onPositive() {
                    }

                    override fun onNegative() {
                        finish()
                    }
                }
                val permissionListener = object : PermissionDialogListener {
                    override fun onPositive() {
                        ActivityCompat.requestPermissions(
                            this@CameraActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            12
                        )
                    }

                    override fun onNegative() {
                        Toast.makeText(
                            applicationContext,
                            "Permission necessary",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Permission Necessary")
                builder.setMessage("Permission is necessary for app to work")
                builder.setPositiveButton(
                    "Allow"
                ) { dialog: DialogInterface?, which: Int -> permissionListener.onPositive() }
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog: DialogInterface?, which: Int -> listener.onNegative() }
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                // No rationale possible (the user chose never to be asked again, for instance).
                // The only way forward is the app's settings page; Close ends the activity.
                val listener: PermissionDialogListener = object : PermissionDialogListener {
                    override fun onPositive() {
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", this@CameraActivity.packageName, null)
                        startActivity(intent)
                    }

                    override fun onNegative() {
                        finish()
                    }
                }
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Permission Necessary")
                builder.setMessage("Permission is necessary for app to work. Allow from settings")
                builder.setPositiveButton(
                    "Settings"
                ) { dialog: DialogInterface?, which: Int -> listener.onPositive() }
                builder.setNegativeButton(
                    "Close"
                ) { dialog: DialogInterface?, which: Int -> listener.onNegative() }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
    }

    // NavigationClickListener (index 0) opens satellite selection through this launcher. The chosen
    // satellite's azimuth and elevation become the target, and the readout starts.
    @JvmField
    val satelliteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // getDoubleExtra returns 0.0 when the extra is absent, so a missing value becomes a
            // target of 0 degrees.
            azimuthThreshold = result.data!!.getDoubleExtra("CurrentAzimuth", 0.0)
            elevationThreshold = result.data!!.getDoubleExtra("ElevationAngle", 0.0)
            // roundToInt rounds to the nearest whole degree, for example 231.6 becomes 232 and
            // 36.4 becomes 36.
            initialAzimuth = azimuthThreshold.roundToInt()
            initialElevation = elevationThreshold.roundToInt()
            // From the next sensor event on, the readouts, bar and arrows update.
            sensorActive = true
        }
    }

    /**
     * Exposed as a field so that location-update requests can pass it. Each result it receives
     * overwrites SatelliteActivity's shared coordinates.
     */
    @JvmField
    val locationCallback: LocationCallback = LocationResultCallback()

    /**
     * ProcessCameraProvider comes back as a future. CameraPreviewRunnable is given that future and
     * this activity, and it runs on the main thread once the provider is ready.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            CameraPreviewRunnable(cameraProviderFuture, this),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        // Bind views via view binding
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mFusedLocationClient = FusedLocationProviderClient(this)

        // The camera permission is requested with the literal code 12, which is the only code
        // onRequestPermissionsResult acts on.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                12
            )

        }

        // Initialize Glide for images
        Glide.with(this).load(R.raw.arrow_up).into(binding.topImage)
        Glide.with(this).load(R.raw.arrow_down).into(binding.bottomImage)
        Glide.with(this).load(R.raw.arrow_right).into(binding.rightImage)
        Glide.with(this).load(R.raw.arrow_left).into(binding.leftImage)

        // Initialize AdsManager
        val manager = AdsManager.getInstance()
        // Fills binding.nativeFrame through the shared AdsManager instance.
        manager.populateNativeBanner(this, binding.nativeFrame)

        // Initialize sensor manager
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_ORIENTATION already reports azimuth, pitch and roll in degrees, so no fusion of
        // other sensors is done. Without it, only a toast is shown and the readouts never update.
        if (sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
            mOrientation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)!!
        } else {
            Toast.makeText(this, "No Sensor", Toast.LENGTH_SHORT).show()
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Check location permissions and fetch the location
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            // Asks only when neither fine nor coarse location is held. With either one granted,
            // the last known location is fetched straight away.
            requestLocationPermission()
        } else {
            // Fetch the location
            mFusedLocationClient.getLastLocation().addOnCompleteListener(LocationCallbackAdapter(this, 0))

        }

        // Button listeners
        binding.selectsatellite.setOnClickListener(NavigationClickListener(this, 0))
        binding.satBackButton.setOnClickListener(FinderClickListener(this, 0))
    }
    /**
     * Asks for fine and coarse location together, under PERMISSION_REQUEST_CODE (100), whenever
     * either is missing. onRequestPermissionsResult returns early for that code, so the answer has
     * no effect on this screen.
     */
    override fun requestLocationPermission() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE)
        }
    }


    /**
     * Static nested class, so it holds no reference to the activity and writes only into
     * SatelliteActivity's companion fields.
     */
    private class LocationResultCallback : LocationCallback() {


        override fun onLocationResult(locationResult: LocationResult) {
            val location = locationResult.lastLocation
            // Copies the newest fix into the fields that SatelliteActivity reads, making the
            // location available beyond this screen.
            SatelliteActivity.longitude = location!!.longitude
            SatelliteActivity.latitude = location.latitude
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request (12) decides whether startCamera runs. The location answer and
        // an empty (interrupted) result leave the camera alone.
        if (requestCode != 12 || grantResults.isEmpty()) return
        // Index 0 is CAMERA, because every code-12 request here asks for that one permission.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Start camera
            startCamera()
        } else {
            // Handle permission denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                // Show rationale and request permission again


                val permissionListener = object : PermissionDialogListener {
                    // Asks again with the same code, so the next answer comes back into this
                    // method and can reopen one of these dialogs.
                    override fun onPositive() {
                        ActivityCompat.requestPermissions(
                            this@CameraActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            12
                        )
                    }

                    // Only a toast appears and the dialog closes. No new request is made, so the
                    // preview stays off until the screen is opened again.
                    override fun onNegative() {
                        Toast.makeText(
                            applicationContext,
                            "Permission necessary",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }


                val builder = AlertDialog.Builder(this)

                builder.setTitle("Permission Necessary")
                builder.setMessage("Permission is necessary for app to work")

                builder.setPositiveButton(
                    "Allow"
                ) { dialog: DialogInterface?, which: Int -> permissionListener.onPositive() }
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog: DialogInterface?, which: Int -> permissionListener.onNegative() }

                val alertDialog = builder.create()
                alertDialog.show()


            } else {
                val listener: PermissionDialogListener = object : PermissionDialogListener {
                    override fun onPositive() {
                        // Send to Settings
                        val intent = Intent()
                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package-scheme URI makes the settings screen open this app's own
                        // details page.
                        intent.data = Uri.fromParts("package", this@CameraActivity.packageName, null)
                        startActivity(intent)
                    }

                    override fun onNegative() {
                        finish()
                    }
                }
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Permission Necessary")
                builder.setMessage("Permission is necessary for app to work. Allow from settings")

                builder.setPositiveButton(
                    "Settings"
                ) { dialogInterface: DialogInterface?, i: Int -> listener.onPositive() }
                builder.setNegativeButton(
                    "Close"
                ) { dialogInterface: DialogInterface?, i: Int -> listener.onNegative() }

                val alertDialog = builder.create()
                alertDialog.show()

            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    /**
     * Detaches the listener while the screen is not in front, so no readings arrive and no views
     * are updated in the background.
     */
    override fun onPause() {
        super.onPause()
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
            sensorManager.unregisterListener(this)
        }
    }

    /**
     * Attaches at normal rate. The guard matches onCreate's sensor check, so registration happens
     * only when mOrientation was assigned.
     */
    override fun onResume() {
        super.onResume()
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) != null) {
            sensorManager.registerListener(this, mOrientation, SensorManager.SENSOR_DELAY_NORMAL)
        }

    }

    /**
     * values[0] is heading, values[1] pitch and values[2] roll, all in degrees. Each is rounded to
     * a whole number before use.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (!sensorActive) return
        // The pattern always shows one decimal, so a whole number such as 232 is displayed as
        // "232.0".
        val decimalFormat = DecimalFormat("0.0")
        var azimuth =
            event.values[0].roundToInt().toInt() // in result value is from 0 - 359
        // The heading is displayed before the wrap below, so the readout stays in the sensor's own
        // range even when the maths shifts it.
        binding.deviceAzimuth.text = decimalFormat.format(azimuth).toString() + "°"
        // Taken within 180 of the target, so 358 against a target of 3 counts as 5 short of it.
        if (azimuth - initialAzimuth > 180) azimuth -= 360 else if (initialAzimuth - azimuth > 180) azimuth += 360
        // Pitch is negated, so a sensor value of -126.3 gives 126.
        var elevation =
            -1 * event.values[1].roundToInt()
                .toInt() // in result value is from 0 - 90 and to 0 when the camera is down
        var firstRemovedElevation = elevation
        // Only tilt past 90 counts as facing the sky. For example 126 becomes an elevation of 36,
        // matching a 36 degree target exactly.
        if (elevation > 90) {
            firstRemovedElevation = elevation - 90
            binding.deviceElevation.text =
                decimalFormat.format(firstRemovedElevation).toString() + "°"
            binding.deviceInfo.visibility = View.GONE
        } else {
            // At or below 90 the elevation is treated as 0, and the hint asks the user to raise
            // the camera.
            firstRemovedElevation = 0
            binding.deviceElevation.text =
                decimalFormat.format(firstRemovedElevation).toString() + "°"
            binding.deviceInfo.visibility = View.VISIBLE
            binding.deviceInfo.setTextColor(resources.getColor(android.R.color.holo_orange_dark))
            binding.deviceInfo.text = getString(R.string.move_camera_to_sky)
        }
        // Shown as it stands; skew plays no part in the bar, the status text or the arrows.
        val skew =
            event.values[2].roundToInt().toInt() // in result value is -180 / 0 when is top 0 / 180 when is bottom
        binding.deviceLnbSkew.text = decimalFormat.format(skew).toString() + "°"

        // How far the device is off the target either way. For example, |232 - 200| = 32.
        val offset: Int = abs(initialAzimuth - azimuth)
        // Elevation distance uses the adjusted value. For example, a target of 36 with a reading
        // of 30 gives 6.
        val offset2: Int = abs(initialElevation - firstRemovedElevation)

        val progressBar=binding.simpleProgressBar
        // Full-scale value: the aligned branch subtracts 5 per degree of combined offset from it,
        // and the red branch shows it unchanged.
        var progres_bar=100
        // The sum of both offsets picks the state. From 0 up to but not including 20 counts as
        // aligned. Anything from 20 to 360 inclusive shows the red bar; the sum is at most 270.
        if (offset.plus(offset2) >= 0 && offset.plus(offset2) < 20) {
            binding.topImage.visibility = View.GONE
            binding.bottomImage.visibility = View.GONE
            binding.leftImage.visibility = View.GONE
            binding.rightImage.visibility = View.GONE
            binding.deviceInfo.visibility = View.VISIBLE

            binding.deviceInfo.text = ("Perfect")
            binding.deviceInfo.setTextColor(resources.getColor(R.color.green))
            binding.deviceInfo.textSize=18f


            progressBar.max =100
            progressBar.progressDrawable = getDrawable(R.drawable.green_progress)
            // The bar shrinks as alignment improves less. A combined offset of 4 gives 100 - 20 =
            // 80, and 19 gives 5.
            progressBar.progress=(progres_bar-(offset.plus(offset2)*5))

        }
        else if (offset.plus(offset2) in 20..360) {
            // Below the sky line the hint set above stays.
            if (elevation > 90) binding.deviceInfo.text = ("")
            // Outside the aligned range the bar is always full and red, whatever the size of the
            // error.
            progressBar.progressDrawable = getDrawable(R.drawable.red_progress)
            progressBar.progress=progres_bar
        }

        // The status text is rewritten on every event before this point, so "Perfect" appears here
        // only when the aligned branch ran for this reading.
        if (binding.deviceInfo.text != "Perfect") {
            // The arrows compare against elevationThreshold and azimuthThreshold, which the
            // satellite selection sets to the same target as initialElevation and initialAzimuth.
            if (firstRemovedElevation < elevationThreshold) {
                binding.topImage.visibility = View.VISIBLE
                binding.bottomImage.visibility = View.GONE
            } else {
                binding.bottomImage.visibility = View.VISIBLE
                binding.topImage.visibility = View.GONE
            }
            // Uses the wrapped heading, so a reading of 358 against a target of 3 becomes -2,
            // which is less than 3 and shows the right arrow.
            if (azimuth < azimuthThreshold) {
                binding.rightImage.visibility = View.VISIBLE
                binding.leftImage.visibility = View.GONE
            } else {
                binding.leftImage.visibility = View.VISIBLE
                binding.rightImage.visibility = View.GONE
            }
        } else {
            binding.topImage.visibility = View.GONE
            binding.bottomImage.visibility = View.GONE
            binding.leftImage.visibility = View.GONE
            binding.rightImage.visibility = View.GONE
        }
    }

}
