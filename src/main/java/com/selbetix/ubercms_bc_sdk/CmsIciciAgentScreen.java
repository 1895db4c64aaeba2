/*
 * Shows a confirmation screen for a scanned QR collection record and then posts the agent's
 * confirmation, with optional note photos, to the server. onCreate binds the views and fills the
 * denomination table from Globals.qrInfo through setData. It also decodes a post model passed as
 * JSON in the "postmodel" extra. The collect button checks the mobile number and two checkboxes,
 * builds a new IciciQrPostModel and runs QrPostTask, which posts it and, when the notes box is
 * ticked, uploads the captured photos as Base64 JPEGs. The task reports failure only through
 * Globals.lastErrMsg: onPostExecute shows that message in a dialog, or, when it is empty, moves to
 * CmsSuccessScreen with the posted model.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selbetix.ubercms_bc_sdk.cmsdata.DenominationData;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciImagesModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrPostModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CmsIciciAgentScreen extends Activity {

    /**
     * Request code passed to startActivityForResult in takePicture and matched in
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;
    private Button okBtn, collectBtn;
    private NonScrollableListView listView;
    private MyAdapter adapter;
    private TextView stopIdTv, screenTv, versionTv, clientNameTv, totalAmtTv, longClickTv;
    private CheckBox totalCb, notesCb;
    private Context context;
    private ListView capImagesLv;
    private ImageAdapter imageAdapter;
    private ImageView imageView, addIv;
    private EditText mobileEt;
    PaymentResponse trResponse;
    private LinearLayout imagesLayout;
    /**
     * Captured photos in capture order. The same list instance backs imageAdapter, so it is
     * changed in place and followed by refresh() rather than replaced.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private RelativeLayout imageLayout;
    private View blurView;
    /**
     * Bitmap picked by the last long press on a thumbnail, kept until removeImage deletes it.
     */
    private Bitmap selBitmap = null;
    /**
     * Rows built by setData: one for each note denomination with a positive count, then coins,
     * then a TOTAL row.
     */
    private List<DenominationData> denominationList = new ArrayList<>();
    /**
     * Starts as the model decoded from the "postmodel" intent extra. On collect it supplies the
     * transaction id and status id, and is then replaced by the posted model, which goNext
     * forwards.
     */
    private IciciQrPostModel iciciQrPostModel;
    private DataSource dataSource;
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Set on the background thread when the confirm response carries status code 10006 or 10018,
     * then read and cleared by showErrorDialog on the UI thread.
     */
    private boolean isLogout = false;
    /**
     * Used for the image upload body: with HTML escaping off, the '=' padding in Base64 strings is
     * written as is instead of as a unicode escape.
     */
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Mirrors the notes checkbox; QrPostTask reads it off the UI thread to decide whether the
     * photos are uploaded.
     */
    private boolean checked = false;

    /**
     * Compresses the bitmap as JPEG at quality 70 and Base64-encodes the bytes with NO_WRAP, so
     * the result is a single line with no newlines, fit to be a JSON string value.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOS);
        byte[] b = byteArrayOS.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Shared click handler for the add-photo icon, the collect button and the popup's OK button,
     * dispatched on the view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_add) {
                // Allows at most three photos: the camera starts only while the list holds zero,
                // one or two.
                if (bitmaps.size() <= 2) {
                    takePicture();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_collect) {
                // The mobile number is only checked for being non-empty after trimming and exactly
                // 10 characters long. For example, " 9876543210 " passes, while "98765" shows the
                // valid-mobile alert.
                String mobile = mobileEt.getText().toString().trim();
                if (Utils.isValidString(mobile) && mobile.length() == 10) {
                    // Checks run in order: mobile, then the total checkbox, then notes. If the
                    // notes box is ticked, at least one photo must be captured; otherwise the
                    // notes alert is shown and nothing is posted.
                    if (totalCb.isChecked()) {
                        if (!notesCb.isChecked() || (notesCb.isChecked() && Utils.isValidArrayList((ArrayList<?>) bitmaps))) {
                            Utils.dismissKeyboard(mobileEt);
                            IciciQrPostModel postModel = new IciciQrPostModel();
                            postModel.setQrInfo(Globals.qrInfo);
                            // The location comes from the scan response's data. If that data is
                            // null, the click does nothing further.
                            IciciQrPostModel model = Globals.qrResponse.getData();
                            if (model != null) {
                                // The same corporate id is stored both in Globals and in the post
                                // model.
                                Globals.selectedCorporate = 443;
                                postModel.setBcLatitude(model.getBcLatitude());
                                postModel.setBcLongitude(model.getBcLongitude());
                                MerchantLoginData merchantLoginData = Globals.merchantLoginData;
                                if (merchantLoginData != null) {
                                    Integer bcId = merchantLoginData.getMerchantId();
                                    if (bcId != null) {
                                        postModel.setBcId(bcId);
                                    }
                                }
                                // The login id is the username stored in shared preferences under
                                // "USERNAME_PREF".
                                postModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                                postModel.setCorporateId(443);
                                postModel.setImei(Utils.getImei(context));
                                postModel.setMobileNumber(mobile);
                                postModel.setStatusId(model.getStatusId());
                                // The transaction id is copied only when the intent's model has
                                // one.
                                if (iciciQrPostModel.getFingPayTransactionId() != null) {
                                    postModel.setFingPayTransactionId(iciciQrPostModel.getFingPayTransactionId());
                                }
                                // This status id from the intent's model replaces the one just
                                // taken from the scan response, so the intent's value is the one
                                // that gets posted.
                                postModel.setStatusId(iciciQrPostModel.getStatusId());
                                postModel.setQrInfo(Globals.qrInfo);
                                // Kept in the field so goNext can forward exactly what was posted.
                                iciciQrPostModel = postModel;
                                new QrPostTask().execute(postModel);
                            }
                        } else {
                            Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.notes_confirm));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.total_confirm));
                    }
                } else {
                    Utils.showSimpleAlert(CmsIciciAgentScreen.this, getString(R.string.valid_mobile));
                }
            } else if (id == R.id.btn_ok) {
                // Closes the full-size image overlay that opens when a thumbnail is tapped.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Go to the success screen
     */
    private void goNext() {
        // The success screen receives the trimmed mobile number and the posted model as JSON.
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.putExtra("mobile", mobileEt.getText().toString().trim());
        intent.putExtra("postmodel", new Gson().toJson(iciciQrPostModel));
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
        // CmsSuccessScreen, so a caller that started this screen for a result gets it from the
        // success screen after finish() closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    private CompoundButton.OnCheckedChangeListener changeListener = new
            CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Shows the photo section while the notes box is ticked. Unticking hides it
                    // but keeps captured photos in the list; they are uploaded only while checked
                    // is true.
                    if (isChecked) {
                        imagesLayout.setVisibility(View.VISIBLE);
                        checked = true;
                    } else {
                        imagesLayout.setVisibility(View.GONE);
                        checked = false;
                    }
                }
            };

    /**
     * refresh list view
     */
    private void refresh() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        // The long-click hint is shown only while at least one photo exists.
        longClickTv.setVisibility(Utils.isValidArrayList((ArrayList<?>) bitmaps) ? View.VISIBLE :
                View.GONE);
    }

    /**
     * Add data to views
     */
    private void setData() {
        // Both globals must be set; if either is null, the table and labels keep their layout
        // defaults.
        if (Globals.qrResponse != null && Globals.qrInfo != null) {
            String stopID = Globals.qrInfo.getStopID();
            if (Utils.isValidString(stopID)) {
                stopIdTv.setText(stopID);
            }
            String clientName = Globals.qrResponse.getData().getClientName();
            if (Utils.isValidString(clientName)) {
                clientNameTv.setText(clientName);
            }
            String total = Utils.getFormattedPrice(Globals.qrInfo.getTotalAmount());
            if (Utils.isValidString(total)) {
                totalAmtTv.setText(total);
            }
            // Each note denomination with a positive count adds a row whose value is count times
            // face value, and adds to the running count and amount. For example, 3 × 500 and 2 ×
            // 100 give rows of 1500 and 200 and a TOTAL of 5 notes worth 1700.
            denominationList = new ArrayList<>();
            int count = 0;
            double amount = 0;
            int notes = Globals.qrInfo.getDenominations2000();
            if (notes > 0) {
                double amt = notes * 2000;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("2000 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations500();
            if (notes > 0) {
                double amt = notes * 500;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("500 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations200();
            if (notes > 0) {
                double amt = notes * 200;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("200 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations100();
            if (notes > 0) {
                double amt = notes * 100;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("100 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations50();
            if (notes > 0) {
                double amt = notes * 50;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("50 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations20();
            if (notes > 0) {
                double amt = notes * 20;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("20 X ", notes, amt));
            }
            notes = Globals.qrInfo.getDenominations10();
            if (notes > 0) {
                double amt = notes * 10;
                amount = amount + amt;
                count = count + notes;
                denominationList.add(new DenominationData("10 X ", notes, amt));
            }
            // The coins figure is taken as an amount, not a count: it is added to the total value
            // but not to the note count. Its row stores -1, so the adapter shows " - " in the
            // count column. For example, coins of 35 with the notes above give a TOTAL of 5 and
            // 1735.
            notes = Globals.qrInfo.getDenominationsCoins();
            if (notes > 0) {
                double amt = notes;
                amount = amount + amt;
                denominationList.add(new DenominationData("Coins", -1, amt));
            }
            // The TOTAL row is always appended, even when every count is zero, in which case the
            // table holds just TOTAL with 0 and 0.
            denominationList.add(new DenominationData("TOTAL", count, amount));
            // A new adapter is made on each call because denominationList is replaced rather than
            // cleared.
            adapter = new MyAdapter(context, R.layout.denomination_child, denominationList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * show error message
     *
     * @return true when there was no error to show
     */
    private boolean showErrorDialog() {
        // A dialog is shown only when Globals.lastErrMsg is non-empty. The message is then cleared
        // and the progress dialog dismissed so the next post starts fresh. The fourth constructor
        // argument is true only once after a 10006 or 10018 response, since isLogout is reset
        // here.
        boolean isProceed = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            isProceed = false;
        }
        return isProceed;
    }

    private void takePicture() {
        // CameraActivity is expected to return the photo Uri in the EXTRA_STREAM extra of its
        // result, which onActivityResult reads.
        Intent intent = new Intent(context, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures are ignored, so no photo is added.
        if (resultCode != RESULT_OK) return;
        try {
            if (requestCode == REQUEST_CAMERA) {
                String uri = ((Uri) data.getExtras().get(Intent.EXTRA_STREAM)).toString();
                Bitmap bitmap = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(uri));
                if (((bitmap) != null)) {

                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    Matrix mtx = new Matrix();
                    // Bitmaps wider than they are tall are turned 90 degrees, so each stored photo
                    // is portrait or square. For example, 1600×1200 becomes 1200×1600, while
                    // 1200×1600 is kept as is.
                    if (w > h) {
                        mtx.postRotate(90);
                    }
                    Bitmap rotatedBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
                    bitmaps.add(rotatedBmp);
                    refresh();
                }
            }
        } catch (FileNotFoundException e) {
            // A file or decode failure is only logged; the capture is dropped without telling the
            // user.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);
        // The listeners, adapters and background task all use this field as their Context.
        this.context = this;
        dataSource = new DataSource(this);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.icici));
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        stopIdTv = (TextView) findViewById(R.id.tv_stop_id);
        clientNameTv = (TextView) findViewById(R.id.tv_client_name);
        totalAmtTv = (TextView) findViewById(R.id.tv_total_amount);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        listView = (NonScrollableListView) findViewById(R.id.lv_denominations);
        totalCb = (CheckBox) findViewById(R.id.cb_total);
        notesCb = (CheckBox) findViewById(R.id.cb_notes);
        notesCb.setOnCheckedChangeListener(changeListener);
        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
        longClickTv = (TextView) findViewById(R.id.tv_long_click);
        addIv = (ImageView) findViewById(R.id.iv_add);
        addIv.setOnClickListener(listener);
        capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
        // The adapter wraps the bitmaps list itself, so adding or removing photos and then calling
        // notifyDataSetChanged updates the thumbnails.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // The blur view consumes every touch, so taps behind the image overlay do not reach the
        // screen underneath.
        blurView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        // setData reads only Globals, so it does not depend on the post model decoded after it.
        setData();
        // The "postmodel" extra must hold JSON for IciciQrPostModel; the collect handler reads its
        // transaction and status ids.
        iciciQrPostModel = new Gson().fromJson(getIntent().getStringExtra("postmodel"), IciciQrPostModel
                .class);
        Utils.logD("fp agent screen :" + iciciQrPostModel);
    }

    /**
     * ImageAdapter
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private int layoutId;
        private LayoutInflater inflater;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> objects) {
            // Passing 0 as the resource id works here because getView inflates layoutId itself.
            super(context, 0, objects);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh thumbnail row is inflated on each call and convertView is not reused. The
            // position is stored as the image's tag so the click handlers below can look the
            // bitmap up again.
            View view = inflater.inflate(layoutId, parent, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder();
            imageViewHolder.image = (ImageView) view.findViewById(R.id.iv_image);
            imageViewHolder.image.setTag(position);
            view.setTag(imageViewHolder);
            Bitmap bitmap = getItem(position);
            if (bitmap != null) {
                imageViewHolder.image.setImageBitmap(bitmap);
            }
            // A long press stores the bitmap in selBitmap and opens the delete confirmation; the
            // removal itself happens in removeImage.
            imageViewHolder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = (int) view.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        selBitmap = bitmap;
                        showPopUp();
                    }
                    return true;
                }
            });
            // A plain tap shows the photo full size in the overlay that the OK button closes.
            imageViewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) view.getTag();
                    Bitmap bitmap = getItem(pos);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }
    }

    public void showPopUp() {
        // The dialog is not cancelable, so it closes only through its own buttons.
        Dialog deleteDialog = new CustomDialog2(this, getString(R.string.del_image));
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }

    public void removeImage() {
        // Removes the first list entry equal to the long-pressed bitmap, refreshes the thumbnails
        // and clears the selection, so a repeated call does nothing.
        if (selBitmap != null) {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

    /**
     * The holder to hold views
     */
    public class ImageViewHolder {
        /**
         * The holder is set as the row's tag, but the click handlers find the bitmap through the
         * position tag on the image.
         */
        public ImageView image;
    }

    /**
     * MyAdapter
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private int layoutId;
        private LayoutInflater inflater;

        public MyAdapter(Context context, int layoutId, List<DenominationData>
                objects) {
            super(context, 0, objects);
            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // As in ImageAdapter, each denomination row is newly inflated.
            View view = inflater.inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.denominationTv = (TextView) view.findViewById(R.id.tv_denomination);
            viewHolder.countTv = (TextView) view.findViewById(R.id.tv_count);
            viewHolder.valueTv = (TextView) view.findViewById(R.id.tv_value);
            view.setTag(viewHolder);
            DenominationData denomination = getItem(position);
            String den = denomination.getDenomination();
            if (Utils.isValidString(den)) {
                viewHolder.denominationTv.setText(den);
            }


            int count = denomination.getCount();
            // A count of -1 marks the coins row, which has no note count.
            if (count != -1) {
                viewHolder.countTv.setText(String.valueOf(count));
            } else {
                viewHolder.countTv.setText(" - ");
            }
            // The row value is formatted through Utils.getFormattedPrice with the pattern
            // "#,##,##,##0"; an empty result leaves the layout's text.
            String value = Utils.getFormattedPrice(denomination.getTotal(), "#,##,##,##0");
            if (Utils.isValidString(value)) {
                viewHolder.valueTv.setText(value);
            }


            return view;
        }
    }

    /**
     * AsyncTask to post the QR confirmation and the captured images
     */
    class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any earlier progress dialog is dismissed and the error message cleared before
            // posting, because onPostExecute treats an empty message as success.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(IciciQrPostModel... params) {
            // Always returns null: the outcome is carried only in Globals.lastErrMsg and
            // Globals.paymentResponse. The confirm body uses the default gson instance.
            try {
                String s = "";
                String url = FingPayUtils.getIciciQrConfirmUrl();
                IciciQrPostModel model = params[0];
                // If the URL is empty or the model is null, s stays empty and nothing is posted.
                if (Utils.isValidString(url) && model != null) {
                    s = gson.toJson(model);
                }
                if (Utils.isValidString(s)) {
                    Utils.logD(s);
                    InputStream is = HttpRequest.postData(url, s, context);
                    if (is != null) {
                        PaymentResponse response = Utils.parseResponse(is,
                                PaymentResponse.class);
                        // The fallback message is used when the stream cannot be parsed into a
                        // PaymentResponse.
                        String responseStr = getString(R.string.response_null);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // Status codes 10006 and 10018 are checked before the status flag;
                            // they set isLogout and use the server's message as the error.
                            if (response.getStatusCode() == 10006 || response.getStatusCode() ==
                                    10018) {
                                isLogout = true;
                                responseStr = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    // On a true status, the response is saved for later screens.
                                    // If the notes box is unticked or no photos exist, the task
                                    // ends with no error and the screen moves on.
                                    Globals.paymentResponse = response;
                                    if (checked && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                        url = FingPayUtils.getIciciPostImagesUrl();
                                        IciciImagesModel imagesModel = new IciciImagesModel();
                                        imagesModel.setStatusId(model.getStatusId());
                                        List<String> imgStrings = new ArrayList<>();
                                        // Each photo is encoded in list order; an encoding that
                                        // yields an empty string is skipped.
                                        for (Bitmap bitmap : bitmaps) {
                                            String img = encodeTobase64(bitmap);
                                            if (Utils.isValidString(img)) {
                                                imgStrings.add(img);
                                            }
                                        }
                                        imagesModel.setImages(imgStrings);
                                        s = imageGson.toJson(imagesModel);
                                        if (!Utils.isValidString(s)) {
                                            return null;
                                        }
                                        is = HttpRequest.postData(url, s, context);
                                        if (is == null) {
                                            return null;
                                        }
                                        GeneralResponse generalResponse =
                                                Utils.parseResponse(is, GeneralResponse
                                                        .class);
                                        if (generalResponse == null) {
                                            return null;
                                        }
                                        Utils.logD(generalResponse.toString());
                                        // A successful upload returns with the error message still
                                        // empty, so the success screen follows.
                                        if (generalResponse.isStatus()) {
                                            return null;
                                        }
                                        // A failed upload sets the server's message as the error
                                        // even though the confirm itself succeeded, so this screen
                                        // stays open.
                                        responseStr = generalResponse.getMessage();
                                        if (response.getStatusCode() == 10006 || response.getStatusCode() == 10018) {
                                            isLogout = true;
                                            responseStr = generalResponse.getMessage();
                                        }
                                    } else {
                                        return null;
                                    }
                                } else {
                                    // A false status without those codes shows the server's
                                    // message.
                                    responseStr = response.getMessage();
                                }
                            }
                        }
                        Globals.lastErrMsg = responseStr;
                    }
                }
            } catch (Exception e) {
                // An exception sets its text as the error only if no message was recorded earlier
                // in this run.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Moves on to the success screen only when no error is pending; otherwise the error
            // dialog is shown and this screen stays open.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }


    }

    /**
     * The holder to hold views
     */
    public class ViewHolder {
        /**
         * Text views for one denomination row, filled by MyAdapter.getView.
         */
        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

}
