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

    static BankDetailsFragment.PhotoSourceDialog photoDialog;

    Context context;
    RelativeLayout rootLayout;
    TextInputEditText nameInput, bankNameInput, branchNameInput, accountNumberInput, ifscCodeInput;

    Button nextButton;
    String emailPattern;
    SharedPreferences prefs;
    String userId, token, authKey;
    LoadingDialog loadingDialog;

    public static Boolean formCompleted;

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        FontUtils.applyFont((ViewGroup) R());
    }

    @Override
    public View r0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layoutform4, container, false);

        photoDialog = new PhotoSourceDialog(p(), R.style.ThemeDialogCustom);

        context = p();

        rootLayout = rootView.findViewById(R.id.rl);
        nameInput = rootView.findViewById(R.id.amountRangeTv);
        bankNameInput = rootView.findViewById(R.id.bankName);
        branchNameInput = rootView.findViewById(R.id.branchName);
        accountNumberInput = rootView.findViewById(R.id.accountNumber);
        ifscCodeInput = rootView.findViewById(R.id.IfscCode);
        nextButton = rootView.findViewById(R.id.next);


        nameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountName());
        bankNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankName());
        branchNameInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getBankBranchName());
        ifscCodeInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getIfscCode());
        accountNumberInput.setText(activity_aeps.aepsResponse.getMobileApplication().getAccountDetail().getAccountNumber());

        emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

        loadingDialog = new LoadingDialog(p(), android.R.style.Theme_Translucent_NoTitleBar);


        prefs = p().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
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
               if (PersonalDetailsFragment.nameField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter first name", i());
               }else if (PersonalDetailsFragment.mobileField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter mobile number", i());
               } else if (PersonalDetailsFragment.mobileField.getText().toString().length() < 10){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter a valid mobile number", i());
               }else if (PersonalDetailsFragment.emailField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter mail id", i());
               }else if (!PersonalDetailsFragment.emailField.getText().toString().matches(emailPattern)) {
                   SnackbarUtil.showSnackbar(rootLayout, "Invalid email address", i());
               }else if (PersonalDetailsFragment.panField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter PAN number", i());
               }else if (PersonalDetailsFragment.aadharField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Aadhaar number", i());
               }else if (AddressDetailsFragment.addressField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter address", i());
               }else if (AddressDetailsFragment.cityField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter city", i());
               }else if (AddressDetailsFragment.stateField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter state", i());
               }else if (AddressDetailsFragment.pinField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter pincode", i());
               }else if (AddressDetailsFragment.pinField.getText().toString().length()<6){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter valid pincode", i());
               }else if (ShopDetailsFragment.shopNameField.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter shop name", i());
               } else if (nameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter name", i());
               } else if (bankNameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Bank name", i());
               } else if (branchNameInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Bank Branch name", i());
               } else if (accountNumberInput.getText().toString().isEmpty()){
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Account Number", i());
               }else if (!ifscCodeInput.getText().toString().isEmpty()){
                   formCompleted = true;
                   stepform.fourthIcon.setImageDrawable(J().getDrawable(R.drawable.ic_done));
                   TabsFragment.viewPager.setCurrentItem(4);
               } else {
                   SnackbarUtil.showSnackbar(rootLayout, "Please enter Ifsc Code", i());
               }

           }
       });


        return rootView;
    }

    Uri imageUri;
    public void openCamera() throws IOException {

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        File photoFile = null;
        photoFile = createImageFile();

        Uri photoURI = FileProvider.getUriForFile(context,
                "com.payment.fullpay.provider",photoFile);
        imageUri = photoURI;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        stepform stepform = (stepform) context;
        stepform.startActivityForResult(intent, 1);

    }

    public void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        pickPhoto.setType("image/*");
        ((stepform) context).startActivityForResult(pickPhoto, 11);

    }

    private File createImageFile() throws IOException {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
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
