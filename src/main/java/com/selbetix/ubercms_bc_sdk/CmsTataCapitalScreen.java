/*
 * Shows the details of one cash pickup received in the intent (stop id, client name, total amount
 * and a per-note breakdown), collects a 10-digit mobile number, two checkbox confirmations and up
 * to three camera photos, then posts a payment-initiation request and moves on to the OTP screen.
 * The response model from the "RESP_MODEL" extra feeds setData, which fills the denomination list,
 * while photos come back from CameraActivity through onActivityResult into the shared bitmaps list
 * behind ImageAdapter. QrPostTask sends the request and, when notes were confirmed, the photos; it
 * reports failures only through Globals.lastErrMsg and the isLogout flag. showErrorDialog reads
 * and resets both on the UI thread, so each task run starts from an empty message.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataQrDenominations;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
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

/**
 * Builds the request, forwards the same response model to the next screen, and finishes itself
 * once the request succeeds.
 */
public class CmsTataCapitalScreen extends Activity {
    private TextView screenTv;
    private TextView versionTv;
    private TextView stopIdTv;
    private TextView clientNameTv;
    private TextView totalAmtTv;
    private EditText mobileEt;
    private NonScrollableListView listView;
    private CheckBox totalCb;
    private CheckBox notesCb;
    private LinearLayout imagesLayout;
    private TextView longClickTv;
    private ImageView addIv;
    private ListView capImagesLv;
    private Button collectBtn;
    private ImageAdapter imageAdapter;
    /**
     * Same list instance is handed to ImageAdapter, so adding or removing here and then calling
     * refresh is enough to update the visible thumbnails.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Bitmap picked by a long press, kept until removeImage uses it and clears it again.
     */
    private Bitmap selBitmap = null;
    private RelativeLayout imageLayout;
    private View blurView;
    private ImageView imageView;
    private Button okBtn;
    /**
     * Null when the launching intent carried no "RESP_MODEL"; setData and the collect button both
     * do nothing in that case.
     */
    TataCapitalQrResponseModel qrResponseModel;
    private List<DenominationData> denominationList = new ArrayList<DenominationData>();
    private Context context;
    private DataSource dataSource;
    private MyAdapter adapter;
    private Gson gson = new Gson();
    private CustomDialogRnfi errDlg;
    /**
     * Written by QrPostTask on its background thread and consumed, then reset, by showErrorDialog.
     */
    private boolean isLogout = false;
    /**
     * Last request posted, forwarded to the OTP screen as "postmodel".
     */
    private TataInitPaymentReqModel paymentReqModel;
    /**
     * HTML escaping is off so characters such as '=' in Base64 padding are written literally
     * instead of as unicode escapes.
     */
    private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Mirrors notesCb so the background task can decide on the photo upload without reading the
     * view off the UI thread.
     */
    private boolean checked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_agent_screen);
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the extra is missing, leaving qrResponseModel
            // null.
            qrResponseModel = (TataCapitalQrResponseModel) intent.getSerializableExtra("RESP_MODEL");
        }
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        int selCorp = Globals.selectedCorporate;
        // A few fixed corporate ids map to fixed titles; any other id takes the super merchant
        // name from Globals.selectedCorporateModel.
        String tempStr = selCorp == 1099 ? "Tata Capital" : selCorp == 1108 ? "Leyan Global" : selCorp == 1117 ? "NIF" : selCorp == 1131 ? getString(R.string.rnvp_tch) : Globals.selectedCorporateModel.getSuperMerchantName();
        screenTv.setText(tempStr);
        versionTv = (TextView) findViewById(R.id.tv_version);
        String temp = Utils.getVersion(context);
        if (Utils.isValidString(temp)) {
            versionTv.setText("Version : " + temp);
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
        // The adapter wraps bitmaps directly, which starts empty.
        imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
        capImagesLv.setAdapter(imageAdapter);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
        blurView = findViewById(R.id.view_blur_image);
        // Consumes every touch on the dim background so taps cannot reach the form underneath
        // while the image popup is showing.
        blurView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                }
        );
        imageView = (ImageView) findViewById(R.id.iv_image_view);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        // Must run after all views are looked up, since it writes into them and sets the list
        // adapter.
        setData();
    }

    /**
     * One listener for the add-photo icon, the collect button and the popup OK button, told apart
     * by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_add) {
                // A capture is allowed while 0, 1 or 2 images exist, so at most three photos can
                // be held.
                if (bitmaps.size() <= 2) {
                    takePicture();
                } else {
                    Utils.showToast(context, getString(R.string.max_images));
                }
            } else if (id == R.id.btn_collect) {
                String mobile = mobileEt.getText().toString().trim();
                // The trimmed number must be exactly 10 characters; anything else shows the
                // valid_mobile alert.
                if (Utils.isValidString(mobile) && mobile.length() == 10) {
                    boolean isTotal = totalCb.isChecked();
                    boolean isNotes = notesCb.isChecked();
                    boolean b = false;

                    // totalCb must be checked; if notesCb is checked too, at least one photo is
                    // needed, e.g. both boxes ticked with no photo gives the notes_confirm alert
                    // and nothing is posted.
                    if (isTotal) {
                        if (!isNotes || (isNotes && Utils.isValidArrayList((ArrayList<?>) bitmaps))) {
                            b = true;
                        } else {
                            Utils.showSimpleAlert(CmsTataCapitalScreen.this, CmsTataCapitalScreen.this.getString(R.string.notes_confirm));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsTataCapitalScreen.this, CmsTataCapitalScreen.this.getString(R.string.total_confirm));
                    }
                    if (b) {
                        Utils.dismissKeyboard(mobileEt);
                        // Without a response model nothing is sent and no message is shown.
                        if (qrResponseModel != null) {
                            TataInitPaymentReqModel model = new TataInitPaymentReqModel();
                            model.setMobileNumber(mobile);
                            // The login id comes from the "USERNAME_PREF" shared preference.
                            model.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                            model.setCorporateSuperMerchantId(Globals.selectedCorporate);
                            // The drop amount is the total from the response model, not the sum
                            // computed for the denomination rows.
                            model.setDropAmount(qrResponseModel.getTotalAmount());
                            TataCapitalQrResponseModel tempModel = qrResponseModel;
                            if (tempModel != null) {
                                String txnId = tempModel.getFingpayTxnId();
                                // The transaction id is copied only when the response carries one.
                                if (Utils.isValidString(txnId)) {
                                    model.setFingpayTxnId(txnId);
                                }
                            }
                            // Saved so goNext can pass the exact posted request to the OTP screen.
                            paymentReqModel = model;
                            new QrPostTask().execute(model);
                        }
                    }
                } else {
                    Utils.showSimpleAlert(CmsTataCapitalScreen.this, CmsTataCapitalScreen.this.getString(R.string.valid_mobile));
                }
            } else if (id == R.id.btn_ok) {
                // Closes the full-size image popup opened by tapping a thumbnail.
                imageLayout.setVisibility(View.GONE);
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                imagesLayout.setVisibility(View.VISIBLE);
                // The photo area is shown only while notes are confirmed; photos already captured
                // stay in bitmaps when it is hidden.
                checked = true;
            } else {
                imagesLayout.setVisibility(View.GONE);
                checked = false;
            }
        }
    };

    /**
     * Starts the OTP screen with the mobile number, the posted request and the original response
     * model.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsTataOtpScreen.class);
        // With FLAG_ACTIVITY_FORWARD_RESULT plus finish(), any result the OTP screen sets goes
        // back to whoever started this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        String mobilePref = mobileEt.getText().toString().trim();
        intent.putExtra("mobile", mobilePref); //NON-NLS
        intent.putExtra("postmodel", paymentReqModel);
        intent.putExtra("RESP_MODEL", qrResponseModel); //NON-NLS
        startActivity(intent);
        // Removes this screen from the back stack, so Back from the OTP screen skips it.
        finish();
    }

    private void refresh() {
        if (imageAdapter != null)
            imageAdapter.notifyDataSetChanged();
        // The long-press hint is shown only when Utils.isValidArrayList accepts the photo list.
        longClickTv.setVisibility(Utils.isValidArrayList((ArrayList<?>) bitmaps) ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the header fields and builds the denomination rows from the response model, ending
     * with a TOTAL row.
     */
    private void setData() {
        if (qrResponseModel != null) {
            String temp = qrResponseModel.getStopId();
            if (Utils.isValidString(temp))
                stopIdTv.setText(temp);
            temp = qrResponseModel.getClientName();
            if (Utils.isValidString(temp))
                clientNameTv.setText(temp);
            // Total is formatted from the response model's amount; each text view is left
            // untouched when its value is not a valid string.
            temp = Utils.getFormattedPrice(qrResponseModel.getTotalAmount().doubleValue());
            if (Utils.isValidString(temp))
                totalAmtTv.setText(temp);
            // A fresh list is built each call, so rows never accumulate across calls.
            denominationList = new ArrayList<DenominationData>();
            double denominationAmt = 0;
            int totalNotes = 0;
            TataQrDenominations denom = null;
            temp = qrResponseModel.getDenominations();
            if (Utils.isValidString(temp))
                denom = gson.fromJson(temp, TataQrDenominations.class);
            if (denom != null) {
                Utils.logD(denom.toString());
                // Each non-null count adds a row and feeds both running totals, e.g. a count of 4
                // for 500 adds row "500 X ", 4, 2000 and raises the amount by 2000 and notes by 4;
                // null counts add no row.
                Integer value = denom.getDenominations2000();
                if (value != null) {
                    int temp1 = 2000;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations500();
                if (value != null) {
                    int temp1 = 500;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations200();
                if (value != null) {
                    int temp1 = 200;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations100();
                if (value != null) {
                    int temp1 = 100;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations50();
                if (value != null) {
                    int temp1 = 50;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations20();
                if (value != null) {
                    int temp1 = 20;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations10();
                if (value != null) {
                    int temp1 = 10;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X ", value, value * temp1));
                }
                value = denom.getDenominations5();
                if (value != null) {
                    int temp1 = 5;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X", value.intValue(), value * temp1));
                }
                value = denom.getDenominations2();
                if (value != null) {
                    int temp1 = 2;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X", value.intValue(), value * temp1));
                }
                value = denom.getDenominations1();
                if (value != null) {
                    int temp1 = 1;
                    denominationAmt += value * temp1;
                    totalNotes += value;
                    denominationList.add(new DenominationData(temp1 + " X", value.intValue(), value * temp1));
                }
            }
            // Always appended, even without any denominations, in which case it reads 0 notes and
            // 0; e.g. one 2000 note and three 100 notes give TOTAL 4 and 2300.
            denominationList.add(new DenominationData("TOTAL", totalNotes, denominationAmt));
            adapter = new MyAdapter(context, R.layout.denomination_child, denominationList);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Holds the three text views of one denomination row.
     */
    public class ViewHolder {

        public TextView denominationTv;
        public TextView countTv;
        public TextView valueTv;
    }

    /**
     * Renders DenominationData rows, including the final TOTAL row.
     */
    public class MyAdapter extends ArrayAdapter<DenominationData> {

        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layoutId, List<DenominationData> datas) {

            // Passes 0 as the resource because getView inflates layoutId itself.
            super(context, 0, datas);

            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            // A new row is inflated on every call; convertView is never reused.
            convertView = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();
            holder.denominationTv = (TextView) convertView.findViewById(R.id.tv_denomination);
            holder.countTv = (TextView) convertView.findViewById(R.id.tv_count);
            holder.valueTv = (TextView) convertView.findViewById(R.id.tv_value);

            convertView.setTag(holder);

            DenominationData item = getItem(pos);
            String temp = item.getDenomination();
            if (Utils.isValidString(temp))
                holder.denominationTv.setText(temp);
            int temp1 = item.getCount();
            // A count of -1 is shown as " - " instead of a number.
            if (temp1 != -1) {
                holder.countTv.setText(String.valueOf(temp1));
            } else {
                holder.countTv.setText(" - ");
            }
            // The row value is formatted with the "#,##,##,##0" pattern through
            // Utils.getFormattedPrice.
            temp = Utils.getFormattedPrice(item.getTotal(), "#,##,##,##0");
            if (Utils.isValidString(temp))
                holder.valueTv.setText(temp);
            return convertView;
        }
    }

    /**
     * Posts the payment-initiation request and, on success with notes confirmed, uploads the
     * photos; the outcome is left in Globals.lastErrMsg and isLogout instead of the returned
     * result.
     */
    class QrPostTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any earlier progress dialog is dismissed before a new one is shown, and the shared
            // error message is cleared so only this run's errors count.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.getProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataInitPaymentReqModel... params) {
            try {
                String url = FingPayUtils.getTataCapitalInitPaymentUrl();
                String json = "";
                TataInitPaymentReqModel model = params[0];
                // If the URL or model is not valid, json stays empty, nothing is posted,
                // lastErrMsg stays empty and onPostExecute goes on to the OTP screen.
                if (Utils.isValidString(url) && model != null) {
                    json = gson.toJson(model);
                }
                if (Utils.isValidString(json)) {
                    Utils.logD(json);
                    InputStream stream = HttpRequest.postData(url, json, context);
                    // A null stream sets no message either, so it is also treated as success.
                    if (stream != null) {
                        GeneralResponse response = Utils.parseResponse(stream, GeneralResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // status codes that force a logout
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                if (response.isStatus()) {
                                    // Photos are uploaded only after the initiation call reports
                                    // success, and only while notes are confirmed and the list
                                    // holds images.
                                    if (checked && Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
                                        String postImages = FingPayUtils.getIciciPostImagesUrl();
                                        IciciImagesModel imagesModel = new IciciImagesModel();
                                        // The upload is tied to the pickup by the status id from
                                        // the original response model.
                                        imagesModel.setStatusId(qrResponseModel.getStatusId());
                                        List<String> images = new ArrayList<String>();
                                        for (Bitmap bitmap : bitmaps) {
                                            // Each photo becomes a JPEG Base64 string; any empty
                                            // result is left out of the upload.
                                            String temp = CmsTataCapitalScreen.encodeTobase64(bitmap);
                                            if (Utils.isValidString(temp)) {
                                                images.add(temp);
                                            }
                                        }
                                        imagesModel.setImages(images);
                                        String json1 = imageGson.toJson(imagesModel);
                                        if (Utils.isValidString(json1)) {
                                            stream = HttpRequest.postData(postImages, json1, context);
                                            if (stream != null) {
                                                response = Utils.parseResponse(stream, GeneralResponse.class);
                                                if (response != null) {
                                                    Utils.logD(response.toString());
                                                    // A failed upload sets lastErrMsg, so the error
                                                    // dialog is shown and the screen does not advance
                                                    // even though initiation succeeded.
                                                    if (!response.isStatus()) {
                                                        long imageStatusCode = response.getStatusCode();
                                                        if (imageStatusCode == 10006L || imageStatusCode == 10018L) {
                                                            isLogout = true;
                                                        }
                                                        Globals.lastErrMsg = response.getMessage();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            // A response that cannot be parsed gets the generic response_null
                            // text, unless a message was already set.
                            if (!Utils.isValidString(Globals.lastErrMsg)) {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, including one from the photo upload, becomes the error message
                // unless one is already present.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The return value is not used; onPostExecute reads only the shared globals.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns true only when no message is pending; then the progress
            // dialog is closed and the OTP screen opens, otherwise the dialog it showed stays up.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns true when there is nothing to report; otherwise it shows a non-cancelable dialog and
     * returns false.
     */
    private boolean showErrorDialog() {
        boolean showErr = false;
        if (Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0)
            showErr = true;
        else {
            if (isLogout) {
                // The flag is reset before use so a later ordinary error is not shown as a logout;
                // its value goes in as the last constructor argument.
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsTataCapitalScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsTataCapitalScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(CmsTataCapitalScreen.this.getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message here lets the next QrPostTask start from an empty state.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
        }
        return showErr;
    }

    /**
     * CameraActivity is expected to return the image Uri in the EXTRA_STREAM extra, which
     * onActivityResult reads.
     */
    private void takePicture() {
        Intent getCameraImage = new Intent(context, CameraActivity.class);
        startActivityForResult(getCameraImage, REQUEST_CAMERA);
    }

    /**
     * Request code matched in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        Uri imgUri;

        // Cancelled or failed captures are ignored and leave the list unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case REQUEST_CAMERA:

                    try {

                        Bundle extras = data.getExtras();
                        imgUri = (Uri) extras.get(Intent.EXTRA_STREAM);
                        String path = imgUri.toString();
                        // The Uri is turned back into a string and parsed again before
                        // BitmapScalingUtil decodes it.
                        Bitmap bm = BitmapScalingUtil.bitmapFromUri(context, Uri.parse(path));
                        if (bm != null) {
                            int width = bm.getWidth();
                            int height = bm.getHeight();
                            Matrix matrix = new Matrix();
                            // Landscape images are turned 90 degrees, e.g. 1600x1200 becomes
                            // 1200x1600; square or portrait ones are copied unrotated.
                            if (width > height)
                                matrix.postRotate(90);
                            Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
                            // The new photo joins the shared list and refresh updates the
                            // thumbnails and hint.
                            bitmaps.add(rotated);
                            refresh();
                        }
                    } catch (FileNotFoundException e) {

                        // Decode failures are only logged; no image is added and no message is
                        // shown.
                        e.printStackTrace();

                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    break;

            }
        }
    }

    public class ImageViewHolder {

        public ImageView image;
    }

    /**
     * Shows the captured photos; a tap opens the full-size popup and a long press asks to delete.
     */
    public class ImageAdapter extends ArrayAdapter<Bitmap> {

        private LayoutInflater inflater;
        private int layoutId;

        public ImageAdapter(Context context, int layoutId, List<Bitmap> datas) {

            super(context, 0, datas);

            this.layoutId = layoutId;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            // A new row is inflated every time, with fresh listeners bound to the current
            // position.
            convertView = inflater.inflate(layoutId, parent, false);

            ImageViewHolder holder = new ImageViewHolder();
            holder.image = (ImageView) convertView
                    .findViewById(R.id.iv_image);
            // The position stored as the tag lets both listeners find the bitmap for the view they
            // are attached to.
            holder.image.setTag(pos);

            convertView.setTag(holder);

            Bitmap bitmap = getItem(pos);
            if (bitmap != null) {
                holder.image.setImageBitmap(bitmap);
            }
            holder.image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = (Integer) v.getTag();
                    Bitmap b = getItem(position);
                    if (b != null) {
                        // The long-pressed bitmap is remembered for removeImage, then the delete
                        // confirmation dialog opens.
                        selBitmap = b;
                        showPopUp();
                    }
                    return true;
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (Integer) v.getTag();
                    Bitmap b = getItem(position);
                    if (b != null) {
                        // Shows the image in the popup, which stays until the OK button hides it.
                        imageView.setImageBitmap(b);
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 70 and returns it as Base64; NO_WRAP keeps line
     * breaks out of the JSON string.
     */
    public static String encodeTobase64(Bitmap image) {

        Bitmap immage = image;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        immage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        String imageEncoded = (Base64.encodeToString(b, Base64.NO_WRAP));
        return imageEncoded;
    }

    /**
     * Asks with the del_image message; the dialog cannot be dismissed by Back or an outside tap.
     */
    public void showPopUp() {

        CustomDialog2 cdd = new CustomDialog2(
                CmsTataCapitalScreen.this, getString(R.string.del_image));
        cdd.setCancelable(false);
        cdd.show();
    }

    /**
     * Removes the long-pressed bitmap from the shared list, refreshes the views and clears the
     * selection, so a second call does nothing.
     */
    public void removeImage() {
        if (selBitmap != null) {
            bitmaps.remove(selBitmap);
            refresh();
            selBitmap = null;
        }
    }

}
