/*
 * Builds a form for a fund request: the user picks a payment mode, a bank and one of that bank's
 * accounts, enters amount, reference and remarks, and can attach a receipt photo from the camera
 * or the gallery. The mode, bank and account choices come from static lists held by
 * SendPaymentRequestFragment, and the spinner listeners copy the chosen ids into fields that
 * submitRequest later reads. A receipt is downsampled, rotated upright from its EXIF data and kept
 * as a Base64 JPEG string that travels in the same request. Credentials are read once from shared
 * preferences, and a successful reply stores the new balance there before the fragment is popped.
 */
package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.Dashboard;
import com.payment.fullpay.Dto.Request.getaddreq_dto;
import com.payment.fullpay.Dto.Response.getaddreqres_dto;
import com.payment.fullpay.Network.RetrofitClientInstance;
import com.payment.fullpay.R;
import app.api.PaymentApi;
import app.ui.AppUtils;
import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddRequestFragment extends Fragment {
    ArrayAdapter modeAdapter;
    ArrayAdapter bankAdapter;
    ArrayAdapter accountAdapter;
    SharedPreferences preferences;

    /**
     * receiptBase64 starts empty, so a request sent without any photo carries an empty receipt;
     * the other strings stay null until preferences or a spinner selection set them.
     */
    String authKey, tokenNumber, userId, paymentMode, bankId, accountId, receiptBase64 = "";
    View rootView;
    Spinner bankSpinner, accountSpinner, modeSpinner;
    RelativeLayout backButton, uploadLayout;
    Button addButton;
    ImageView previewImage;
    TextInputEditText referenceInput, amountInput, remarksInput;
    UploadDialog uploadDialog;
    LoadingDialog loadingDialog;
    public Uri photoUri;
    Uri galleryUri;
    /**
     * receiptPath and fileExtension are set by both picker paths in onActivityResult;
     * receiptFileName is set only by the gallery path.
     */
    public String receiptPath, receiptFileName, fileExtension = "";
    public Bitmap receiptBitmap;
    private String currentPhotoPath;
    /**
     * Holds the accounts of the currently selected bank; it is created on the first bank selection
     * and cleared and refilled on each later one.
     */
    List<AccountOption> accounts;

    /**
     * Pairs an account record id, sent to the server, with the account number shown to the user.
     */
    class AccountOption {
        String key, label;

        public AccountOption(String key, String label) {
            this.key = key;
            this.label = label;
        }

        /**
         * ArrayAdapter shows each item's toString(), so the spinner displays the label and never
         * the key.
         */
        @Override
        public String toString() {
            return label;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_request, container, false);
        FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
        // The dialog must be built here, before the listeners below, because its constructor fills
        // the static button fields that those listeners attach to.
        uploadDialog = new UploadDialog(getContext(), R.style.ThemeDialogCustom);

        backButton = rootView.findViewById(R.id.back);
        bankSpinner = rootView.findViewById(R.id.bank);
        accountSpinner = rootView.findViewById(R.id.acc);
        modeSpinner = rootView.findViewById(R.id.mode);
        uploadLayout = rootView.findViewById(R.id.upload);
        previewImage = rootView.findViewById(R.id.preview);
        referenceInput = rootView.findViewById(R.id.ref);
        remarksInput = rootView.findViewById(R.id.rem);
        amountInput = rootView.findViewById(R.id.amount);
        addButton = rootView.findViewById(com.razorpay.R.id.add);

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        // The keys read here must match the ones the login flow wrote; a missing key leaves the
        // field null, and that null is later sent as is.
        preferences = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // Payment Modes
        if (SendPaymentRequestFragment.paymentModes.size() > 0) {
            // The mode and bank adapters are set only when the shared lists are non-empty;
            // otherwise the spinner has no items and paymentMode or bankId stays null.
            modeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, SendPaymentRequestFragment.paymentModes);
            modeAdapter.setDropDownViewResource(R.layout.outer_spinner);
            modeSpinner.setAdapter(modeAdapter);
        }

        // Banks
        if (SendPaymentRequestFragment.banks.size() > 0) {
            bankAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, SendPaymentRequestFragment.banks);
            bankAdapter.setDropDownViewResource(R.layout.outer_spinner);
            bankSpinner.setAdapter(bankAdapter);
        }

        // Each bank selection rebuilds the account list, so the account spinner only ever offers
        // accounts that belong to the chosen bank.
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SendPaymentRequestFragment.BankItem bankItem = (SendPaymentRequestFragment.BankItem) parent.getItemAtPosition(position);
                bankId = bankItem.bankId;
                if (accounts == null) {
                    accounts = new ArrayList<>();
                } else {
                    accounts.clear();
                }

                // bankIds, recordIds and accountNumbers are parallel lists indexed together, so
                // entry i of each describes the same account; for example, if indices 0 and 3
                // carry this bank's id, two options are built from recordIds and accountNumbers at
                // 0 and 3.
                for (int i = 0; i < SendPaymentRequestFragment.bankIds.size(); i++) {
                    if (SendPaymentRequestFragment.bankIds.get(i).contentEquals(bankItem.bankId)) {
                        String recordId = SendPaymentRequestFragment.recordIds.get(i);
                        String label = SendPaymentRequestFragment.accountNumbers.get(i);
                        accounts.add(new AccountOption(recordId, label));
                    }
                }

                // A new adapter is set on every bank change, so the account spinner resets to the
                // start of the new list rather than keeping a stale position.
                accountAdapter = new ArrayAdapter<>(getContext(), com.razorpay.R.layout.support_simple_spinner_dropdown_item, accounts);
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                accountAdapter.notifyDataSetChanged();
                accountSpinner.setAdapter(accountAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // accountId holds the key of the chosen option, the record id, not the visible account
        // number.
        accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AccountOption accountOption = (AccountOption) parent.getItemAtPosition(position);
                accountId = accountOption.key;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The selected mode item's modeId, not its display text, is what submitRequest sends.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SendPaymentRequestFragment.PaymentModeItem modeItem = (SendPaymentRequestFragment.PaymentModeItem) parent.getItemAtPosition(position);
                paymentMode = modeItem.modeId;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.show();
            }
        });

        // Tapping the upload area first checks the permission set for the running Android version;
        // if any is missing it asks for it and returns, so the dialog opens only on a later tap
        // once all are granted.
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 13 the storage read and write permissions apply; from Android 13
                // on, READ_MEDIA_IMAGES applies instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (!hasPermissions(getActivity(), LEGACY_PERMISSIONS)) {
                        requestPermissions(LEGACY_PERMISSIONS, PERMISSION_REQUEST_CODE);
                        return;
                    }
                } else if (!hasPermissions(getActivity(), MEDIA_PERMISSIONS)) {
                    requestPermissions(MEDIA_PERMISSIONS, PERMISSION_REQUEST_CODE);
                    return;
                }
                uploadDialog.show();
            }
        });

        // These are the static views of the most recently constructed UploadDialog, which is the
        // one built above in this method.
        UploadDialog.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDialog.dismiss();
            }
        });

        // The dialog is dismissed right after the picker is launched; the chosen image arrives
        // later in onActivityResult with request code 1.
        UploadDialog.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
                uploadDialog.dismiss();
            }
        });

        // If the photo file can't be created the camera never starts, and the dialog still closes.
        UploadDialog.cameraButton.setOnClickListener(new View.OnClickListener() {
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

        // Fields are checked in a fixed order, amount, then reference, then remarks, and only the
        // first empty one is reported; a receipt is optional.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amountInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Enter some amount", getActivity());
                } else if (referenceInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Enter reference number", getActivity());
                } else if (remarksInput.getText().toString().isEmpty()) {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "Enter remarks", getActivity());
                } else if (AppUtils.isNetworkAvailable(getContext())) {
                    loadingDialog.show();
                    submitRequest();
                } else {
                    SnackbarUtil.showSnackbar(Dashboard.parentLayout, "No Internet Connection", getActivity());
                }
            }
        });

        return rootView;
    }

    /**
     * Sends the form as one asynchronous call; fields are read at this moment, so edits made while
     * the call is in flight are not included.
     */
    private void submitRequest() {
        HashMap<String, String> headers = new HashMap<>();
        // The stored auth key goes in a header named Authentication, while the user id and token
        // number go inside the body.
        headers.put("Authentication", authKey);
        PaymentApi apiInterface = RetrofitClientInstance.getClient().create(PaymentApi.class);
        // The constructor arguments are positional, so their order here must match
        // getaddreq_dto.MOBILEAPPLICATION exactly.
        getaddreq_dto.MOBILEAPPLICATION applicationData = new getaddreq_dto.MOBILEAPPLICATION(
                userId, paymentMode, bankId, accountId, amountInput.getText().toString(),
                referenceInput.getText().toString(), remarksInput.getText().toString(), receiptBase64, tokenNumber);

        Call<getaddreqres_dto> call = apiInterface.addFundRequest(headers, new getaddreq_dto(applicationData));
        // enqueue runs the call off the main thread and delivers both callbacks on it, so they can
        // touch the dialogs and views directly.
        call.enqueue(new Callback<getaddreqres_dto>() {
            @Override
            public void onFailure(Call<getaddreqres_dto> call, Throwable t) {
                loadingDialog.cancel();
            }

            @Override
            public void onResponse(Call<getaddreqres_dto> call, Response<getaddreqres_dto> response) {
                getaddreqres_dto responseData = response.body();
                // Error responses carry no body
                if (responseData == null) {
                    loadingDialog.cancel();
                    return;
                }
                // Only the exact strings Success and Fail are handled, and the comparison is
                // case-sensitive.
                if (responseData.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // commit writes the new balance synchronously, so a screen reading
                    // currentBalance after the back navigation sees the updated value.
                    preferences.edit().putString("currentBalance", responseData.getMOBILEAPPLICATION().getCurrentBalance().toString()).commit();
                    String message = responseData.getMOBILEAPPLICATION().getMessage();
                    // Any exception from showing the message is ignored, so the loading dialog is
                    // still cancelled and the fragment still pops afterwards.
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());
                    } catch (Exception e) {
                    }
                    loadingDialog.cancel();
                    if (getActivity() != null) getActivity().onBackPressed();
                } else if (responseData.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    loadingDialog.cancel();
                    String message = responseData.getMOBILEAPPLICATION().getMessage();
                    try {
                        SnackbarUtil.showSnackbar(Dashboard.parentLayout, message, getActivity());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Both permission request paths share this code, and onRequestPermissionsResult acts only on
     * it.
     */
    private static int PERMISSION_REQUEST_CODE = 22;
    /**
     * Permission set checked below Android 13.
     */
    private static final String[] LEGACY_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Permission set checked from Android 13 on, where image reads use READ_MEDIA_IMAGES.
     */
    private static final String[] MEDIA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * Returns false on the first permission not yet granted and true only when every one of them
     * is granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        // A null context or array counts as granted, so the caller goes straight on to the dialog.
        if (context == null || permissions == null) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's system settings page and then finishes the host activity, so the user
     * leaves the current screen.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Only the first result is checked: if it is denied or the result array is empty, the user is
     * sent to the app settings and the activity is finished.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if ((grantResults.length <= 0) || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                openAppSettings(getActivity());
            }
        }
    }

    /**
     * The camera writes the full-size picture to photoUri rather than returning it in the result
     * intent, which is why onActivityResult reads the file from currentPhotoPath for request code
     * 0.
     */
    public void openCamera() throws IOException {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String authorities = "com.payment.fullpay.provider";
        // The authority string must match the FileProvider declared by the app, or getUriForFile
        // throws IllegalArgumentException.
        photoUri = FileProvider.getUriForFile(getContext(), authorities, createImageFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(cameraIntent, 0);
    }

    /**
     * The name is JPEG_ plus the current time as yyyyMMdd_HHmmss and an underscore; createTempFile
     * then adds a unique suffix before .jpg, so repeated shots don't clash.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The file is placed in the public DCIM/Camera folder.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // The file: prefix lets onActivityResult parse the value as a Uri and take its path back
        // out.
        currentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Compresses at JPEG quality 70 and encodes with NO_WRAP, so the string has no line breaks and
     * can be sent as one body field.
     */
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Request code 1 routes the picked image to the gallery branch of onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * FIT_XY stretches the bitmap to the view's bounds, so the preview does not keep the photo's
     * aspect ratio.
     */
    public void showPreview(Bitmap bitmap) {
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontUtils.applyDefaultFont((ViewGroup) getView());
    }

    /**
     * Request code 0 handles a camera shot and 1 a gallery pick; both downsample, rotate,
     * Base64-encode into receiptBase64 and show a preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Starts at 1 for both branches and only doubles, so inSampleSize is always a power of
        // two.
        int sampleSize = 1;
        ByteArrayOutputStream byteArrayOutputStream;
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // currentPhotoPath was set by createImageFile during openCamera; getPath drops
                    // the file: scheme and leaves a plain path for BitmapFactory.
                    Uri selectedImage = Uri.parse(currentPhotoPath);
                    receiptPath = new File(selectedImage.getPath()).toString();
                    fileExtension = "jpg";
                    // The first decode reads only the image size without allocating pixels, so the
                    // sample size can be chosen before the real decode.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(receiptPath, options);

                    // Doubles the factor while halving once more would still leave both sides at
                    // least 500 px; for example 4000x3000 goes 1 to 2 (2000x1500) to 4 (1000x750)
                    // and stops, since one more halving gives 500x375.
                    while ((options.outWidth / sampleSize) / 2 >= 500 && (options.outHeight / sampleSize) / 2 >= 500) {
                        sampleSize *= 2;
                    }

                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;
                    receiptBitmap = BitmapFactory.decodeFile(receiptPath, options);

                    Matrix matrix = new Matrix();
                    // Rotating by the EXIF angle makes the decoded pixels upright, so the preview
                    // and the uploaded copy match how the photo was taken.
                    matrix.postRotate(getImageRotation(receiptPath));
                    bitmap = Bitmap.createBitmap(receiptBitmap, 0, 0, receiptBitmap.getWidth(), receiptBitmap.getHeight(), matrix, true);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    // The upload copy is encoded from the rotated bitmap, which encodeBitmap
                    // compresses at quality 70.
                    receiptBase64 = encodeBitmap(bitmap);
                    showPreview(bitmap);
                    break;
                } else {
                    break;
                }
            // Unlike the camera branch, a cancelled or empty gallery result returns at once
            // instead of breaking out.
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri selectedImage = data.getData();

                    galleryUri = data.getData();
                    // The content Uri is resolved to a file path through the MediaStore DATA
                    // column, because the decoding below works on file paths.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    if (cursor == null) break;
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // An empty cursor leaves the path null, and the check below stops
                        // processing before any decode.
                        receiptPath = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                    } finally {
                        cursor.close();
                    }
                    if (receiptPath == null) break;
                    // Takes the part after the last slash; for /x/y/receipt.png this gives
                    // receipt.png.
                    receiptFileName = receiptPath.substring(receiptPath.lastIndexOf("/") + 1);
                    // For /x/y/Receipt.PNG this gives png.
                    fileExtension = getFileExtension(receiptPath);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(receiptPath, options);

                    // The same downsampling rule as the camera branch, so both sources yield
                    // images of the same scale.
                    while ((options.outWidth / sampleSize) / 2 >= 500 && (options.outHeight / sampleSize) / 2 >= 500) {
                        sampleSize = sampleSize * 2;
                    }

                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;
                    receiptBitmap = BitmapFactory.decodeFile(receiptPath, options);
                    Matrix matrix2 = new Matrix();
                    int angle = getImageRotation(receiptPath);
                    matrix2.postRotate(angle);
                    bitmap = Bitmap.createBitmap(receiptBitmap, 0, 0, receiptBitmap.getWidth(), receiptBitmap.getHeight(), matrix2, true);
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    receiptBase64 = encodeBitmap(bitmap);
                    showPreview(bitmap);
                    break;
                } else {
                    return;
                }
            default:
                break;
        }
    }

    /**
     * Takes everything after the first dot that follows the last slash and lowercases it; for
     * /a/b/scan.TAR.GZ it returns tar.gz.
     */
    public static String getFileExtension(String filePath) {
        int dotIndex = filePath.indexOf('.', filePath.lastIndexOf('/'));
        return filePath.substring(dotIndex + 1).toLowerCase();
    }

    /**
     * Maps the EXIF orientation tag to degrees of clockwise rotation; a missing tag, any other
     * orientation value or a read error gives 0.
     */
    public static int getImageRotation(String imagePath) {
        int rotation = 0;
        try {
            File imageFile = new File(imagePath);
            ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
            // Defaulting to ORIENTATION_NORMAL means files without EXIF data get no rotation.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * The dialog's views are exposed through static fields, so each new instance overwrites them
     * and outside code always reaches the views of the last dialog built.
     */
    public static class UploadDialog extends Dialog {
        /**
         * These are filled by the constructor and are null until an UploadDialog has been created.
         */
        public static RelativeLayout backButton, cameraButton, galleryButton;
        public static TextView headingText;

        public UploadDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_document);
            FontUtils.applyFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");
            backButton = findViewById(R.id.back);
            cameraButton = findViewById(R.id.camrl);
            galleryButton = findViewById(R.id.gallrl);
            headingText = findViewById(R.id.heading);
            headingText.setText("Upload Receipt");
        }
    }
}
