package com.payment.fullpay.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Dto.Request.kycpanCard_req;
import com.payment.fullpay.Dto.Response.kyc_pan_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.AddRequestFragment;

public class kyc_new_pan extends AppCompatActivity {
    SharedPreferences prefs;
    String authKey, userId, tokenNumber, panImageBase64 = "";
    RelativeLayout rootLayout, backLayout, uploadLayout;
    TextInputEditText panInput;
    ImageView previewImage;
    Button submitButton;
    LoadingDialog loadingDialog;
    AddRequestFragment.UploadDialog uploadDialog;
    private String currentPhotoPath;

    private static final String[] LEGACY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_pan);
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        panInput = findViewById(R.id.pan_number);
        uploadLayout = findViewById(R.id.upload);
        previewImage = findViewById(R.id.preview);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        AddRequestFragment.UploadDialog.headingText.setText("Upload PAN Card");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        backLayout.setOnClickListener(v -> finish());

        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = Build.VERSION.SDK_INT < 31 ? LEGACY_PERMISSIONS : MEDIA_PERMISSIONS;
                if (!AddRequestFragment.hasPermissions(kyc_new_pan.this, permissions)) {
                    ActivityCompat.requestPermissions(kyc_new_pan.this, permissions, 22);
                    return;
                }
                uploadDialog.show();
            }
        });

        AddRequestFragment.UploadDialog.backButton.setOnClickListener(v -> uploadDialog.dismiss());

        AddRequestFragment.UploadDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Enter PAN number", kyc_new_pan.this);
                } else if (panImageBase64.isEmpty()) {
                    SnackbarUtil.showSnackbar(rootLayout, "Upload PAN card image", kyc_new_pan.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    loadingDialog.show();
                    submitPan();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_new_pan.this);
                }
            }
        });
    }

    private void submitPan() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", authKey);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        kycpanCard_req.MOBILEAPPLICATION mobileapplication = new kycpanCard_req.MOBILEAPPLICATION(
                userId, panInput.getText().toString(), panImageBase64, Login.latitude, Login.longitude, tokenNumber);
        Call<kyc_pan_res> call = paymentApi.panKyc(headers, new kycpanCard_req(mobileapplication));
        call.enqueue(new Callback<kyc_pan_res>() {
            @Override
            public void onFailure(Call<kyc_pan_res> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<kyc_pan_res> call, Response<kyc_pan_res> response) {
                kyc_pan_res responseData = response.body();
                loadingDialog.cancel();
                if (responseData == null) {
                    return;
                }
                String message = responseData.getMOBILEAPPLICATION().getMessage();
                if (responseData.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    SnackbarUtil.showSnackbar(rootLayout, message, kyc_new_pan.this);
                }
            }
        });
    }

    public void openCamera() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authorities = "com.payment.fullpay.provider";
        Uri photoUri = FileProvider.getUriForFile(this, authorities, createImageFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, 0);
    }

    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    private String readImage(String imagePath, ImageView preview) {
        int sampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        while ((options.outWidth / sampleSize) / 2 >= 500 && (options.outHeight / sampleSize) / 2 >= 500) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, options);
        Matrix matrix = new Matrix();
        matrix.postRotate(AddRequestFragment.getImageRotation(imagePath));
        Bitmap bitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        preview.setScaleType(ImageView.ScaleType.FIT_XY);
        preview.setImageBitmap(bitmap);
        preview.setVisibility(View.VISIBLE);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }

    private String galleryPath(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        cursor.moveToFirst();
        String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
        cursor.close();
        return imagePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            panImageBase64 = readImage(Uri.parse(currentPhotoPath).getPath(), previewImage);
        } else if (requestCode == 1 && data != null) {
            panImageBase64 = readImage(galleryPath(data.getData()), previewImage);
        }
    }
}
