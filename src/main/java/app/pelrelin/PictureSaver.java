/*
 * Handles a captured camera frame: it decodes the JPEG bytes and scales and rotates them to fill
 * the view size for the camera orientation. It then draws the view's overlay on top and saves the
 * result as a JPEG in the shared Pictures collection, through MediaStore from Android 10 and as a
 * plain file before that. Any failure while saving is logged and posted to the view's handler as
 * an error message. The preview is restarted afterwards whatever happened, because taking a
 * picture stops it.
 */
package app.pelrelin;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.R;
import com.Dormebex.Satellitepointer.DishAligner.LNBsetting.activities.arview.ArAlignmentView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Objects;

import messages.PhotoErrorMessage;
import messages.PreviewErrorMessage;

public final class PictureSaver
    implements Camera.PictureCallback {
    public final ArAlignmentView arView;

    public PictureSaver(ArAlignmentView param) {
        this.arView = param;
    }

    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
        ArAlignmentView arView = this.arView;
        Objects.requireNonNull(arView);
        // Stays empty when startPreview fails without a message.
        String exceptionMessage = "";
        // Null bytes skip saving, but the preview is still restarted below.
        if (bytes != null) {
            try {
                // The output canvas is sized to the view, so the saved image has the view's pixel
                // dimensions.
                Bitmap bitmap2 = Bitmap.createBitmap(arView.viewWidth,
                    arView.viewHeight, Bitmap.Config.ARGB_8888);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                int rotation = arView.cameraOrientation;
                // A quarter-turn rotation swaps the target width and height
                float width = rotation != 0 && rotation != 180
                    ? arView.viewHeight : arView.viewWidth;
                float height = rotation != 0 && rotation != 180
                    ? arView.viewWidth : arView.viewHeight;

                Matrix matrix = new Matrix();
                // Example: view 1080x1920, rotation 90, frame 4000x3000 gives targets 1920 and
                // 1080, scales 0.48 and 0.36 and a 1920x1080 image, which the turn makes 1080x1920
                // to fill the canvas.
                matrix.postScale(width / ((float) bitmap.getWidth()), height
                        / ((float) bitmap.getHeight()));
                // Scaling is applied before rotating, which is why the target sizes above refer to
                // the unrotated frame.
                matrix.postRotate((float) arView.cameraOrientation);

                Bitmap bitmap3 = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);

                // The scaled copy already exists, so the full-size decoded frame can be freed at
                // once, unless no scaling or rotation was needed and the copy is that frame.
                if (bitmap3 != bitmap) {
                    bitmap.recycle();
                }
                Canvas canvas = new Canvas(bitmap2);

                canvas.drawBitmap(bitmap3, 0.0f, 0.0f, null);
                // Drawn after the photo, so the overlay appears on top of it.
                arView.drawOverlay(canvas);
                bitmap3.recycle();
                String fileName = "SatFinder_"
                    + arView.timestampFormat.format(new Date()) + ".jpg";
                Object outStream;
                // From API 29 the image is added through MediaStore, where relative_path places it
                // under Pictures.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver resolver = arView
                        .getContext().getContentResolver();
                    ContentValues contentValues = new ContentValues();

                    Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", "image/jpeg");
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
                    Uri imageUri = resolver.insert(imageCollection, contentValues);
                    outStream = resolver.openOutputStream(imageUri);
                } else {
                    File imageStoragePath = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    String filePathString = imageStoragePath.toString();
                    File imageFile = new File(filePathString, fileName);
                    // Before API 29 the file is written directly; a missing directory or
                    // permission makes this throw, which ends in the catch below.
                    outStream = new FileOutputStream(imageFile);
                }

                // Quality 100 is the highest JPEG setting; finally closes the stream even if
                // compress throws, and that exception still reaches the outer catch.
                try {
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 100,
                        (OutputStream) outStream);
                } finally {
                    ((OutputStream) outStream).close();
                }
                bitmap2.recycle();
                Toast.makeText(arView.getContext(), arView
                    .getContext().getString(R.string.message_picture_available),
                    Toast.LENGTH_LONG).show();
            } catch (Throwable exc) {
                String photoErrorMessage;
                // getMessage may be null; substituting an empty string gives Log.w and the error
                // message a non-null text.
                if (exc.getMessage() == null) {
                    photoErrorMessage = "";
                } else {
                    photoErrorMessage = exc.getMessage();
                }
                Log.w("CameraView", photoErrorMessage);

                // Posted through the view's handler, so the error is handled on that handler's
                // thread rather than inside this callback.
                arView.handler.post(new PhotoErrorMessage(arView, photoErrorMessage, 4));
            }
        }
        // Attempted whether or not saving succeeded; its own failure is logged and posted in the
        // same way.
        try {
            camera.startPreview();
        }
        catch (Throwable exc) {
            if (exc.getMessage() != null) {
                exceptionMessage = exc.getMessage();
            }

            Log.w("CameraView", exceptionMessage);
            arView.handler.post(new PreviewErrorMessage(arView, exceptionMessage, 4));
        }
    }
}
