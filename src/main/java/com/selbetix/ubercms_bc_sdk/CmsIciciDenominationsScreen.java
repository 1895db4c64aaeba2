/*
 * Runs a cash-collection screen where the user types a note count for each face value, sees each
 * row's amount and a running total, can photograph notes, and then submits the collection to a
 * server. Each text watcher turns a count into an amount in its row's TextView and calls setTotal,
 * which rebuilds the displayed total by summing those TextViews. Photos come back through
 * onActivityResult into the bitmaps or fakenotesbitmaps list; these lists back the two image
 * adapters and are encoded as Base64 when a request is built. The collect button picks one of two
 * flows. If pgsCustData came in the intent, it sends an InitiateTask request; otherwise it checks
 * against Globals.uberCmsValidateResponseModel and sends a confirmationTask request. Both tasks
 * report failure through Globals.lastErrMsg, which showErrorDialog reads to choose between an
 * error dialog and the next screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.BitmapScalingUtil;
import com.selbetix.ubercms_bc_sdk.custom.CameraPreviewCamNew;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog2;
import com.selbetix.ubercms_bc_sdk.custom.NonScrollableListView;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.data.DenominationData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.PGSCustData;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsDenominationsModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsFakeDenominationsModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns every view, both image lists and both network tasks. onCreate must bind the
 * views before any watcher, listener or setData call runs, because all of them read the fields
 * assigned there.
 */
public class CmsIciciDenominationsScreen extends Activity {

	/**
	 * Static, and set to this activity in onCreate. The tasks, adapters, dialogs and toasts all
	 * use it as their Context, so it points at the most recently created instance.
	 */
	private static Context context;
	/**
	 * Holds the Base64 JPEG of the last image picked through the gallery branch of
	 * onActivityResult. It is only logged afterwards.
	 */
	private String base64 = "";
	private LinearLayout camerly, fakeimagesLayout, imagesLayout, mainly;
	public static final int REQUEST_CAMERA = 1;
	private RelativeLayout imageLayout;
	private ImageView imageView;
	private Button okBtn;
	private RelativeLayout fakeimageLayout;
	private ImageView fakeimageView;
	private Button fakeokBtn;
	private ImageView addIv;
	private ImageView fakeaddIv;
	private TextView longClickTv;
	private TextView fakelongClickTv;
	private ImageAdapter imageAdapter;
	private FakeNotesImageAdapter imageAdapterfakenotes;
	/**
	 * Last image location seen in onActivityResult: the camera URI string or the gallery URI path.
	 */
	private String imagePath = "";
	private String respBase64 = "";
	/**
	 * Backing list of imageAdapter. The adapter wraps this same instance, so adding or removing
	 * here followed by notifyDataSetChanged updates capImagesLv. Its contents become the
	 * mutilated-notes Base64 list on collect.
	 */
	private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/**
	 * Backing list of imageAdapterfakenotes. It feeds fakecapImagesLv and becomes the fake-notes
	 * Base64 list on collect.
	 */
	private List<Bitmap> fakenotesbitmaps = new ArrayList<Bitmap>();
	private ListView capImagesLv;
	private ListView fakecapImagesLv;
	/**
	 * Bitmaps chosen by a long press in the two adapters. removeImage deletes one of them from its
	 * list and then resets it to null.
	 */
	private Bitmap selBitmap = null, selFakenotesBitmap = null;
	private View blurView, fakeblurView;
	private CheckBox totalCb, notesCb, fakenotesCb;
	private NonScrollableListView listView;
	private List<DenominationData> denominationList = new ArrayList<DenominationData>();
	private TextView clientNameTv, totalCalcTv;
	private TextView screenTv, versionTv;
	private CustomDialog errDlg;
	private DataSource dataSource;
	/**
	 * amount is set by setData on the pgsCustData path to odCharges plus odAmount as a decimal
	 * string. The collect handler compares the entered total against it.
	 */
	private String merchantid, odAmount, odCharges, amount, secretkey;
	private Gson gson = new Gson();
	private boolean isLogout = false;
	private TextView totalAmtTv;
	private Button collectBtn;
	/**
	 * Boxed coordinates read from the intent with a 0.0 default. They are copied into the initiate
	 * request.
	 */
	private Double latitude, longitude;
	String emailID;
	private String superMerchId, imei;
	/**
	 * Per-row computed amounts (count times face value) written by the watchers. setTotal and the
	 * collect handler sum these views, not the count fields.
	 */
	private TextView tv2000, tv500, tv200, tv50, tv20, tv100, tv10, tv5, tv2,
			tv1;
	/**
	 * Count inputs, one per face value. Each has its own watcher, and their raw text supplies the
	 * note counts sent in both request models.
	 */
	private EditText et2000, et500, et200, et100, et50, et20, et10, et5, et2,
			et1;
	/**
	 * Face-value inputs for up to three fake-note rows. Only the texts "2000", "500", "200",
	 * "100", "50", "20" and "10" map to a field in the fake denominations model.
	 */
	private EditText denomination1Et, denomination2Et, denomination3Et;

	/**
	 * Count inputs that pair with denomination1Et, denomination2Et and denomination3Et row by row.
	 */
	private EditText countdenominations1Et, countdenominations2Et,
			countdenominations3Et;;
	/**
	 * Customer data passed as a Serializable extra. Whether it is null selects the flow in setData
	 * and in the collect handler.
	 */
	PGSCustData pgsCustData;
	private String txnId, mobileNumber, uniqueid, name;
	private TextView stopIdTv;
	private TextView tv_loan_num;
	TextView total_amount_txt, total_amount_txt_colon;
	private Camera mCamera;
	private CameraPreviewCamNew mCameraPreview;
	private Uri imageUri;
	private TextView totalCountTv;
	private EditText mobileEt;
	/**
	 * Gson configured without HTML escaping, so characters such as '=' are not turned into unicode
	 * escapes.
	 */
	private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * After any toggle of either checkbox, true when notesCb or fakenotesCb is checked. It gates
	 * attaching the image lists to the confirmation request.
	 */
	private boolean checked = false;

	/**
	 * Posts the reference-confirmation model built by the collect handler and, on success, opens
	 * OtpRefIdScreen. Results and errors move through Globals rather than through the AsyncTask
	 * result, which is always null.
	 */
	class confirmationTask extends
			AsyncTask<ReferenceConfirmationReqModel, Object, Object> {
		@Override
		protected Object doInBackground(
				ReferenceConfirmationReqModel... params) {
			try {
				// The model comes from params[0], so execute must be called with exactly one
				// request model.
				String url = FingPayUtils.getDenominationsUrl();
				ReferenceConfirmationReqModel model = params[0];
				// A missing URL or a null model sets the generic response_null message, so
				// onPostExecute shows an error instead of moving on.
				if (Utils.isValidString(url) && model != null) {
					String req = gson.toJson(model);
					if (Utils.isValidString(req)) {
						// Uses the login-style post, which also takes the device id and the
						// super-merchant id read from the intent in onCreate.
						InputStream resp = HttpRequest.postDataLogin(url, req,
								context, imei, superMerchId);
						if (resp != null) {
							// Whether the stream is gzip-compressed is read from a setting for
							// this context before parsing.
							boolean isGzip = Utils.isGzipEnabled(context);
							AddResponse response = Utils.parseResponseLogin(
									resp, AddResponse.class, isGzip, context);
							if (response != null) {
								Utils.logD(response.toString());
								// On success the parsed response is kept in Globals.addresponse
								// for later screens. On failure the server message becomes the
								// pending error.
								if (response.isStatus()) {
									Globals.addresponse = response;
								} else {
									Globals.lastErrMsg = response.getMessage();
								}
							} else {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
						}
					}
				} else {
					Globals.lastErrMsg = getString(R.string.response_null);
				}
			} catch (Exception e) {
				// An exception does not overwrite a message set earlier in this run; the exception
				// text is used only when no message is pending.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// showErrorDialog returns true only when no error is pending.
			// FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller on to OtpRefIdScreen, so
			// that screen's result reaches the original caller after this one finishes.
			if (showErrorDialog()) {
				Intent screen = new Intent(context, OtpRefIdScreen.class);
				screen.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				screen.putExtra("IMEI", imei);
				screen.putExtra("SUPER_MERCHANTID", superMerchId);
				startActivity(screen);
				finish();
			}
			// Runs on both paths, so the progress dialog closes whether or not an error dialog was
			// shown.
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			// Clears any stale message from an earlier task first, so that only errors from this
			// run can stop the navigation.
			Globals.lastErrMsg = "";
			try {
				// Dismisses any open progress dialog before creating a new one, so a single
				// spinner is shown during the request.
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}
	}

	/**
	 * Recomputes the 2000 row when its count text changes. Only onTextChanged does work; the other
	 * two callbacks are empty.
	 */
	private TextWatcher Twothousandwatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The count is read from the EditText itself, not from the callback's CharSequence,
			// and is parsed with Integer.parseInt, so the text must be an integer.
			String tempAmt = et2000.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: a count of "3" gives 3 * 2000 = 6000 in tv2000, and setTotal then
				// re-sums every row view.
				int amt = Integer.parseInt(tempAmt) * 2000;
				tv2000.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				// A cleared count empties the row view, so setTotal leaves that row out of the
				// sum.
				tv2000.setText("");
				setTotal();
			}

		}
	};
	/**
	 * Same pattern for the 500 row: the count goes into et500 and the amount into tv500.
	 */
	private TextWatcher fivehundredWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String tempAmt = et500.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "4" notes of 500 writes 2000 into tv500 before the total is rebuilt.
				int amt = Integer.parseInt(tempAmt) * 500;
				tv500.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv500.setText("");
				setTotal();
			}

		}
	};

	/**
	 * Same pattern for the 200 row.
	 */
	private TextWatcher twohundredWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable arg0) {

		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String tempAmt = et200.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "5" notes of 200 writes 1000 into tv200.
				int amt = Integer.parseInt(tempAmt) * 200;
				tv200.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv200.setText("");
				setTotal();
			}

		}
	};

	/**
	 * Same pattern for the 100 row.
	 */
	private TextWatcher hundredWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tempAmt = et100.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "7" notes of 100 writes 700 into tv100.
				int amt = Integer.parseInt(tempAmt) * 100;
				tv100.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv100.setText("");
				setTotal();
			}

		}
	};

	/**
	 * Same pattern for the 50 row.
	 */
	private TextWatcher fiftyWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tempAmt = et50.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "3" notes of 50 writes 150 into tv50.
				int amt = Integer.parseInt(tempAmt) * 50;
				tv50.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv50.setText("");
				setTotal();
			}

		}
	};

	/**
	 * Same pattern for the 20 row.
	 */
	private TextWatcher twentyWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tempAmt = et20.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "6" notes of 20 writes 120 into tv20.
				int amt = Integer.parseInt(tempAmt) * 20;
				tv20.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv20.setText("");
				setTotal();
			}

		}
	};

	/**
	 * Same pattern for the 10 row.
	 */
	private TextWatcher tenWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tempAmt = et10.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "9" notes of 10 writes 90 into tv10.
				int amt = Integer.parseInt(tempAmt) * 10;
				tv10.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv10.setText("");
				setTotal();
			}

		}
	};

	/**
	 * total is added to by the watchers and only logged. The displayed total comes from setTotal,
	 * which re-sums the row views each time.
	 */
	int total = 0, totalCount = 0;
	/**
	 * Same pattern for the 5 row.
	 */
	private TextWatcher fiveWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String tempAmt = et5.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "8" coins of 5 writes 40 into tv5.
				int amt = Integer.parseInt(tempAmt) * 5;
				tv5.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv5.setText("");
				setTotal();
				total = total + 0;
			}

		}
	};

	/**
	 * Same pattern for the 2 row.
	 */
	private TextWatcher twoWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String tempAmt = et2.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Example: "10" coins of 2 writes 20 into tv2.
				int amt = Integer.parseInt(tempAmt) * 2;
				tv2.setText(String.valueOf(amt));
				total = total + amt;
				setTotal();
			} else {
				tv2.setText("");
				setTotal();
				total = total + 0;
			}

		}

	};
	/**
	 * Same pattern for the 1 row, where the amount equals the count.
	 */
	private TextWatcher oneWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String tempAmt = et1.getText().toString().trim();
			if (Utils.isValidString(tempAmt)) {
				// Multiplying by 1 keeps this row in the same shape as the others; "12" writes 12
				// into tv1.
				int amt = Integer.parseInt(tempAmt) * 1;
				tv1.setText(String.valueOf(amt));
				total = total + amt;
				Utils.logD("total :" + total);
				setTotal();
			} else {
				tv1.setText("");
				setTotal();
				total = total + 0;
				Utils.logD("total :" + total);
			}

		}

	};

	public class ViewHolder {
		public TextView valueTv;
		public TextView countTv;
		public TextView denominationTv;
	}

	/**
	 * Holds the image view of one row in the captured-images lists. It is attached to the row as
	 * its tag.
	 */
	public class ImageViewHolder {
		public ImageView image;
	}

	/**
	 * take camera capture path
	 */
	private Uri getCaptureImageOutputUri() {
		// Inserts an empty MediaStore image row titled with the current time in milliseconds plus
		// ".png" and returns its content URI. The camera app writes into it.
		// ContentResolver.insert can return null, and selectImage then omits EXTRA_OUTPUT.
		Utils.logD("getCaptureImageOutputUri");
		ContentResolver contentResolver = getContentResolver();
		String fileName = System.currentTimeMillis() + ".png";
		ContentValues cv = new ContentValues();
		cv.put(MediaStore.Images.Media.TITLE, fileName);
		return contentResolver.insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
	}

	/**
	 * get image rotation
	 * 
	 * @param context
	 * @param selectedImage
	 */
	private static int getRotation(Context context, Uri selectedImage) {
		// Reads the orientation of the most recently added image on external storage, using
		// DATE_ADDED descending and the first row only. It returns 0 when no row exists.
		// rotateImageIfRequired calls it only when isCam is true.
		int orientation = 0;
		ContentResolver contentResolver = context.getContentResolver();
		Cursor cursor = contentResolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {
						MediaStore.Images.ImageColumns.ORIENTATION,
						MediaStore.Images.ImageColumns.DATE_ADDED },
				null, null, MediaStore.Images.ImageColumns.DATE_ADDED
						+ " desc");
		if (cursor != null && cursor.getCount() != 0 && cursor.moveToNext()) {
			orientation = cursor.getInt(0);
		}
		cursor.close();
		return orientation;
	}

	/**
	 * encode image to base64 string
	 * 
	 * @param image
	 */
	public static String encodeTobase64(Bitmap image) {
		// Encodes as JPEG at quality 70 and returns NO_WRAP Base64, a single line without
		// newlines, ready to go into the JSON image lists. Example: a 1000-byte JPEG becomes a
		// 1336-character string.
		Bitmap immage = image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		immage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = android.util.Base64.encodeToString(b,
				android.util.Base64.NO_WRAP);
		return imageEncoded;
	}

	/**
	 * convert bitmap to base64 string
	 * 
	 * @param bitmap
	 */
	private String getBase64(Bitmap bitmap) {
		// Encodes like encodeTobase64 but at JPEG quality 100. The gallery branch of
		// onActivityResult uses it to fill the base64 field.
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		byte[] byteArray = stream.toByteArray();
		String data = android.util.Base64.encodeToString(byteArray,
				android.util.Base64.NO_WRAP);
		return data;
	}

	/**
	 * adapter for image list
	 */
	public class ImageAdapter extends ArrayAdapter<Bitmap> {
		/**
		 * Row layout resource inflated for every item. The adapter passes 0 to the superclass
		 * because getView inflates the row itself.
		 */
		private int layoutId;
		private LayoutInflater inflater;

		public ImageAdapter(Context context, int resourceId,
				List<Bitmap> objects) {
			super(context, 0, objects);
			layoutId = resourceId;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// holder will store the elements of your listview item.
			View v = inflater.inflate(layoutId, parent, false);
			ImageViewHolder holder = new ImageViewHolder();
			holder.image = (ImageView) v.findViewById(R.id.iv_image);
			holder.image.setTag(position);
			v.setTag(holder);
			Bitmap item = getItem(position);
			if (item != null) {
				holder.image.setImageBitmap(item);
			}
			holder.image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					// The tag is the position at bind time. If an item is removed, positions shift
					// and the row is rebound after notifyDataSetChanged.
					int tag = (Integer) view.getTag();
					Bitmap bitmap = getItem(tag);
					if (bitmap != null) {
						// Remembers which image the long press targets; removeImage uses it after
						// the delete dialog.
						selBitmap = bitmap;
						showPopUp();
					}
					return true;
				}
			});
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int tag = (Integer) view.getTag();
					Bitmap bitmap = getItem(tag);
					if (bitmap != null) {
						Utils.logD("adapter image");
						// Shows the tapped image full size in the popup layout until btn_ok hides
						// it again.
						imageView.setImageBitmap(bitmap);
						imageLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			return v;
		}
	}

	/**
	 * adapter for image list
	 */
	public class FakeNotesImageAdapter extends ArrayAdapter<Bitmap> {
		/**
		 * Same row handling as ImageAdapter, but for fakenotesbitmaps and selFakenotesBitmap.
		 */
		private int layoutId;
		private LayoutInflater inflater;

		public FakeNotesImageAdapter(Context context, int resourceId,
				List<Bitmap> objects) {
			super(context, 0, objects);
			layoutId = resourceId;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// holder will store the elements of your listview item.
			View v = inflater.inflate(layoutId, parent, false);
			ImageViewHolder holder = new ImageViewHolder();
			holder.image = (ImageView) v.findViewById(R.id.iv_image);
			holder.image.setTag(position);
			v.setTag(holder);
			Bitmap item = getItem(position);
			if (item != null) {
				holder.image.setImageBitmap(item);
			}
			holder.image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					int tag = (Integer) view.getTag();
					Bitmap bitmap = getItem(tag);
					if (bitmap != null) {
						// Sets the fake-note selection; removeImage takes from this list only
						// while fakenotesCb is checked.
						selFakenotesBitmap = bitmap;
						showPopUp();
					}
					return true;
				}
			});
			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int tag = (Integer) view.getTag();
					Bitmap bitmap = getItem(tag);
					if (bitmap != null) {
						// A tap shows the image in the same imageView and imageLayout popup used
						// by the notes adapter.
						imageView.setImageBitmap(bitmap);
						imageLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			return v;
		}
	}

	/**
	 * convert base64 to bitmap
	 * 
	 * @param b64Str
	 */
	private Bitmap getBitmap(String b64Str) {
		// Turns a NO_WRAP Base64 string back into a Bitmap. BitmapFactory.decodeByteArray returns
		// null when the bytes are not a decodable image.
		byte[] decodedByte = Base64.decode(b64Str, Base64.NO_WRAP);
		return BitmapFactory.decodeByteArray(decodedByte, 0,
				decodedByte.length);
	}

	/**
	 * Listener for notesCb. Checking it shows the images section; unchecking hides the section
	 * only if fakenotesCb is also unchecked.
	 */
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChkd) {
			if (isChkd) {
				imagesLayout.setVisibility(View.VISIBLE);
				checked = true;
			} else {
				imagesLayout.setVisibility(fakenotesCb.isChecked() ? View.VISIBLE : View.GONE);
				// checked copies the other box's state, so unchecking one box while the other
				// stays checked keeps images attached on collect.
				checked = fakenotesCb.isChecked();
			}
		}
	};
	/**
	 * Listener for fakenotesCb. Checking shows both image sections; unchecking always hides the
	 * fake section and leaves the notes section as notesCb dictates.
	 */
	private CompoundButton.OnCheckedChangeListener changeListenerfake = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChkd) {
			if (isChkd) {
				imagesLayout.setVisibility(View.VISIBLE);
				fakeimagesLayout.setVisibility(View.VISIBLE);
				checked = true;
			} else {
				imagesLayout.setVisibility(notesCb.isChecked() ? View.VISIBLE : View.GONE);
				fakeimagesLayout.setVisibility(View.GONE);
				checked = notesCb.isChecked();
			}
		}
	};

	/**
	 * Single click handler for add-image, collect, fake add-image and the two popup OK buttons,
	 * dispatched on the view id.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.iv_add) {
				// The limit is three images: a size of 0, 1 or 2 opens the picker, and a size of 3
				// shows the max_images toast.
				if (bitmaps.size() <= 2) {
					selectImage();
				} else {
					Utils.showToast(context, getString(R.string.max_images));
				}
			} else if (id == R.id.btn_collect) {
				// five, two and ten hold the counts typed for fake rows 1, 2 and 3. They pair with
				// denomination1, denomination2 and denomination3.
				String five = countdenominations1Et.getText().toString().trim();
				String two = countdenominations2Et.getText().toString().trim();
				String ten = countdenominations3Et.getText().toString().trim();
				String denomination1 = denomination1Et.getText().toString()
						.trim();
				String denomination2 = denomination2Et.getText().toString()
						.trim();
				String denomination3 = denomination3Et.getText().toString()
						.trim();
				// Row amounts come from the computed TextViews, so a count typed without its
				// watcher running would not be counted.
				String edt2000 = tv2000.getText().toString().trim();
				String edt500 = tv500.getText().toString().trim();
				String edt200 = tv200.getText().toString().trim();
				String edt100 = tv100.getText().toString().trim();
				String edt50 = tv50.getText().toString().trim();
				String edt20 = tv20.getText().toString().trim();
				String edt10 = tv10.getText().toString().trim();
				String edt5 = tv5.getText().toString().trim();
				String edt2 = tv2.getText().toString().trim();
				String edt1 = tv1.getText().toString().trim();
				String mobile = mobileEt.getText().toString().trim();
				// Example: 2 × 500 and 3 × 100 leave tv500 = "1000" and tv100 = "300", so
				// totalamount becomes 1300.0.
				double totalamount = 0.0;
				if (Utils.isValidString(edt2000)) {
					totalamount = totalamount + Integer.parseInt(edt2000);
				}
				if (Utils.isValidString(edt500)) {
					totalamount = totalamount + Integer.parseInt(edt500);
				}
				if (Utils.isValidString(edt200)) {
					totalamount = totalamount + Integer.parseInt(edt200);
				}
				if (Utils.isValidString(edt100)) {
					totalamount = totalamount + Integer.parseInt(edt100);
				}
				if (Utils.isValidString(edt50)) {
					totalamount = totalamount + Integer.parseInt(edt50);
				}
				if (Utils.isValidString(edt20)) {
					totalamount = totalamount + Integer.parseInt(edt20);
				}
				if (Utils.isValidString(edt10)) {
					totalamount = totalamount + Integer.parseInt(edt10);
				}
				if (Utils.isValidString(edt5)) {
					totalamount = totalamount + Integer.parseInt(edt5);
				}
				if (Utils.isValidString(edt2)) {
					totalamount = totalamount + Integer.parseInt(edt2);
				}
				if (Utils.isValidString(edt1)) {
					totalamount = totalamount + Integer.parseInt(edt1);

				}
				Utils.logD("totalamount " + totalamount);
				// A mobile number is required before any amount check in either flow.
				if (!Utils.isValidString(mobile)) {
					Utils.showSimpleAlert(
							CmsIciciDenominationsScreen.this,
							getString(R.string.valid_mobile), false, false,
							false, false, false);
				} else {

					// pgsCustData present means the flow started with customer data in the intent;
					// the else branch uses the validate-response model from Globals.
					if (pgsCustData != null) {
						// The entered total must equal amount exactly as doubles. Example:
						// odAmount "1000" and odCharges "150" give amount "1150.0", so only 1150.0
						// passes.
						if (Double.parseDouble(String.valueOf(totalamount)) != Double
								.parseDouble(amount)) {
							Utils.showSimpleAlert(
									CmsIciciDenominationsScreen.this,
									getString(R.string.amount_match), false,
									false, false, false, false);
						} else if (Double.parseDouble(String
								.valueOf(totalamount)) > 50000) {
							Utils.showSimpleAlert(
									CmsIciciDenominationsScreen.this,
									getString(R.string.less_amount), false,
									false, false, false, false);
						} else {
							CustDropWithDenominationsReq custDropWithDenominationsReq = new CustDropWithDenominationsReq();
							// The paid OD amount, OD charges and total are written into
							// pgsCustData before it is attached, so the request carries the
							// amounts being paid.
							pgsCustData.setPaidOdAmount(Double
									.parseDouble(odAmount));
							pgsCustData.setPaidOdCharges(Double
									.parseDouble(odCharges));
							pgsCustData.setTotalPaidAmount(Double
									.parseDouble(amount));

							custDropWithDenominationsReq
									.setLoanAccountNumber(tv_loan_num.getText()
											.toString());
							custDropWithDenominationsReq
									.setBcLoginId(dataSource.shardPreferences
											.getValue("USERNAME_PREF"));
							custDropWithDenominationsReq.setBcLatitude(latitude);
							custDropWithDenominationsReq
									.setBcLongitude(longitude);
							Utils.logD("superMerchId " + superMerchId);
							// superMerchId must parse as an int; it was already parsed once in
							// onCreate.
							custDropWithDenominationsReq
									.setCorporateSuperMerchantId(Integer
											.parseInt(superMerchId));
							custDropWithDenominationsReq
									.setMobileNumber(mobileEt.getText()
											.toString());
							custDropWithDenominationsReq
									.setpGSCustData(pgsCustData);
							// The drop amount equals the total paid amount set just above, which
							// is amount as a double.
							custDropWithDenominationsReq
									.setDropAmount(pgsCustData
											.getTotalPaidAmount());
							custDropWithDenominationsReq.setEmialId(emailID);
							GenericQrDenominations generic = new GenericQrDenominations();

							String edt200001 = et2000.getText().toString()
									.trim();
							String edt5001 = et500.getText().toString().trim();
							String edt2001 = et200.getText().toString().trim();
							String edt1001 = et100.getText().toString().trim();
							String edt501 = et50.getText().toString().trim();
							String edt201 = et20.getText().toString().trim();
							String edt101 = et10.getText().toString().trim();
							String edt51 = et5.getText().toString().trim();
							String edt21 = et2.getText().toString().trim();
							String edt11 = et1.getText().toString().trim();

							// Counts are taken from the raw count fields. notesType is set to 1
							// whenever at least one count is present.
							if (Utils.isValidString(edt11)) {

								generic.setDenominations1(Integer
										.parseInt(edt11));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt21)) {
								generic.setDenominations2(Integer
										.parseInt(edt21));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt51)) {

								generic.setDenominations5(Integer
										.parseInt(edt51));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt101)) {

								generic.setDenominations10(Integer
										.parseInt(edt101));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt201)) {
								generic.setDenominations20(Integer
										.parseInt(edt201));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt501)) {
								generic.setDenominations50(Integer
										.parseInt(edt501));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt1001)) {
								generic.setDenominations100(Integer
										.parseInt(edt1001));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt2001)) {
								generic.setDenominations200(Integer
										.parseInt(edt2001));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt5001)) {

								generic.setDenominations500(Integer
										.parseInt(edt5001));
								generic.setNotesType(1);
							}
							if (Utils.isValidString(edt200001)) {
								generic.setDenominations2000(Integer
										.parseInt(edt200001));
								generic.setNotesType(1);
							}
							// The total is parsed from the text that setTotal wrote, so it depends
							// on the format that getFormattedPrice2 produces.
							generic.setTotalAmount(Double
									.parseDouble(totalCountTv.getText()
											.toString()));
							custDropWithDenominationsReq
									.setGenericQrDenominations(generic);
							Utils.logD("custDropWithDenominationsReq "
									+ custDropWithDenominationsReq);
							// Hands the request to InitiateTask. Navigation happens in its
							// onPostExecute, not here.
							new InitiateTask()
									.execute(custDropWithDenominationsReq);

						}
					} else {
						// Exact double comparison with the drop amount from the validate response,
						// which setData also showed on screen.
						if (totalamount == Globals.uberCmsValidateResponseModel
								.getDropAmount()) {
							// The total-confirmation checkbox must be ticked before any notes
							// check; otherwise the total_confirm alert appears.
							if (totalCb.isChecked()) {
								// Blocks collect when notes are marked but no photo has been
								// taken.
								if (notesCb.isChecked()
										&& (notesCb.isChecked() && !Utils
												.isValidArrayList((ArrayList<?>) bitmaps))

								) {
									Utils.logD("3");
									Utils.showSimpleAlert(
											CmsIciciDenominationsScreen.this,
											getString(R.string.notes_confirm),
											false, false, false, false, false);
								} else if (fakenotesCb.isChecked()
										&& (fakenotesCb.isChecked()
												&& !Utils
														.isValidString(denomination1)
												&& !Utils
														.isValidString(denomination2)
												&& !Utils
														.isValidString(denomination3)
												&& !Utils.isValidString(five)
												&& !Utils.isValidString(two) && !Utils
													.isValidString(ten))

										&& (fakenotesCb.isChecked() && !Utils
												.isValidArrayList((ArrayList<?>) fakenotesbitmaps))) {
									Utils.logD("4");
									Utils.showSimpleAlert(
											CmsIciciDenominationsScreen.this,
											getString(R.string.fakenotes_confirm),
											false, false, false, false, false);
								} else {
									Utils.logD("collect");
									// Builds the confirmation request from the transaction and
									// reference ids held in Globals.uberCmsValidateResponseModel
									// plus the typed mobile number and counts.
									String count2000 = et2000.getText()
											.toString().trim();
									String count500 = et500.getText().toString()
											.trim();
									String count200 = et200.getText().toString()
											.trim();
									String count100 = et100.getText().toString()
											.trim();
									String count50 = et50.getText().toString()
											.trim();
									String count20 = et20.getText().toString()
											.trim();
									String count10 = et10.getText().toString()
											.trim();
									String count5 = et5.getText().toString()
											.trim();
									String count2 = et2.getText().toString()
											.trim();
									String count1 = et1.getText().toString()
											.trim();
									ReferenceConfirmationReqModel reqModel = new ReferenceConfirmationReqModel();
									UberCmsDenominationsModel uberCmsDenominationsModel = new UberCmsDenominationsModel();
									UberCmsFakeDenominationsModel uberCmsFakeDenominationsModel = new UberCmsFakeDenominationsModel();
									reqModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel
											.getFingPayTransactionId());
									reqModel.setReferenceId(Globals.uberCmsValidateResponseModel
											.getReferenceId());

									reqModel.setMobileNumber(mobile);
									// Each non-empty count fills the matching field. Example:
									// et500 "2" and et100 "3" set denominations500 = 2 and
									// denominations100 = 3, and notesType becomes 1.
									if (Utils.isValidString(count10)) {
										uberCmsDenominationsModel
												.setDenominations10(Integer
														.parseInt(count10));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count20)) {
										uberCmsDenominationsModel
												.setDenominations20(Integer
														.parseInt(count20));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count50)) {
										uberCmsDenominationsModel
												.setDenominations50(Integer
														.parseInt(count50));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count100)) {
										uberCmsDenominationsModel
												.setDenominations100(Integer
														.parseInt(count100));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count200)) {
										uberCmsDenominationsModel
												.setDenominations200(Integer
														.parseInt(count200));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count500)) {
										uberCmsDenominationsModel
												.setDenominations500(Integer
														.parseInt(count500));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count2000)) {
										uberCmsDenominationsModel
												.setDenominations2000(Integer
														.parseInt(count2000));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count5)) {
										uberCmsDenominationsModel
												.setDenominations5(Integer
														.parseInt(count5));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count2)) {
										uberCmsDenominationsModel
												.setDenominations2(Integer
														.parseInt(count2));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									if (Utils.isValidString(count1)) {
										uberCmsDenominationsModel
												.setDenominations1(Integer
														.parseInt(count1));
										uberCmsDenominationsModel
												.setNotesType(1);
									}
									Utils.logD("data :::::::::::::::::: "
											+ uberCmsDenominationsModel);
									reqModel.setDenominations(uberCmsDenominationsModel);

									// Every notes image is encoded at quality 70.
									// setMutilatedNotesList receives the same list on each pass,
									// so the model ends up holding all encoded images.
									if (checked
											&& Utils.isValidArrayList((ArrayList<Bitmap>) bitmaps)) {
										List<String> bitones = new ArrayList<String>();
										for (Bitmap bitmap : bitmaps) {
											String base64 = encodeTobase64(bitmap);
											if (Utils.isValidString(base64)) {
												bitones.add(base64);
												reqModel.setMutilatedNotesList(bitones);
											}
										}
									}
									// Fake images are attached only when the first fake row has
									// both a count and a face value. Otherwise the alert shows and
									// the return stops before any request is sent.
									if (checked
											&& Utils.isValidArrayList((ArrayList<Bitmap>) fakenotesbitmaps)) {
										List<String> fakenotes_images = new ArrayList<String>();
										for (Bitmap bitmap : fakenotesbitmaps) {
											String base64 = encodeTobase64(bitmap);
											if (Utils.isValidString(base64)) {
												fakenotes_images.add(base64);
												if (Utils
														.isValidString(five)
														&& Utils.isValidString(denomination1)) {
													if (!Utils
															.isValidString(five)
															|| !Utils
																	.isValidString(denomination1)) {
														Utils.showSimpleAlert(
																CmsIciciDenominationsScreen.this,
																getString(R.string.confirm_value_denom),
																false, false,
																false, false,
																false);
													} else {
														// The fake list and model are attached before the
														// counts are filled. The model object itself is then
														// mutated, so the later setters still reach the
														// request.
														reqModel.setFakeNotesList(fakenotes_images);
														reqModel.setFakeNotesdenominations(uberCmsFakeDenominationsModel);
														// Maps row 1's face-value text to a field. Example:
														// denomination1 "500" with count "2" sets
														// denominations500 = 2; any text outside the seven
														// listed values sets nothing.
														if (denomination1
																.equalsIgnoreCase("2000")) {
															uberCmsFakeDenominationsModel
																	.setDenominations2000(Integer
																			.valueOf(five));

														} else if (denomination1
																.equalsIgnoreCase("500")) {
															uberCmsFakeDenominationsModel
																	.setDenominations500(Integer
																			.valueOf(five));
														} else if (denomination1
																.equalsIgnoreCase("200")) {
															uberCmsFakeDenominationsModel
																	.setDenominations200(Integer
																			.valueOf(five));
														} else if (denomination1
																.equalsIgnoreCase("100")) {
															uberCmsFakeDenominationsModel
																	.setDenominations100(Integer
																			.valueOf(five));
														} else if (denomination1
																.equalsIgnoreCase("50")) {
															uberCmsFakeDenominationsModel
																	.setDenominations50(Integer
																			.valueOf(five));
														} else if (denomination1
																.equalsIgnoreCase("20")) {
															uberCmsFakeDenominationsModel
																	.setDenominations20(Integer
																			.valueOf(five));
														} else if (denomination1
																.equalsIgnoreCase("10")) {
															uberCmsFakeDenominationsModel
																	.setDenominations10(Integer
																			.valueOf(five));
														}

														// Rows 2 and 3 are skipped when their count is
														// empty. If two rows name the same face value, the
														// later row's count replaces the earlier one, so
														// 500/2 then 500/3 leaves 3.
														if (!Utils.isValidString(two)) {
															// no count entered for this denomination
														} else if (denomination2
																.equalsIgnoreCase("2000")) {
															uberCmsFakeDenominationsModel
																	.setDenominations2000(Integer
																			.valueOf(two));

														} else if (denomination2
																.equalsIgnoreCase("500")) {
															uberCmsFakeDenominationsModel
																	.setDenominations500(Integer
																			.valueOf(two));
														} else if (denomination2
																.equalsIgnoreCase("200")) {
															uberCmsFakeDenominationsModel
																	.setDenominations200(Integer
																			.valueOf(two));
														} else if (denomination2
																.equalsIgnoreCase("100")) {
															uberCmsFakeDenominationsModel
																	.setDenominations100(Integer
																			.valueOf(two));
														} else if (denomination2
																.equalsIgnoreCase("50")) {
															uberCmsFakeDenominationsModel
																	.setDenominations50(Integer
																			.valueOf(two));
														} else if (denomination2
																.equalsIgnoreCase("20")) {
															uberCmsFakeDenominationsModel
																	.setDenominations20(Integer
																			.valueOf(two));
														} else if (denomination2
																.equalsIgnoreCase("10")) {
															uberCmsFakeDenominationsModel
																	.setDenominations10(Integer
																			.valueOf(two));
														}
														if (!Utils.isValidString(ten)) {
															// no count entered for this denomination
														} else if (denomination3
																.equalsIgnoreCase("2000")) {
															uberCmsFakeDenominationsModel
																	.setDenominations2000(Integer
																			.valueOf(ten));

														} else if (denomination3
																.equalsIgnoreCase("500")) {
															uberCmsFakeDenominationsModel
																	.setDenominations500(Integer
																			.valueOf(ten));
														} else if (denomination3
																.equalsIgnoreCase("200")) {
															uberCmsFakeDenominationsModel
																	.setDenominations200(Integer
																			.valueOf(ten));
														} else if (denomination3
																.equalsIgnoreCase("100")) {
															uberCmsFakeDenominationsModel
																	.setDenominations100(Integer
																			.valueOf(ten));
														} else if (denomination3
																.equalsIgnoreCase("50")) {
															uberCmsFakeDenominationsModel
																	.setDenominations50(Integer
																			.valueOf(ten));
														} else if (denomination3
																.equalsIgnoreCase("20")) {
															uberCmsFakeDenominationsModel
																	.setDenominations20(Integer
																			.valueOf(ten));
														} else if (denomination3
																.equalsIgnoreCase("10")) {
															uberCmsFakeDenominationsModel
																	.setDenominations10(Integer
																			.valueOf(ten));
														}
													}
												} else {
													Utils.showSimpleAlert(
															CmsIciciDenominationsScreen.this,
															getString(R.string.confirm_value_denom),
															false, false,
															false, false,
															false);
													return;
												}
											}

										}
									}

									// Sends the confirmation request; on success its onPostExecute
									// opens OtpRefIdScreen.
									confirmationTask confirmationTask = new confirmationTask();
									confirmationTask.execute(reqModel);
									Utils.logD("model :" + reqModel.toString());
								}

							} else {
								Utils.logD("2");
								Utils.showSimpleAlert(
										CmsIciciDenominationsScreen.this,
										getString(R.string.total_confirm),
										false, false, false, false, false);
							}
						} else {
							Utils.logD("1");
							Utils.showSimpleAlert(
									CmsIciciDenominationsScreen.this,
									getString(R.string.amount_match), false,
									false, false, false, false);
						}
					}

				}
			} else if (id == R.id.iv_fakeadd) {
				// The same three-image limit applies, counted on fakenotesbitmaps.
				if (fakenotesbitmaps.size() <= 2) {
					selectImage();
				} else {
					Utils.showToast(context, getString(R.string.max_images));
				}
			} else if (id == R.id.btn_ok) {
				// Hides the full-size image popup opened by a tap in either adapter.
				imageLayout.setVisibility(View.GONE);
			} else if (id == R.id.btn_ok_fake) {
				fakeimageLayout.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * show image view pop dialog
	 */
	public void showPopUp() {
		// Asks for confirmation before deleting an image. The dialog cannot be cancelled by back
		// or an outside tap; the deletion itself happens in removeImage.
		Dialog dlg = new CustomDialog2(this, getString(R.string.del_image));
		dlg.setCancelable(false);
		dlg.show();
	}

	/**
	 * remove selected image from list
	 */
	public void removeImage() {
		// The list is chosen by fakenotesCb's current state, not by which adapter set the
		// selection. While it is checked, only selFakenotesBitmap can be removed.
		if (fakenotesCb.isChecked()) {
			if (selFakenotesBitmap != null) {
				// List.remove(Object) drops the first element equal to the selection. Bitmap uses
				// identity equality, so this is the exact instance that was long-pressed.
				fakenotesbitmaps.remove(selFakenotesBitmap);
				refreshfake();
				selFakenotesBitmap = null;
			}
		} else {
			if (selBitmap != null) {
				bitmaps.remove(selBitmap);
				refresh();
				selBitmap = null;
			}
		}
	}

	private void goNext() {
		// Opens Successscreen without finishing this activity.
		startActivity(new Intent(context, Successscreen.class));
	}

	private void goNextapi() {
		Utils.logD("go next");
		ReferenceConfirmationReqModel reqModel = new ReferenceConfirmationReqModel();
		reqModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel
				.getFingPayTransactionId());
		reqModel.setReferenceId(Globals.uberCmsValidateResponseModel
				.getReferenceId());
	}

	/**
	 * Redraws the notes list after a change to bitmaps and shows the long-press hint only while
	 * that list has items.
	 */
	private void refresh() {
		Utils.logD("referesh ");
		if (imageAdapter != null) {
			imageAdapter.notifyDataSetChanged();
		}
		if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
			Utils.logD(" refresh array valid");
			longClickTv.setVisibility(View.VISIBLE);
		} else {
			longClickTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Counterpart of refresh for fakenotesbitmaps and its hint text.
	 */
	private void refreshfake() {
		Utils.logD("referesh fake");
		if (imageAdapterfakenotes != null) {
			imageAdapterfakenotes.notifyDataSetChanged();
		}
		if (Utils.isValidArrayList((ArrayList<?>) fakenotesbitmaps)) {
			Utils.logD("fake refresh array valid");
			fakelongClickTv.setVisibility(View.VISIBLE);
		} else {
			fakelongClickTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Fills the header from the source that onCreate found. The pgsCustData path must run after
	 * odAmount and odCharges are read, because it parses both.
	 */
	private void setData() {
		Utils.logD("set data");
		if (getIntent().hasExtra("IS_FROM_TATA_CAPITAL")) {
			if (pgsCustData != null) {
				String cName = pgsCustData.getCustomerName();
				if (Utils.isValidString(cName)) {
					clientNameTv.setText(cName);
				}
				// Example: odCharges "150" and odAmount "1000" give "1150.0", which is stored
				// unformatted in amount for the exact match on collect and then formatted for
				// display.
				String amt = String.valueOf(Double.parseDouble(odCharges)
						+ Double.parseDouble(odAmount));
				amount = amt;
				amt = Utils.getFormattedPrice(Double.parseDouble(amt));
				if (Utils.isValidString(amt)) {
					totalAmtTv.setText(amt);
				}
			}
		} else {
			if (Globals.uberCmsValidateResponseModel != null) {
				String cName = Globals.uberCmsValidateResponseModel.getName();
				Utils.logD("name :" + cName);
				if (Utils.isValidString(cName)) {
					clientNameTv.setText(cName);
				}
				// On the validate-response path the drop amount is shown as String.valueOf of the
				// raw value, without price formatting.
				String amt = String
						.valueOf(Globals.uberCmsValidateResponseModel
								.getDropAmount());
				Utils.logD("amount :" + amt);
				if (Utils.isValidString(amt)) {
					totalAmtTv.setText(amt);
				}
				String mobile = Globals.uberCmsValidateResponseModel
						.getMobileNumber();
				Utils.logD("mobile :" + mobile);
				if (Utils.isValidString(mobile)) {
					// Prefills the mobile number field; the user can still edit it before collect.
					mobileEt.setText(mobile);
				}
			}
		}
	}

	/**
	 * Rebuilds the total from the row amount views on every call, so it stays correct when a count
	 * is edited or cleared. Example: tv2000 "2000" and tv50 "150" sum to 2150, which is shown
	 * through getFormattedPrice2.
	 */
	private void setTotal() {
		Utils.logD("set total");
		String twthou, fivehun, twohun, hundred, fifty, twen, ten, five, two, one, tot;
		int tot2 = 0;
		twthou = tv2000.getText().toString().trim();
		fivehun = tv500.getText().toString().trim();
		twohun = tv200.getText().toString().trim();
		hundred = tv100.getText().toString().trim();
		fifty = tv50.getText().toString().trim();
		twen = tv20.getText().toString().trim();
		ten = tv10.getText().toString().trim();
		five = tv5.getText().toString().trim();
		two = tv2.getText().toString().trim();
		one = tv1.getText().toString().trim();
		if (Utils.isValidString(twthou)) {
			tot2 = tot2 + Integer.parseInt(twthou);
		}
		if (Utils.isValidString(fivehun)) {
			tot2 = tot2 + Integer.parseInt(fivehun);
		}
		if (Utils.isValidString(twohun)) {
			tot2 = tot2 + Integer.parseInt(twohun);
		}
		if (Utils.isValidString(hundred)) {
			tot2 = tot2 + Integer.parseInt(hundred);
		}
		if (Utils.isValidString(fifty)) {
			tot2 = tot2 + Integer.parseInt(fifty);
		}
		if (Utils.isValidString(twen)) {
			tot2 = tot2 + Integer.parseInt(twen);
		}
		if (Utils.isValidString(ten)) {
			tot2 = tot2 + Integer.parseInt(ten);
		}
		if (Utils.isValidString(five)) {
			tot2 = tot2 + Integer.parseInt(five);
		}
		if (Utils.isValidString(two)) {
			tot2 = tot2 + Integer.parseInt(two);
		}
		if (Utils.isValidString(one)) {
			tot2 = tot2 + Integer.parseInt(one);
		}
		Utils.logD(" td2--------------" + two);
		Utils.logD("total test :" + tot2);

		tot = String.valueOf(tot2);
		Utils.logD("total amount :" + tot);
		// A zero sum is shown as the literal "0" rather than being passed to the formatter.
		if (tot2 != 0) {
			tot = Utils.getFormattedPrice2(tot2);
			totalCountTv.setText(tot);
		} else {
			totalCountTv.setText("0");
		}
	}

	/**
	 * Posts the customer drop request built on the pgsCustData path. On success it keeps the
	 * server's echoed request and its transaction id in Globals for the next screen.
	 */
	class InitiateTask extends
			AsyncTask<CustDropWithDenominationsReq, Object, Object> {
		@Override
		protected Object doInBackground(CustDropWithDenominationsReq... params) {
			try {
				// Uses the plain post without the device and merchant ids, unlike
				// confirmationTask.
				String url = FingPayUtils.getTatacapitalInitiatePayment();
				CustDropWithDenominationsReq custDropWithDenominationsReq = params[0];
				if (Utils.isValidString(url)
						&& custDropWithDenominationsReq != null) {
					String req = gson.toJson(custDropWithDenominationsReq);
					if (Utils.isValidString(req)) {
						InputStream resp = HttpRequest.postData(url, req,
								context);
						if (resp != null) {
							TataCapitalResponse response = Utils
									.parseResponse(resp,
											TataCapitalResponse.class);
							if (response != null) {
								Utils.logD(response.toString());
								if (response.isStatus()) {
									// The returned data replaces
									// Globals.custDropWithDenominationsReq, and its transaction id
									// is copied to Globals.fingpayTransactionId.
									Globals.custDropWithDenominationsReq = response
											.getData();
									Globals.fingpayTransactionId = Globals.custDropWithDenominationsReq
											.getFingpayTxnId();
								} else {
									Globals.lastErrMsg = response.getMessage();
								}
							} else {
								Globals.lastErrMsg = getString(R.string.response_null);
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception keeps any message already set and otherwise stores its own text for
				// the error dialog.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			// Navigation needs both no pending error and a stored response. The OTP request is
			// built from the edited mobile number, the stored transaction id and the paid total.
			if (showErrorDialog()) {
				if (Globals.custDropWithDenominationsReq != null) {
					TataInitPaymentReqModel tataInitPaymentReqModel = new TataInitPaymentReqModel();
					tataInitPaymentReqModel.setMobileNumber(mobileEt.getText()
							.toString());
					tataInitPaymentReqModel
							.setFingpayTxnId(Globals.fingpayTransactionId);
					tataInitPaymentReqModel
							.setBcLoginId(dataSource.shardPreferences
									.getValue("USERNAME_PREF"));
					tataInitPaymentReqModel
							.setCorporateSuperMerchantId(Globals.selectedCorporate);
					tataInitPaymentReqModel
							.setDropAmount(Globals.custDropWithDenominationsReq
									.getpGSCustData().getTotalPaidAmount());
					Intent intent = new Intent(context,
							CmsTataOtpScreen.class);
					// FLAG_ACTIVITY_FORWARD_RESULT passes this activity's caller on to the OTP
					// screen, so its result goes back to that caller after finish.
					intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					intent.putExtra("IMEI", imei);
					intent.putExtra("IS_FROM_TATA_CAPITAL", getIntent()
							.getBooleanExtra("IS_FROM_TATA_CAPITAL",
									false));
					intent.putExtra("MOBILE", mobileEt.getText()
							.toString());
					intent.putExtra("postmodel", tataInitPaymentReqModel);
					intent.putExtra("SUPER_MERCHANTID", superMerchId);

					startActivity(intent);
					finish();
				}
			}
			Utils.dismissProgressDialog();
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			Globals.lastErrMsg = "";
			try {
				Utils.dismissProgressDialog();
				Utils.getProgressDialog(context);
			} catch (Exception e) {
				Utils.logE(e.toString());
			}
		}
	}

	/**
	 * Returns false and shows a non-cancelable error dialog when Globals.lastErrMsg is non-empty,
	 * and true when it is empty. The message is cleared before the dialog shows, so the next check
	 * starts clean.
	 */
	private boolean showErrorDialog() {
		if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
			if (isLogout) {
				// isLogout is reset to false whenever an error is shown. Both branches build the
				// dialog with the same arguments.
				isLogout = false;
				errDlg = new CustomDialog(this, Globals.lastErrMsg, true,
						false, false, true, false, false);
			} else {
				errDlg = new CustomDialog(this, Globals.lastErrMsg, true,
						false, false, true, false, false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			return false;
		}
		return true;
	}

	/**
	 * return the failure message to the caller and close the screen
	 */
	public void closeError(String msg) {
		// TRANS_STATUS is false in both cases. A non-empty message returns RESULT_OK with it, and
		// an empty or null message returns RESULT_CANCELED.
		Utils.logD("closeError");
		Intent intent = new Intent();
		intent.putExtra("TRANS_STATUS", false);
		Utils.logD("TRANS_STATUS : false");
		intent.putExtra("MESSAGE", msg);
		Utils.logD("MESSAGE : " + msg);
		if (Utils.isValidString(msg)) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			setResult(Activity.RESULT_CANCELED, intent);
		}
		finish();
		return;
	}

	/**
	 * get response on activities
	 */
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		Utils.logD("on activity");
		super.onActivityResult(reqCode, resCode, data);
		// A cancelled camera or picker leaves the lists untouched.
		if (resCode != RESULT_CANCELED) {
			// request code 0: camera capture
			if (reqCode == 0) {
				// The camera result is read back from imageUri, which selectImage stored before
				// launching. The returned Intent is not used on this path.
				if (resCode == RESULT_OK && imageUri != null) {
					imagePath = imageUri.toString();
					try {
						Bitmap image = BitmapScalingUtil.bitmapFromUri(context,
								Uri.parse(imagePath));
						if (image != null) {
							// rotate image after capture
							int width = image.getWidth();
							int height = image.getHeight();
							Matrix matrix = new Matrix();
							// Landscape bitmaps are turned 90 degrees; portrait ones are copied
							// with an identity matrix. Example: a 4000x3000 capture comes out
							// 3000x4000.
							if (width > height) {
								matrix.postRotate(90);
							}
							image = Bitmap.createBitmap(image, 0, 0, width,
									height, matrix, true);
							// The target list follows fakenotesCb at the moment the result
							// arrives, so photos go to the fake list while that box is checked.
							if (fakenotesCb.isChecked()) {
								Utils.logD("refreshfake call");
								fakenotesbitmaps.add(image);
								refreshfake();
							} else {
								Utils.logD("refresh call");
								bitmaps.add(image);
								refresh();
							}
						}
					} catch (IOException e) {
						Utils.logE(e);
					}
				}
			} else if (reqCode == 1) {
				// request code 1: gallery pick
				if (resCode == RESULT_OK) {
					if (data != null) {
						Uri selectedImageUri = data.getData();
						// The DATA column gives a file path that BitmapFactory.decodeFile can
						// read; the ORIENTATION query supplies the rotation to undo.
						String[] projection = { MediaStore.MediaColumns.DATA };
						if (selectedImageUri != null) {
							Cursor cursor = getContentResolver().query(
									selectedImageUri, projection, null, null,
									null);
							if (cursor != null) {
								cursor.moveToFirst();
								// rotate image
								int rotate = 0;
								Cursor imageOrientationcursor = null;
								imageOrientationcursor = getContentResolver()
										.query(selectedImageUri,
												new String[] { MediaStore.Images.ImageColumns.ORIENTATION },
												null,
												null,
												MediaStore.Images.ImageColumns.DATE_ADDED
														+ " desc");
								// Without an orientation row, rotate stays 0 and
								// rotateImageIfRequired returns the bitmap unchanged.
								if (imageOrientationcursor != null
										&& imageOrientationcursor.getCount() != 0
										&& imageOrientationcursor.moveToNext()) {
									rotate = imageOrientationcursor
											.getInt(0);
									Utils.logD("Rot : " + rotate);
								}
								imagePath = selectedImageUri.getPath();

								int columnIndex = cursor
										.getColumnIndex(projection[0]);
								String imgPath = cursor.getString(columnIndex);
								Bitmap bmp = BitmapFactory
										.decodeFile(imgPath);
								if (bmp != null) {
									// isCam is false here, so the orientation read above is used
									// instead of getRotation. The bitmap returned may be a new
									// object, with the old one recycled.
									bmp = rotateImageIfRequired(bmp,
											selectedImageUri, rotate, false);
									base64 = getBase64(bmp);
									if (bmp != null) {
										int width = bmp.getWidth();
										int height = bmp.getHeight();
										Matrix matrix = new Matrix();
										// A landscape result after orientation correction is also
										// turned 90 degrees, as on the camera path.
										if (width > height) {
											matrix.postRotate(90);
										}
										bmp = Bitmap.createBitmap(bmp, 0, 0,
												width, height, matrix, true);
										if (fakenotesCb.isChecked()) {
											Utils.logD("refreshfake call");
											refreshfake();
											fakenotesbitmaps.add(bmp);
										} else {
											Utils.logD("refresh call");
											refresh();
											bitmaps.add(bmp);
										}
									}
								}

								// The path cursor is closed here.
								cursor.close();
								if (Utils.isValidString(base64)) {
									Utils.logD("base " + base64);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * rotate image if needed
	 * 
	 * @param img
	 * @param selectedImage
	 * @param orientation
	 */
	private Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage,
			int orientation, boolean isCam) {
		// For camera images the orientation is looked up again through getRotation, replacing the
		// value passed in.
		if (isCam) {
			orientation = getRotation(context, selectedImage);
		}
		Utils.logD("Rotation : " + orientation);
		// Example: orientation 90 on a 3000x4000 bitmap gives a 4000x3000 rotated copy.
		if (orientation != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
					img.getHeight(), matrix, true);
			// The source bitmap is recycled after rotation, so callers must use only the returned
			// bitmap.
			img.recycle();
			return rotatedImg;
		} else {
			return img;
		}
	}

	/**
	 * show select image dialog
	 */
	private void selectImage() {
		Utils.logD("selimage");
		// The dialog offers a single item, so a tap arrives as position 0.
		final CharSequence[] items = { getString(R.string.take_picture) };
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int position) {
				Intent intent;
				if (position == 0) {
					intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// Need to add below line to handle portrait and landscape
					// image
					intent.putExtra("android.intent.extra.screenOrientation", 0);
					// Let the camera write into a new MediaStore entry
					Uri cameraImageUri = getCaptureImageOutputUri();
					// imageUri is stored before launch because onActivityResult reads the camera
					// result from it.
					imageUri = cameraImageUri;
					if (cameraImageUri != null) {
						intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
					}
					Utils.logD("image");
					// Request code 0 matches the camera branch in onActivityResult.
					startActivityForResult(intent, 0);
				} else {
					intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					Utils.logD("pick");
					// Request code 1 matches the gallery branch in onActivityResult.
					startActivityForResult(intent, 1);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_icici_denominations_screen);
		// Sets the static context before anything that uses it, starting with the version lookup
		// below.
		context = this;
		dataSource = new DataSource(this);
		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText("Cash Pickup Portal");
		versionTv = (TextView) findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}
		clientNameTv = (TextView) findViewById(R.id.tv_client_name);
		totalAmtTv = (TextView) findViewById(R.id.tv_total_amount);
		total_amount_txt = (TextView) findViewById(R.id.total_amount_txt);
		total_amount_txt_colon = (TextView) findViewById(R.id.total_amount_txt_colon);
		listView = (NonScrollableListView) findViewById(R.id.lv_denominations);
		totalCb = (CheckBox) findViewById(R.id.cb_total);
		notesCb = (CheckBox) findViewById(R.id.cb_notes);
		notesCb.setOnCheckedChangeListener(changeListener);
		fakenotesCb = (CheckBox) findViewById(R.id.cb_fakenotes);
		fakenotesCb.setOnCheckedChangeListener(changeListenerfake);
		imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
		fakeimagesLayout = (LinearLayout) findViewById(R.id.layout_fakeimages);
		longClickTv = (TextView) findViewById(R.id.tv_long_click);
		fakelongClickTv = (TextView) findViewById(R.id.tv_long_click_fake);
		addIv = (ImageView) findViewById(R.id.iv_add);
		addIv.setOnClickListener(listener);
		fakeaddIv = (ImageView) findViewById(R.id.iv_fakeadd);
		fakeaddIv.setOnClickListener(listener);
		capImagesLv = (ListView) findViewById(R.id.lv_cap_images);
		fakecapImagesLv = (ListView) findViewById(R.id.lv_cap_fakeimages);
		// The adapters wrap the same list instances that onActivityResult and removeImage change,
		// so refresh and refreshfake only need to notify them.
		imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
		capImagesLv.setAdapter(imageAdapter);
		imageAdapterfakenotes = new FakeNotesImageAdapter(context,
				R.layout.image_child, fakenotesbitmaps);
		fakecapImagesLv.setAdapter(imageAdapterfakenotes);

		collectBtn = (Button) findViewById(R.id.btn_collect);
		collectBtn.setOnClickListener(listener);
		imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
		blurView = findViewById(R.id.view_blur_image);
		// The blur view consumes every touch so the screen underneath cannot be used while the
		// image popup is shown.
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		fakeimageLayout = (RelativeLayout) findViewById(R.id.layout_fakeimage_popup);
		// blurView is reassigned to the fake popup's blur view; the listener set above stays on
		// the first view.
		blurView = findViewById(R.id.view_blur_image_fake);
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		et2000 = (EditText) findViewById(R.id.et_twothousand);
		et2000.addTextChangedListener(Twothousandwatcher);
		et500 = (EditText) findViewById(R.id.et_fivehundred);
		et500.addTextChangedListener(fivehundredWatcher);
		et200 = (EditText) findViewById(R.id.et_twohundred);
		et200.addTextChangedListener(twohundredWatcher);
		et100 = (EditText) findViewById(R.id.et_hundred);
		et100.addTextChangedListener(hundredWatcher);
		et50 = (EditText) findViewById(R.id.et_fifty);
		et50.addTextChangedListener(fiftyWatcher);
		et20 = (EditText) findViewById(R.id.et_twenty);
		et20.addTextChangedListener(twentyWatcher);
		et10 = (EditText) findViewById(R.id.et_ten);
		et10.addTextChangedListener(tenWatcher);
		et5 = (EditText) findViewById(R.id.et_five);
		et5.addTextChangedListener(fiveWatcher);
		et2 = (EditText) findViewById(R.id.et_two);
		et2.addTextChangedListener(twoWatcher);
		et1 = (EditText) findViewById(R.id.et_one);
		et1.addTextChangedListener(oneWatcher);

		tv2000 = (TextView) findViewById(R.id.tv2000);
		tv500 = (TextView) findViewById(R.id.tv_500);
		tv200 = (TextView) findViewById(R.id.tv200);
		tv100 = (TextView) findViewById(R.id.tv100);
		tv50 = (TextView) findViewById(R.id.tv50);
		tv20 = (TextView) findViewById(R.id.tv20);
		tv10 = (TextView) findViewById(R.id.tv10);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv1 = (TextView) findViewById(R.id.tv1);

		tv_loan_num = (TextView) findViewById(R.id.tv_loan_num);

		denomination1Et = (EditText) findViewById(R.id.et_fakedenomination);
		denomination2Et = (EditText) findViewById(R.id.et_fakedenomination2);
		denomination3Et = (EditText) findViewById(R.id.et_fakedenomination3);

		countdenominations1Et = (EditText) findViewById(R.id.fake_count1);
		countdenominations2Et = (EditText) findViewById(R.id.fake_count2);
		countdenominations3Et = (EditText) findViewById(R.id.fake_count3);

		totalCountTv = (TextView) findViewById(R.id.tv_total_count);
		imageView = (ImageView) findViewById(R.id.iv_image_view);
		okBtn = (Button) findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(listener);
		fakeimageView = (ImageView) findViewById(R.id.iv_image_view_fake);
		fakeokBtn = (Button) findViewById(R.id.btn_ok_fake);
		fakeokBtn.setOnClickListener(listener);
		mobileEt = (EditText) findViewById(R.id.et_mobile);

		Intent intent = getIntent();
		if (intent != null) {
			merchantid = intent.getStringExtra("MERCHANT_ID");
			Utils.logD("merchant id:" + merchantid);
			imei = intent.getStringExtra("IMEI");
			superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
			Utils.logD("superMerchId id:" + superMerchId);
			// superMerchId must be present and numeric, because parseInt throws otherwise. This
			// one id switches the title; every other id keeps the default.
			if (Integer.parseInt(superMerchId) == 1099)
				screenTv.setText("Loan Partner");
			else
				screenTv.setText("Cash Pickup Portal");

			// The presence of this extra selects the pgsCustData flow. Its extras supply the loan
			// data, contact details and location, and the fake-notes option is hidden on this
			// path.
			if (intent.hasExtra("IS_FROM_TATA_CAPITAL")) {
				pgsCustData = (PGSCustData) intent
						.getSerializableExtra("TATA_CAPITAL_MODEL");
				odAmount = intent.getStringExtra("OD_AMOUNT");
				odCharges = intent.getStringExtra("OD_CHARGES");
				emailID = intent.getStringExtra("EMAIL_ID");
				tv_loan_num.setText(intent
						.getStringExtra("LOAN_ACC_NUM"));
				mobileEt.setText(intent
						.getStringExtra("MOBILE_NUMBER"));
				// Missing coordinates default to 0.0 and are sent as such in the initiate request.
				latitude = intent.getDoubleExtra("LATITUDE", 0.0);
				longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
				fakenotesCb.setVisibility(View.GONE);
			}
		}
		// Runs last so that pgsCustData, odAmount and odCharges from the extras are already set
		// when the header is filled.
		setData();
	}

}
