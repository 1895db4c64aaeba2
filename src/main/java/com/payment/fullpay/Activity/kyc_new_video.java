/*
 * Records or picks a KYC video and uploads it. The upload control checks camera, audio and media
 * permissions, then opens a shared upload dialog with gallery and camera options. Either choice
 * returns through onActivityResult, which copies the chosen video into the app cache and keeps it
 * in videoFile. Submit requires that file and a network connection. It then posts a multipart
 * request, and the reply is handled by the shared callback from KycPhotoActivity.
 */
package com.payment.fullpay.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.payment.fullpay.Dto.Response.kyc_pan_res;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import app.ui2.AddRequestFragment;

public class kyc_new_video extends AppCompatActivity {
    SharedPreferences prefs;
    String authKey, userId, tokenNumber;
    RelativeLayout rootLayout, backLayout, uploadLayout;
    TextView videoNameText;
    Button submitButton;
    LoadingDialog loadingDialog;
    /**
     * The dialog's heading and buttons are reached through static members of
     * AddRequestFragment.UploadDialog, so they are set up below right after the dialog is
     * constructed.
     */
    AddRequestFragment.UploadDialog uploadDialog;
    /**
     * Null until a video has been copied in; submit refuses to upload while it is null.
     */
    File videoFile;

    /**
     * Used below API 33 (TIRAMISU). From API 33 MEDIA_PERMISSIONS swaps READ_EXTERNAL_STORAGE for
     * READ_MEDIA_VIDEO.
     */
    private static final String[] LEGACY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_new_video);
        // Sets the SERIF default to the bundled font file for this screen.
        FontUtils.setDefaultFont(this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        rootLayout = findViewById(R.id.rl);
        backLayout = findViewById(R.id.back);
        uploadLayout = findViewById(R.id.upload);
        videoNameText = findViewById(R.id.video_name);
        submitButton = findViewById(R.id.submit);
        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        uploadDialog = new AddRequestFragment.UploadDialog(this, R.style.ThemeDialogCustom);
        AddRequestFragment.UploadDialog.headingText.setText("Upload Video");

        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);

        backLayout.setOnClickListener(v -> finish());

        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? LEGACY_PERMISSIONS : MEDIA_PERMISSIONS;
                // If any permission is missing, the request (code 22) is made and this click ends;
                // the dialog opens only on a later click once all are granted.
                if (!AddRequestFragment.hasPermissions(kyc_new_video.this, permissions)) {
                    ActivityCompat.requestPermissions(kyc_new_video.this, permissions, 22);
                    return;
                }
                uploadDialog.show();
            }
        });

        AddRequestFragment.UploadDialog.backButton.setOnClickListener(v -> uploadDialog.dismiss());

        AddRequestFragment.UploadDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("video/*");
                // Gallery uses request code 1 and camera code 0, but onActivityResult does not
                // check the code, so both results are handled the same way.
                startActivityForResult(intent, 1);
                uploadDialog.dismiss();
            }
        });

        AddRequestFragment.UploadDialog.cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(videoIntent, 0);
                uploadDialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFile == null) {
                    SnackbarUtil.showSnackbar(rootLayout, "Record or select a video", kyc_new_video.this);
                } else if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    // The loading dialog is shown here before the upload starts; closing it is
                    // left to the callback that submitVideo passes on.
                    loadingDialog.show();
                    submitVideo();
                } else {
                    SnackbarUtil.showSnackbar(rootLayout, "No Internet Connection", kyc_new_video.this);
                }
            }
        });
    }

    private void submitVideo() {
        MediaType textType = MediaType.parse("text/plain");
        // The file is always sent as "video/mp4" under the "video" form field, whatever format the
        // source was.
        RequestBody videoBody = RequestBody.create(MediaType.parse("video/mp4"), videoFile);
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("video", videoFile.getName(), videoBody);
        PaymentApi paymentApi = RetrofitClientInstance.getRetrofitInstance().create(PaymentApi.class);
        // The auth key goes in as a direct argument. User id, the static Login.latitude and
        // Login.longitude, and the token are sent as text/plain parts.
        Call<kyc_pan_res> call = paymentApi.videoKyc(authKey, RequestBody.create(textType, userId), videoPart,
                RequestBody.create(textType, Login.latitude), RequestBody.create(textType, Login.longitude),
                RequestBody.create(textType, tokenNumber));
        call.enqueue(KycPhotoActivity.kycAnswer(this, loadingDialog, rootLayout));
    }

    /**
     * Copies the picked or recorded video from its content URI into one fixed cache file,
     * kyc_video.mp4. Each new pick overwrites the previous copy, so at most one video is kept.
     */
    private File copyVideo(Uri videoUri) throws IOException {
        File file = new File(getCacheDir(), "kyc_video.mp4");
        InputStream inputStream = getContentResolver().openInputStream(videoUri);
        OutputStream outputStream = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        // Copies in 8 KB chunks until read returns -1 at end of stream.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.close();
        inputStream.close();
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or a result without a URI, leaves any earlier videoFile in
        // place.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            videoFile = copyVideo(data.getData());
            videoNameText.setText(videoFile.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
