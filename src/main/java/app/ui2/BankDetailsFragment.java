/*
 * Shows the bank-account step of a multi-step registration form, pre-filled from the account
 * details held in activity_aeps.aepsResponse. Moving to the next page depends on a chain of checks
 * that read input fields held statically by the other step fragments. It also builds a
 * photo-source dialog whose camera and gallery choices start image intents through the host
 * stepform activity, so their results return to that activity rather than to this fragment. The
 * dialog's layouts are static fields filled by its constructor, so the dialog must be built before
 * listeners are attached to them.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.payment.fullpay.Activity.activity_aeps;
import com.payment.fullpay.Activity.stepform;
import com.payment.fullpay.R;

import app.ui.FontUtils;
import app.ui.LoadingDialog;
import app.ui.SnackbarUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BankDetailsFragment extends Fragment {
    View rootView;

    /**
     * Static and replaced by a fresh dialog each time onCreateView runs, so the listeners below
     * always target the most recently built dialog.
     */
    static BankDetailsFragment.PhotoSourceDialog photoDialog;

    Context context;
    RelativeLayout rootLayout;
    TextInputEditText nameInput, bankNameInput, branchNameInput, accountNumberInput, ifscCodeInput;

    Button nextButton;
    String emailPattern;
    SharedPreferences prefs;
    String userId, token, authKey;
    LoadingDialog loadingDialog;

    /**
     * Stays null until the next button passes every check, then is set to true; nothing in this
     * class sets it back.
     */
    public static Boolean formCompleted;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned rootView, so getView() here is that inflated tree
        // and the font reaches every child view.
        FontUtils.applyFont((ViewGroup) getView());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform4, container, false);

        // Must come before the listeners on PhotoSourceDialog.backLayout, cameraLayout and
        // galleryLayout are set, because only this constructor assigns those static fields.
        photoDialog = new PhotoSourceDialog(getContext(), R.style.ThemeDialogCustom);

        context = getContext();

        rootLayout = rootView.findViewById(R.id.rl);
        nameInput = rootView.findViewById(R.id.amountRangeTv);
        bankNameInput = rootView.findViewById(R.id.bankName);
        branchNameInput = rootView.findViewById(R.id.branchName);
        accountNumberInput = rootView.findViewById(R.id.accountNumber);
        ifscCodeInput = rootView.findViewById(R.id.IfscCode);
        nextButton = rootView.findViewById(R.id.next);


        // Each field is filled from the static response held by activity_aeps, so that response
        // and its account detail must already be loaded before this view is built.
        nameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountName());
        bankNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankName());
        branchNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankBranchName());
        ifscCodeInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getIfscCode());
        accountNumberInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountNumber());

        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        loadingDialog = new LoadingDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);


        // getString returns null for any key not yet stored, so these three values can be null on
        // a first run.
        prefs = getContext().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        token = prefs.getString("tokenNumber", null);

        PhotoSourceDialog.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
            }
        });

        PhotoSourceDialog.galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
                photoDialog.dismiss();
            }
        });

        PhotoSourceDialog.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An IOException from creating the photo file is only printed, and the dialog
                    // is still dismissed, so the user sees no camera and no error.
                    openCamera();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                photoDialog.dismiss();
            }
        });

       // Validates every step of the form before moving on to the next tab
       nextButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Checks run in order and stop at the first failure, showing only that message. For
               // example, a ten-digit mobile with an empty email shows "Please enter mail id", and
               // a five-digit mobile stops at "Please enter a valid mobile number" before the
               // email is read.
               if (FormFieldsFragment.nameField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter first name", getActivity());
               }else if (FormFieldsFragment.mobileField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter mobile number", getActivity());
               } else if (FormFieldsFragment.mobileField.getText().toString().length() < 10){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter a valid mobile number", getActivity());
               }else if (FormFieldsFragment.emailField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter mail id", getActivity());
               }else if (!FormFieldsFragment.emailField.getText().toString().matches(emailPattern)) {
                   SnackbarUtil.showSnackbar(rootLayout, "Invalid email address", getActivity());
               }else if (FormFieldsFragment.panField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter PAN number", getActivity());
               }else if (FormFieldsFragment.aadharField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Aadhaar number", getActivity());
               }else if (AddressFormFragment.addressField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter address", getActivity());
               }else if (AddressFormFragment.cityField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter city", getActivity());
               }else if (AddressFormFragment.stateField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter state", getActivity());
               }else if (AddressFormFragment.pinField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter pincode", getActivity());
               }else if (AddressFormFragment.pinField.getText().toString().length()<6){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter valid pincode", getActivity());
               }else if (ShopDetailsFragment.shopNameField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter shop name", getActivity());
               } else if (nameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter name", getActivity());
               } else if (bankNameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Bank name", getActivity());
               } else if (branchNameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Bank Branch name", getActivity());
               } else if (accountNumberInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Account Number", getActivity());
               }else if (!ifscCodeInput.getText().toString().isEmpty()){
                   formCompleted = true;
                   stepform.fourthIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
                   // Page index 4 is zero-based, so this moves to the fifth page after the fourth
                   // step's icon is marked done.
                   TabsFragment.viewPager.setCurrentItem(4);
               } else {
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Ifsc Code", getActivity());
               }

           }
       });


        return rootView;
    }

    /**
     * Holds the content URI handed to the camera for the latest capture; it is overwritten on
     * every openCamera call.
     */
    Uri imageUri;
    public void openCamera() throws IOException {

        // The photo file is created before the intent is started so the camera writes straight
        // into it through EXTRA_OUTPUT.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        photoFile = createImageFile();

        // The file is exposed through FileProvider with this authority instead of a raw file path,
        // so the camera app gets a content URI it can write to.
        Uri photoURI = FileProvider.getUriForFile(context,
                "com.payment.fullpay.provider",photoFile);
        imageUri = photoURI;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        stepform stepform = (stepform) context;
        // Started on the host activity with request code 1, so that activity's onActivityResult
        // receives the result. The cast throws ClassCastException if the host is not a stepform.
        stepform.startActivityForResult(intent, 1);

    }

    public void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        // Request code 11 lets the host activity tell a gallery pick apart from a camera capture,
        // which uses 1.
        pickPhoto.setType("image/*");
        ((stepform) context).startActivityForResult(pickPhoto, 11);

    }

    private File createImageFile() throws IOException {

        // The name is "JPEG_" plus the current time in yyyyMMdd_HHmmss form plus "_".
        // createTempFile then appends its own unique characters and ".jpg", so two captures in the
        // same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The Camera folder under the public DCIM directory must already exist, or createTempFile
        // fails with an IOException.
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path of the photo that is about to be taken
        stepform.selectedState = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * Inflates dialog_document and publishes its back, camera and gallery rows through static
     * fields. Any code reading those fields sees the rows of the last dialog constructed.
     */
    public static class PhotoSourceDialog extends Dialog {
        public PhotoSourceDialog(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.dialog_document);

            FontUtils.setFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

            backLayout = (RelativeLayout) findViewById(R.id.back);
            cameraLayout = (RelativeLayout) findViewById(R.id.camrl);
            galleryLayout = (RelativeLayout) findViewById(R.id.gallrl);
        }

        public static RelativeLayout backLayout, cameraLayout, galleryLayout;
    }
}
