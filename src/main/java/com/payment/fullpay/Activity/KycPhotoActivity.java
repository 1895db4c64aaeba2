/*
 * Base for KYC screens that take a photo from the camera or gallery, show it as a downsampled,
 * rotated preview and return it as Base64 JPEG for submission. showUploadDialog checks the camera
 * and image permissions that fit the running Android release, records which side is wanted and
 * opens a shared upload dialog whose buttons setUploadButtons wires. The camera path writes to a
 * temp file whose path is kept across recreation, and the gallery path looks up the picked image's
 * file path. Either way onActivityResult hands a plain file path to the subclass's onImage, and
 * kycAnswer supplies the callback every KYC submission shares.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.payment.fullpay.Dto.Response.kyc_pan_res;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.AddRequestFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class KycPhotoActivity extends AppCompatActivity {

    /** The answer to a KYC submission, the same for every KYC screen: on success a toast and back, on failure the message. */
    static Callback<kyc_pan_res> kycAnswer(Activity activity, LoadingDialog loadingDialog, View rootLayout) {
        return new Callback<kyc_pan_res>() {
            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                // The body is read and the dialog cancelled before the null check, so any response
                // closes the dialog.
                kyc_pan_res responseData = response.body();
                loadingDialog.cancel();
                if (responseData == null) {
                    return;
                }
                String message = responseData.getMOBILEAPPLICATION().getMessage();
                // On success the toast uses the application context and the activity then
                // finishes; "Fail" keeps the screen and shows a snackbar; any other response
                // string shows nothing.
                if (responseData.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, message, activity);
                }
            }
        };
    }

    /**
     * Must be set before showUploadDialog gets past its permission check and before any upload
     * button is tapped, since both use it.
     */
    AddRequestFragment.UploadDialog uploadDialog;
    /**
     * Which side the next picture is for; set only once permissions are held, and kept across
     * recreation.
     */
    int imageSide;
    /**
     * "file:" URI string of the camera's target file, set by createImageFile and saved in the
     * instance state, so the result can still be found if the activity is rebuilt while the camera
     * is in front.
     */
    private String currentPhotoPath;

    /**
     * Requested below Android 13 (API 33), where reading images needs the storage permissions.
     */
    private static final String[] LEGACY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Requested on Android 13 and later, where READ_MEDIA_IMAGES takes the place of the storage
     * permissions.
     */
    private static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * Receives the plain file path of a captured or picked image; called only for an OK result
     * once a path is found.
     */
    protected abstract void onImage(String imagePath);

    void setUploadButtons() {
        // The buttons are static fields of the dialog class, so wiring them here replaces any
        // listener set on them before.
        AddRequestFragment.UploadDialog.backButton.setOnClickListener(v -> uploadDialog.dismiss());

        AddRequestFragment.UploadDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery is launched first and the dialog is dismissed after.
                openGallery();
                uploadDialog.dismiss();
            }
        });

        AddRequestFragment.UploadDialog.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                uploadDialog.dismiss();
            }
        });
    }

    void showUploadDialog(int side) {
        // For example, on API 33 the media set is chosen, and on API 32 the legacy set is.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? LEGACY_PERMISSIONS : MEDIA_PERMISSIONS;
        if (!AddRequestFragment.hasPermissions(this, permissions)) {
            // If any permission is missing, the request is made with code 22 and the dialog is not
            // shown, so imageSide keeps its old value and the user has to tap again after
            // granting.
            ActivityCompat.requestPermissions(this, permissions, 22);
            return;
        }
        imageSide = side;
        uploadDialog.show();
    }

    public void openCamera() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // FileProvider.getUriForFile throws if no provider with this authority is declared for the
        // app.
        String authorities = "com.payment.fullpay.provider";
        Uri photoUri = FileProvider.getUriForFile(this, authorities, createImageFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 0 marks a camera result; the photo is written to photoUri, so the result
        // intent carries no image.
        startActivityForResult(cameraIntent, 0);
    }

    private File createImageFile() throws IOException {
        // createTempFile adds its own random part after this prefix, so two shots in the same
        // second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The "file:" prefix lets onActivityResult parse it back as a Uri and take the path again
        // with getPath.
        currentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 marks a gallery result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    String readImage(String imagePath, ImageView preview) {
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image's width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // The sample size doubles while both halved sides stay at least 500. For example,
        // 4000x3000 gives 2 (1000, 750 both pass) and then 4 (500 passes, 375 fails), so it
        // decodes at about 1000x750.
        while ((options.outWidth / sampleSize) / 2 >= 500 && (options.outHeight / sampleSize) / 2 >= 500) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, options);
        Matrix matrix = new Matrix();
        // Rotates by the angle getImageRotation returns for this file; the filter flag smooths the
        // rotated pixels.
        matrix.postRotate(AddRequestFragment.getImageRotation(imagePath));
        Bitmap bitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        preview.setScaleType(ImageView.ScaleType.FIT_XY);
        preview.setImageBitmap(bitmap);
        preview.setVisibility(View.VISIBLE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The rotated bitmap is compressed as JPEG at quality 70, and NO_WRAP gives one Base64
        // string with no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }

    private String galleryPath(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        // If the query finds no row, the path is null and onActivityResult skips onImage.
        String imagePath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(filePathColumn[0])) : null;
        cursor.close();
        return imagePath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity still knows the camera's target file and the
        // requested side.
        outState.putString("currentPhotoPath", currentPhotoPath);
        outState.putInt("imageSide", imageSide);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        imageSide = savedInstanceState.getInt("imageSide");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and currentPhotoPath keeps its value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            if (currentPhotoPath != null) {
                // Uri.parse(...).getPath() turns "file:/dir/x.jpg" back into "/dir/x.jpg".
                onImage(Uri.parse(currentPhotoPath).getPath());
            }
        } else if (requestCode == 1 && data != null) {
            // A gallery result without a data Uri never reaches this point, because of the data
            // null check above.
            String imagePath = galleryPath(data.getData());
            if (imagePath != null) {
                onImage(imagePath);
            }
        }
    }
}
