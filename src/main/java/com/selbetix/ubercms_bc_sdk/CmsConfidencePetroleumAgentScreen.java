/*
 * Shows a cash-collection summary for one stop, taken from the shared Globals: stop id, client
 * name, total amount and a note-by-note breakdown. The agent enters a 10-digit mobile number,
 * ticks the confirmation boxes and can attach up to three photos through CameraActivity. On
 * Collect, the click listener builds a new post model from Globals.qrInfo, Globals.qrResponse, the
 * merchant login and the model passed in the "postmodel" extra. QrPostTask sends that model and
 * then the base64 photos when the notes box is ticked. Errors reach the UI through
 * Globals.lastErrMsg and isLogout, which showErrorDialog turns into a dialog; if there is no
 * error, goNext opens CmsSuccessScreen.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.IciciQrInfoPostModel;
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

public class CmsConfidencePetroleumAgentScreen extends Activity {

	private Context context;
	private TextView screenTv, versionTv, stopIdTv, clientNameTv, totalAmtTv,
			longClickTv;
	private EditText mobileEt;
	private NonScrollableListView listView;
	private CheckBox totalCb, notesCb;
	private LinearLayout imagesLayout;
	private ImageView addIv, imageView;
	private ListView capImagesLv;
	/**
	 * Backs ImageAdapter directly, so adding or removing items here only needs refresh() to update
	 * the list. onActivityResult adds photos, removeImage deletes them and QrPostTask encodes
	 * them.
	 */
	private List<Bitmap> bitmaps = new ArrayList<>();
	/**
	 * Holds the bitmap picked by a long press while the delete confirmation is open; removeImage
	 * consumes it and resets it to null.
	 */
	private Bitmap selBitmap = null;
	private Button collectBtn, okBtn;
	private RelativeLayout imageLayout;
	private View blurView;
	private List<DenominationData> denominationList = new ArrayList<>();
	private Gson gson = new Gson();
	private CustomDialogRnfi errDlg;
	private DataSource dataSource;
	/**
	 * Set in the background thread when a response carries status code 10006 or 10018.
	 * showErrorDialog reads it and resets it.
	 */
	private boolean isLogout = false;
	/**
	 * Parsed in onCreate from the incoming extra, which supplies the FingPay transaction id and
	 * status id. The Collect handler then replaces it with the model actually posted, so goNext
	 * forwards that one.
	 */
	private IciciQrPostModel iciciQrPostModel;
	/**
	 * HTML escaping is off so characters such as '=' in the base64 padding are written literally
	 * rather than as unicode escapes.
	 */
	private Gson imageGson = new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * Mirrors the notes checkbox and decides in QrPostTask whether photos are uploaded.
	 */
	private boolean checked = false;
	private MyAdapter adapter;
	public static final int REQUEST_CAMERA = 1;
	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_icici_agent_screen);
		context = this;
		dataSource = new DataSource(CmsConfidencePetroleumAgentScreen.this);
		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.confidence_petroleum));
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
		imageAdapter = new ImageAdapter(context, R.layout.image_child, bitmaps);
		capImagesLv.setAdapter(imageAdapter);
		collectBtn = (Button) findViewById(R.id.btn_collect);
		collectBtn.setOnClickListener(listener);
		imageLayout = (RelativeLayout) findViewById(R.id.layout_image_popup);
		blurView = findViewById(R.id.view_blur_image);
		// swallow touches behind the image popup
		blurView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
				return true;
			}
		});

		imageView = (ImageView) findViewById(R.id.iv_image_view);
		okBtn = (Button) findViewById(R.id.btn_ok);
		okBtn.setOnClickListener(listener);

		// Must run after the views above are looked up, because it writes into stopIdTv,
		// clientNameTv, totalAmtTv and listView.
		setData();

		// Gson yields null for a missing extra; the Collect handler reads this model's transaction
		// and status ids later.
		iciciQrPostModel = new Gson().fromJson(
				getIntent().getStringExtra("postmodel"),
				IciciQrPostModel.class);

		Utils.logD("fp agent screen :" + iciciQrPostModel);

	}

	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton paramCompoundButton,
				boolean paramBoolean) {
			// Showing the photo section and setting checked go together. Unticking hides the
			// section, but the captured bitmaps are kept.
			if (paramBoolean) {
				imagesLayout.setVisibility(View.VISIBLE);
				checked = true;
			} else {
				imagesLayout.setVisibility(View.GONE);
				checked = false;
			}

		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int vId = v.getId();
			if (vId == R.id.iv_add) {
				// The camera opens only while 0, 1 or 2 images are held, so at most three can be
				// captured.
				if (bitmaps.size() <= 2) {
					takePicture();
				} else {
					Utils.showToast(context, getString(R.string.max_images));
				}
			} else if (vId == R.id.btn_collect) {
				String mobile = mobileEt.getText().toString().trim();
				// Checks run in order (mobile, total box, notes photos), and each failure shows
				// its own alert. For example, "98765 43210" fails because its trimmed length is
				// 11.
				if (Utils.isValidString(mobile) && mobile.length() == 10) {
					if (totalCb.isChecked()) {
						// Photos are required only when the notes box is ticked: notes ticked with
						// an empty list shows the notes alert, and notes unticked passes even with
						// no photos.
						if (!notesCb.isChecked()
								|| (notesCb.isChecked() && Utils
										.isValidArrayList((ArrayList<?>) bitmaps))) {
							Utils.dismissKeyboard(mobileEt);
							IciciQrPostModel fPostModel = new IciciQrPostModel();
							fPostModel.setQrInfo(Globals.qrInfo);

							// Location and the first status id come from the QR response data;
							// when that data is null, nothing is posted and no alert is shown.
							IciciQrPostModel qrModel = Globals.qrResponse.getData();
							if (qrModel != null) {
								Globals.selectedCorporate = 443;
								fPostModel.setBcLatitude(qrModel
										.getBcLatitude());
								fPostModel.setBcLongitude(qrModel
										.getBcLongitude());
								MerchantLoginData merchantLoginData = Globals.merchantLoginData;
								if (merchantLoginData != null) {
									Integer merchantId = merchantLoginData
											.getMerchantId();
									if (merchantId != null) {
										fPostModel.setBcId(merchantId);
									}
								}

								// The login id is read from the preferences stored under the
								// USERNAME_PREF key.
								fPostModel.setBcLoginId(dataSource.shardPreferences
										.getValue("USERNAME_PREF"));
								fPostModel
										.setCorporateId(443);
								fPostModel.setImei(Utils.getImei(context));
								fPostModel.setMobileNumber(mobile);
								fPostModel.setStatusId(qrModel.getStatusId());
								if (iciciQrPostModel
										.getFingPayTransactionId() != null) {
									fPostModel
											.setFingPayTransactionId(iciciQrPostModel
													.getFingPayTransactionId());
								}
								// Set last, so the incoming model's status id replaces the one
								// copied from the QR response at the line above.
								fPostModel
										.setStatusId(iciciQrPostModel.getStatusId());
								fPostModel
										.setQrInfo(Globals.qrInfo);
								iciciQrPostModel = fPostModel;
								new QrPostTask().execute(fPostModel);

							}
						} else {

							Utils.showSimpleAlert(
									CmsConfidencePetroleumAgentScreen.this,
									getString(R.string.notes_confirm));
						}
					} else {
						Utils.showSimpleAlert(
								CmsConfidencePetroleumAgentScreen.this,
								getString(R.string.total_confirm));
					}
				} else {
					Utils.showSimpleAlert(
							CmsConfidencePetroleumAgentScreen.this,
							getString(R.string.valid_mobile));
				}
			} else if (vId == R.id.btn_ok) {
				imageLayout.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Compresses to JPEG at quality 70. NO_WRAP keeps the base64 on one line with no newline
	 * characters, so it fits inside a JSON string.
	 */
	public static String encodeTobase64(Bitmap image) {
		Bitmap immagex = image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		immagex.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.NO_WRAP);

		return imageEncoded;
	}

	PaymentResponse trResponse;

	/**
	 * Posts the confirmation model, then the photos if any. Results are passed back only through
	 * Globals and isLogout; the returned String is always null.
	 */
	class QrPostTask extends AsyncTask<IciciQrPostModel, Object, String> {

		@Override
		protected void onPreExecute() {
			// Any open progress dialog is closed before a new one is shown. Clearing lastErrMsg
			// makes sure onPostExecute sees only this run's errors.
			Utils.dismissProgressDialog();
			Globals.lastErrMsg = "";
			Utils.getProgressDialog(context);
		}

		@Override
		protected String doInBackground(IciciQrPostModel... params) {
			try {
				String url = FingPayUtils.getIciciQrConfirmUrl();
				String json = "";
				IciciQrPostModel fPostModel = params[0];

				// If the URL is invalid or the model is null, json stays empty and nothing is
				// posted. A null input stream also records no message, so onPostExecute then goes
				// on to goNext.
				if (Utils.isValidString(url) && fPostModel != null) {
					json = gson.toJson(fPostModel);
				}

				if (Utils.isValidString(json)) {

					Utils.logD(json);
					InputStream is = HttpRequest.postData(url, json, context);
					if (is != null) {
						PaymentResponse qrResponse = Utils
								.parseResponse(is, PaymentResponse.class);
						if (qrResponse != null) {
							Utils.logD(qrResponse.toString());
							long code = qrResponse.getStatusCode();
							// These two status codes mark a forced logout. They are flagged for
							// the dialog instead of being treated as an ordinary failure.
							boolean haveToLogout = (code == 10006L)
									|| (code == 10018L);
							if (haveToLogout) {
								isLogout = true;
								Globals.lastErrMsg = qrResponse.getMessage();
							} else {
								// A successful payment response is stored globally before the
								// photo upload. If the upload then fails, its message still stops
								// goNext from running.
								if (qrResponse.isStatus()) {
									Globals.paymentResponse = qrResponse;
									if (checked
											&& Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
										String imgUrl = FingPayUtils
												.getIciciPostImagesUrl();

										IciciImagesModel model = new IciciImagesModel();
										model.setStatusId(fPostModel.getStatusId());
										List<String> encodedImages = new ArrayList<String>();
										// An image whose encoding comes back empty is skipped, so
										// the posted list can be shorter than bitmaps.
										for (Bitmap b : bitmaps) {
											String encodedImage = encodeTobase64(b);
											if(Utils.isValidString(encodedImage))
												encodedImages.add(encodedImage);
										}
										model.setImages(encodedImages);

										String postJson = imageGson.toJson(model
												);

										if (Utils.isValidString(postJson)) {
											InputStream imgInputStream = HttpRequest
													.postData(imgUrl, postJson,
															context);

											if (imgInputStream != null) {
												GeneralResponse imgResponse = Utils
														.parseResponse(
																imgInputStream,
																GeneralResponse.class);

												if (imgResponse != null) {
													Utils.logD(imgResponse
															.toString());
													if (!imgResponse.isStatus()) {
														long imageCode = qrResponse
																.getStatusCode();
														haveToLogout = (imageCode == 10006L)
																|| (imageCode == 10018L);
														if (haveToLogout) {
															isLogout = true;
															Globals.lastErrMsg = imgResponse
																	.getMessage();
														} else {
															Globals.lastErrMsg = imgResponse
																	.getMessage();
														}
													}
												}
											}
										}
									}
								} else {
									Globals.lastErrMsg = qrResponse
											.getMessage();
								}
							}
						} else {
							Globals.lastErrMsg = getString(R.string.response_null);
						}
					}
				}
			} catch (Exception e) {
				// A message already recorded before the exception is kept; the exception text is
				// used only when none exists.
				if (!Utils.isValidString(Globals.lastErrMsg)) {
					Globals.lastErrMsg = e.toString();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Moves on only when showErrorDialog found no pending message; otherwise the dialog
			// stays up and the user remains on this screen.
			if (showErrorDialog()) {
				Utils.dismissProgressDialog();
				goNext();
			}
			super.onPostExecute(result);
		}

	}

	/**
	 * Passes the trimmed mobile and the posted model as JSON. FORWARD_RESULT hands any result on
	 * to this screen's caller, and finish() removes this screen from the back stack.
	 */
	private void goNext() {
		Intent intent = new Intent(context, CmsSuccessScreen.class);
		intent.putExtra("mobile", mobileEt.getText().toString().trim());
		intent.putExtra("postmodel", new Gson().toJson(iciciQrPostModel));
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}

	/**
	 * The long-press hint appears only when at least one photo exists, for example after the first
	 * capture and not after the last deletion.
	 */
	private void refresh() {
		if (imageAdapter != null) {
			imageAdapter.notifyDataSetChanged();
		}
		if (Utils.isValidArrayList((ArrayList<?>) bitmaps)) {
			longClickTv.setVisibility(View.VISIBLE);
		} else {
			longClickTv.setVisibility(View.GONE);
		}
	}

	public class ImageViewHolder {

		public ImageView image;
	}

	/**
	 * Inflates a new row on every call without reusing paramView. Each image is tagged with its
	 * position so the listeners can find their bitmap. A long press selects the image for
	 * deletion; a tap shows it in the full-screen popup, which the OK button closes.
	 */
	public class ImageAdapter extends ArrayAdapter<Bitmap> {

		private int layoutId;
		private LayoutInflater inflater;

		public ImageAdapter(Context context, int layoutId,
				List<Bitmap> data) {
			super(context, 0, data);
			this.layoutId = layoutId;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View paramView,
				ViewGroup paramViewGroup) {

			View row = inflater.inflate(layoutId, paramViewGroup, false);

			ImageViewHolder holder = new ImageViewHolder();
			holder.image = (ImageView) row.findViewById(R.id.iv_image);
			holder.image.setTag(Integer.valueOf(position));
			row.setTag(holder);

			Bitmap data = getItem(position);
			if (data != null) {
				holder.image.setImageBitmap(data);
			}

			holder.image.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View paramView) {
					// The position comes from the tag at click time, and getItem reads the live
					// list.
					int index = ((Integer) paramView.getTag()).intValue();
					Bitmap bitmap = getItem(index);
					if (bitmap != null) {
						selBitmap = bitmap;
						showPopUp();
					}
					return true;
				}
			});

			holder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramView) {
					int index = ((Integer) paramView.getTag()).intValue();
					Bitmap bitmap = getItem(index);
					if (bitmap != null) {
						imageView.setImageBitmap(bitmap);
						imageLayout.setVisibility(View.VISIBLE);
					}

				}
			});
			return row;
		}
	}

	/**
	 * Does nothing unless both qrResponse and qrInfo are set. Rows go from the highest note to the
	 * lowest, and zero counts are skipped. Example: 3×500 and 2×100 give "500 X " 3 1500, "100 X "
	 * 2 200 and TOTAL 5 1700.
	 */
	private void setData() {
		IciciQrInfoPostModel qrInfo = Globals.qrInfo;
		if (Globals.qrResponse != null && qrInfo != null) {
			String stopId = qrInfo.getStopID();
			if (Utils.isValidString(stopId)) {
				stopIdTv.setText(stopId);
			}

			String clientName = Globals.qrResponse.getData().getClientName();
			if (Utils.isValidString(clientName)) {
				clientNameTv.setText(clientName);
			}

			String amount = Utils.getFormattedPrice(Globals.qrInfo
					.getTotalAmount());
			if (Utils.isValidString(amount)) {
				totalAmtTv.setText(amount);
			}
			denominationList = new ArrayList<>();
			int totalCount = 0;
			double totalValue = 0;
			int den = Globals.qrInfo.getDenominations2000();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 2000;
				totalValue = totalValue + value;
				denominationList
						.add(new DenominationData("2000 X ", den, value));
			}

			den = Globals.qrInfo.getDenominations500();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 500;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("500 X ", den, value));
			}
			den = Globals.qrInfo.getDenominations200();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 200;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("200 X ", den, value));
			}

			den = Globals.qrInfo.getDenominations100();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 100;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("100 X ", den, value));
			}
			den = Globals.qrInfo.getDenominations50();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 50;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("50 X ", den, value));
			}
			den = Globals.qrInfo.getDenominations20();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 20;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("20 X ", den, value));
			}

			den = Globals.qrInfo.getDenominations10();
			if (den > 0) {
				totalCount = totalCount + den;
				double value = den * 10;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("10 X ", den, value));
			}

			// coins are counted by value, not by piece
			den = Globals.qrInfo.getDenominationsCoins();
			if (den > 0) {
				double value = den;
				totalValue = totalValue + value;
				denominationList.add(new DenominationData("Coins", -1, value));
			}

			// The TOTAL row is always appended, even when every count is zero, in which case it
			// reads 0 and 0.
			denominationList.add(new DenominationData("TOTAL", totalCount,
					totalValue));

			adapter = new MyAdapter(context, R.layout.denomination_child,
					denominationList);
			listView.setAdapter(adapter);
		}
	}

	public class ViewHolder {

		public TextView denominationTv, countTv, valueTv;
	}

	/**
	 * Renders each denomination row; the -1 count used for coins is shown as " - " rather than a
	 * number.
	 */
	public class MyAdapter extends ArrayAdapter<DenominationData> {

		private int layoutId;
		private LayoutInflater inflater;

		public MyAdapter(Context context, int layoutId,
				List<DenominationData> data) {
			super(context, 0, data);
			this.layoutId = layoutId;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View paramView,
				ViewGroup paramViewGroup) {

			View row = inflater.inflate(layoutId, paramViewGroup, false);

			ViewHolder holder = new ViewHolder();
			holder.denominationTv = (TextView) row
					.findViewById(R.id.tv_denomination);
			holder.countTv = (TextView) row.findViewById(R.id.tv_count);
			holder.valueTv = (TextView) row.findViewById(R.id.tv_value);
			row.setTag(holder);

			DenominationData data = getItem(position);
			String denomination = data.getDenomination();
			if (Utils.isValidString(denomination)) {
				holder.denominationTv.setText(denomination);
			}

			int count = data.getCount();
			if (count != -1)
				holder.countTv.setText(String.valueOf(count));
			else
				holder.countTv.setText(" - ");

			double value = data.getTotal();
			String amount = Utils.getFormattedPrice(value, "#,##,##,##0");
			if (Utils.isValidString(amount)) {
				holder.valueTv.setText(amount);
			}
			return row;
		}
	}

	/**
	 * The captured image comes back in onActivityResult under REQUEST_CAMERA.
	 */
	private void takePicture() {
		Intent intent = new Intent(context, CameraActivity.class);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageIntent) {

		// A cancelled or failed capture is ignored, leaving the image list unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}

		if (requestCode == REQUEST_CAMERA) {

			try {
				Bundle bundle = imageIntent.getExtras();
				// The image location is read from the EXTRA_STREAM extra of the returned intent.
				Uri uri = (Uri) bundle.get(Intent.EXTRA_STREAM);
				String imagePath = uri.toString();
				Uri uri2 = Uri.parse(imagePath);
				Bitmap image = BitmapScalingUtil.bitmapFromUri(context,uri2);
				if(image!=null){
					int width = image.getWidth();
					int height = image.getHeight();
					Matrix matrix = new Matrix();
					// Landscape images are rotated 90 degrees so all are stored upright; for
					// example, 4000×3000 becomes 3000×4000.
					if (width > height) {
						matrix.postRotate(90);
					}
					Bitmap modifiedBitMap = Bitmap.createBitmap(image,
							0, 0, width, height, matrix, true);
					bitmaps.add(modifiedBitMap);
					refresh();
				}

			} catch (final FileNotFoundException ex) {
				// Load failures are only logged, and no image is added.
				ex.printStackTrace();
			} catch (final IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Opens a non-cancelable confirmation dialog for the image held in selBitmap; removeImage
	 * performs the actual deletion.
	 */
	public void showPopUp() {
		CustomDialog2 cdd = new CustomDialog2(CmsConfidencePetroleumAgentScreen.this,getString(R.string.del_image));
		cdd.setCancelable(false);
		cdd.show();
	}

	/**
	 * Bitmap does not override equals, so remove deletes that exact instance. The selection is
	 * then cleared so a repeated call does nothing.
	 */
	public void removeImage() {
		if (selBitmap != null) {
			bitmaps.remove(selBitmap);
			refresh();
			selBitmap = null;
		}
	}

	/**
	 * Returns true when there is no pending message. Otherwise it shows a non-cancelable dialog,
	 * passing the logout flag as the last argument, and returns false. It clears lastErrMsg and
	 * resets isLogout so the next post starts clean.
	 */
	private boolean showErrorDialog() {
		boolean proceed = true;
		String msg = Globals.lastErrMsg;
		if (msg != null && msg.length() > 0) {
			if (isLogout) {
				isLogout = false;
				errDlg = new CustomDialogRnfi(
						CmsConfidencePetroleumAgentScreen.this, Globals.lastErrMsg,
						false,true);
			} else {
				errDlg = new CustomDialogRnfi(
						CmsConfidencePetroleumAgentScreen.this, Globals.lastErrMsg,
						false,false);
			}
			errDlg.setTitle(getString(R.string.alert_dialog_title));
			errDlg.setCancelable(false);
			Globals.lastErrMsg = "";
			Utils.dismissProgressDialog();
			errDlg.show();
			proceed = false;
		}
		return proceed;
	}
}
