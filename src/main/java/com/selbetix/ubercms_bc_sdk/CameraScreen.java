/*
 * Lets the user take a photo with the system camera app and shows it in an image view. Before
 * launching the camera, a new MediaStore entry is inserted and its URI is passed as the output
 * target, then kept in imageUri. When the result comes back, the image at that URI is decoded and
 * displayed. imageUri is saved in the instance state and restored in onCreate, so it survives this
 * activity being recreated while the camera app is open.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

public class CameraScreen extends Activity {

    private Context context;
    private ImageView imageView;
    private Uri imageUri;
    private Button button;
    private String imagePath;


    /**
     * The title is the current time in milliseconds plus ".png"; insert returns the new content
     * URI, or null if the row could not be created.
     */
    private Uri getCaptureImageOutputUri() {
        String filename = System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, filename);
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void selectImage() {
        // The dialog lists only these options, and a tap's index picks the branch below.
        final CharSequence[] options = {"Take Picture"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


                    Intent intent;

                    if (item == 0) {
                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
                        Uri outputFileUri = getCaptureImageOutputUri();
                        // Stored before launching, because the camera app writes to this URI and
                        // the result intent is not used to find the image.
                        imageUri = outputFileUri;
                        if (outputFileUri != null) {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                        }

                        // Request code 0 marks a camera capture; code 1 marks a gallery pick.
                        startActivityForResult(intent, 0);
                    } else {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(intent, 1);
                    }
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Toast.makeText(context, "onActivityResult", Toast.LENGTH_SHORT).show();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
            // The request code is not checked, so any OK result loads the image from imageUri.
            if (resultCode == RESULT_OK && imageUri != null) {

                imagePath = imageUri.toString();

                Uri selectedImage = imageUri;

                try {
                    //getting bitmap object from uri
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);

                    //displaying selected image to imageview
                    if (bitmap != null)
                        imageView.setImageBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate so that onActivityResult can still find the image if the activity
        // was recreated while the camera app was open.
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        setContentView(R.layout.camera);

        context = this;
        button = (Button) findViewById(R.id.btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        imageView = (ImageView) findViewById(R.id.iv_test);
    }
}
