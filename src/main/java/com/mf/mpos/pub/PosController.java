/*
 * Drives a card reader through a single static facade. Each public call builds a MessageWriter
 * request under a numeric command code and exchanges it through CommService with a fixed timeout,
 * a retry count or the default policy. The MessageReader reply is unpacked into a result object
 * only when the communication result is NOERROR. Static state links the calls: init sets the
 * manufacturer id, locale and link type; connect opens the link and pushes the phone clock;
 * readPosInfo caches the device info; and executeTransaction publishes its command's callback
 * while it runs. Firmware goes through updateFirmware, which feeds 512-byte chunks to
 * sendUpdateChunk, and card data is fetched through getRequiredTags and sendDataAndParse.
 */
package com.mf.mpos.pub;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import com.mf.mpos.audio.AudioPlayer;
import com.mf.mpos.audio.AudioRecorder;
import com.dorvafen.comm.CommService;
import com.dorvafen.comm.MessageReader;
import com.dorvafen.comm.MessageWriter;
import codec.HexTlvUtils;
import command.TransactionCommand;
import helper.CommHelper;
import result.AppDataResult;
import result.CardDataResult;
import result.CheckCardResult;
import result.CheckDataResult;
import result.ConnectResult;
import result.DukptLoadResult;
import result.InputPinResult;
import result.KeyInfoResult;
import result.KeyLoadCheckResult;
import result.MainKeyLoadResult;
import result.PayResult;
import result.PosInfo;
import result.PosStateResult;
import result.QueryAmountResult;
import result.SetDateTimeResult;
import result.TransResult;
import result.UpdatePosResult;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PosController {
	/**
	 * Tag for every Log call in this class.
	 */
	private static String logTag = "Controler";

	/**
	 * Stays Locale.CHINA until init replaces it with the first locale of the app's configuration.
	 */
	public static Locale locale;
	/**
	 * Returned by findVersionEntry when no APK entry name contains "VER"; init only logs it.
	 */
	private static String version = "VER2.1.20210628";
	/**
	 * Filled by each accepted readPosInfo reply and cleared by connect once the clock is set, so
	 * info from an earlier link is not kept.
	 */
	static PosInfo cachedPosInfo = null;
	public static boolean enabled = true;
	/**
	 * Sent with every setDateTime request and tested in sendDataAndParse to choose how card fields
	 * are resolved; setManufacturerId stores only the low 8 bits.
	 */
	public static byte manufacturerId = 0;

	static {
		// Runs once when the class loads and gives the same values as the field initialisers.
		locale = Locale.CHINA;
		enabled = true;
	}

	public interface DeviceStateListener {
		void onDevicePlugin(String deviceId);

		void onDevicePlugout(String deviceId);
	}

	public interface DeviceFoundListener {
		void onDeviceFound(BluetoothDevice device);
	}

	public interface ProgressListener {
		void onProgress(int current, int total);
	}

	/**
	 * Default listener only logs plug events; the field is public so callers can swap it.
	 */
	public static DeviceStateListener deviceListener = new DeviceStateListener() {

		@Override
		public void onDevicePlugin(String deviceId) {
			Log.i(logTag, "listener device_Plugin " + deviceId);
		}

		@Override
		public void onDevicePlugout(String deviceId) {
			Log.i(logTag, "listener device_Plugout " + deviceId);
		}
	};

	/**
	 * Taken from the command at the start of executeTransaction and set back to null after its
	 * main exchange.
	 */
	public static TransactionCommand.StateCallback commandCallback = null;

	public static DeviceFoundListener bluetoothListener = null;

	public static ProgressListener progressListener = null;

	static CommHelper commHelper = new CommHelper();

	/**
	 * Send a chunk of firmware update data on a per-chunk basis.
	 *
	 * @param currentTransferStatus
	 *            Current upgrade transfer status
	 * @param nFileOffset
	 *            Firmware file offset, or the total size when starting
	 * @param updateData
	 *            Firmware chunk data.
	 * @param nDataLen
	 *            Update data chunk length.
	 *
	 */
	public static UpdatePosResult sendUpdateChunk(UpgradeState currentTransferStatus, int nFileOffset, byte[] updateData,
                                         int nDataLen) {

		// Send the update command and data
		MessageWriter sb = new MessageWriter(7433);
		// The request body is the status byte, then the offset, then the length-prefixed chunk;
		// for BEGIN the offset slot carries the total image size.
		sb.writeByte(currentTransferStatus.getValue()); // Transfer
														// Status: Start/Continue/End
		sb.writeInt(nFileOffset);
		sb.writeBytesLen(updateData, nDataLen); // Length and data
		// Each chunk waits a fixed 10 seconds, whatever its size.
		MessageReader retMap = CommService.exchangeWithTimeout(sb, 10000);
		UpdatePosResult ret = new UpdatePosResult();
		ret.commResult = retMap.getCommRet();
		if (ret.commResult == TransactionError.NOERROR) {
			// Reply fields are read in wire order: state byte, two-character response code, then
			// 20 digest bytes, the size of a SHA-1 digest.
			ret.state = UpgradeState.fromValue(retMap.readByte());
			ret.responseCode = ResponseCode.fromCode(retMap.readStringN(2));
			ret.digest = retMap.readBytes(20);

			// Only data chunks are checked: the device digest must equal SHA-1 of exactly nDataLen
			// bytes of the chunk. BEGIN, END and empty chunks count as verified without a check.
			if (currentTransferStatus == UpgradeState.UPDATEING && nDataLen > 0) {
				try {
					MessageDigest tmpMd = MessageDigest.getInstance("SHA");
					tmpMd.update(updateData, 0, nDataLen);
					byte[] data = tmpMd.digest();
					// The comparison covers data.length bytes, 20 for SHA-1, and returns 0 on a
					// match; a mismatch leaves verified untouched here.
					if (HexTlvUtils.compareFirstBytes(data, ret.digest, data.length) == 0) {
						ret.verified = true;
					}
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
					ret.verified = false;
				}
			} else
				ret.verified = true;
		}
		return ret;
	}

	/**
	 * Send the entire updated firmware to the Pos.
	 *
	 *
	 * @param src
	 *            update file
	 */
	public static UpdatePosResult updateFirmware(ByteSource src) {
		UpdatePosResult updatePosResult = new UpdatePosResult();
		try {
			// One 512-byte buffer is reused for every read, so its size is the chunk size.
			byte[] data = new byte[512];
			MessageDigest tmpMd = MessageDigest.getInstance("SHA");
			// available() is read once and used as the total for the size check, the BEGIN request
			// and the loop bound.
			final int totalSize = src.available();
			Log.d(logTag, "UpdatePos totalSize:" + totalSize);
			// When the size check refuses the image nothing is sent to the device and the result
			// is marked unverified.
			if (isUpdateAllowed(totalSize)) {
				// Send start update command
				updatePosResult = sendUpdateChunk(UpgradeState.BEGIN, totalSize, null, 0);

				int offset = 0;
				// Check if sending is successful and if there is remaining data that needs to be sent
				while (offset < totalSize && updatePosResult.commResult == TransactionError.NOERROR
						&& updatePosResult.responseCode == ResponseCode.SUCC) {

					// The source is given the total and the current offset before each read.
					src.setTimeout(totalSize, offset);
					int chunkSize = src.read(data, 0, 512); // Read a update chunk
					// The running digest covers every byte sent, so after the loop it is the SHA-1
					// of the whole image.
					tmpMd.update(data, 0, chunkSize);

					updatePosResult = sendUpdateChunk(UpgradeState.UPDATEING, offset, data, chunkSize);

					offset += chunkSize;
				}

				// END carries the whole-image digest as its data with offset 0, and is sent only
				// if the last chunk succeeded.
				if (updatePosResult.commResult == TransactionError.NOERROR && updatePosResult.responseCode == ResponseCode.SUCC) {
					data = tmpMd.digest();
					updatePosResult = sendUpdateChunk(UpgradeState.END, 0, data, data.length);
				} else {
					Log.v(logTag, "UpdatePos " + updatePosResult.describe());
				}
			} else {
				updatePosResult.verified = false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			updatePosResult.verified = false;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return updatePosResult;
	}

	/**
	 * Returns false only when the device version contains ".EN", its number is below 189 and the
	 * image is larger than 440 KiB (450560 bytes); any exception while reading or parsing the
	 * version allows the update. Example: a version containing "V1.88.EN" takes the four
	 * characters after the first V, "1.88", strips dots to 188, so a 460000-byte image is refused.
	 */
	private static boolean isUpdateAllowed(int totalSize) {
		int ver = 189;
		String vString;
		try {
			vString = readPosInfo().version;

			if (vString.contains(".EN")) {
				int i = vString.indexOf("V");
				vString = vString.substring(vString.indexOf("V") + 1, i + 5).replace(".", "");
				Log.d(logTag, "ver:" + vString + "size:" + totalSize);
				ver = Integer.parseInt(vString);
				if (ver < 189 && totalSize > 440 * 1024)
					return false;
				else
					return true;
			} else
				return true;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	/**
	 * Success needs the link to open and the device to accept the clock with flag 0; every later
	 * failure closes the link again. The message stays the generic failure text unless the link is
	 * audio.
	 */
	public static ConnectResult connect(String connectInfo) {
		long startTicks = System.currentTimeMillis();
		Log.i(logTag, "connectPos  start ticks=" + startTicks);
		connectInfo = ConnectParams.normalize(connectInfo);

		ConnectResult connectResult = new ConnectResult();
		connectResult.message = "Connection failed";
		connectResult.connected = CommService.connect(connectInfo);
		Log.d(logTag, "connectPos:" + connectResult.connected);
	
		// The one-second pause comes after the open attempt and runs even when opening failed.
		HexTlvUtils.sleepQuietly(1 * 1000);

		if (connectResult.connected) {
			boolean cancel = false;
			if(getConnectionType()==ConnectionType.AUDIO) {
				// On audio links the parameter exchange gets one second; only a CANCEL result
				// stops the connect, and other errors still go on to the clock step.
				int timeout = 1000;
				MessageReader pinRetMap = PosController.connectWithParams(connectInfo, timeout);
				cancel = (pinRetMap.getCommRet() == TransactionError.CANCEL);
			}
			if (!cancel) {
				Date curDate = new Date();
				// The phone's local time is sent as fourteen digits, year first and seconds last.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
				String datetime = formatter.format(curDate);
				SetDateTimeResult setDateTimeResult = PosController.setDateTime(datetime, 5 * 1000);

				Log.d(logTag, "connectPos SetDatetime:" + setDateTimeResult.commResult);
				if (setDateTimeResult.commResult == TransactionError.NOERROR) {
					connectResult.connected = (setDateTimeResult.flag == 0);
					// The cached device info is dropped so the next readPosInfo describes the
					// device just connected.
					PosController.cachedPosInfo = null;
				} else
					connectResult.connected = false;
			} else
				connectResult.connected = false;

			// Closes the link whenever the audio exchange was cancelled or the clock step failed.
			if (!connectResult.connected) {
				PosController.disconnect();
			}

		}
		// For audio links bpsBase is always reported. The failure text is chosen in order: missing
		// headset receiver, then no wired headset, else the volume and recording hint.
		if (getConnectionType() == ConnectionType.AUDIO) {
			connectResult.bpsBase = AudioRecorder.getBpsBase();
			if (!connectResult.connected) {
				connectResult.message = "Make sure the sound is turned off, the volume is the highest, and recording is allowed";
				if (AudioPlayer.headsetReceiver == null)
					connectResult.message = "Controler.Init() Not called";
				else if (!AudioPlayer.headsetReceiver.wiredHeadsetOn)
					connectResult.message = "Audio device is not plugged in";
			}
		}
		Log.i(logTag, "connectPos  " + connectResult.connected + " ticks=" + (System.currentTimeMillis() - startTicks));
		return connectResult;
	}

	public static void disconnect() {
		CommService.disconnect();
		Log.i(logTag, "disconnectPos  ");
	}

	/**
	 * Scans the app's own APK in archive order and returns the first entry name containing "VER".
	 * If none matches, or the package or file can't be read, it returns the built-in version
	 * string. Only init uses it, for logging.
	 */
	private static String findVersionEntry(Context ctx) {
		try {
			// Get the path of the APK
			ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 0);
			String sourceDir = appInfo.sourceDir;

			// Open the ZIP file for reading
			ZipFile zipFile = new ZipFile(sourceDir);

			// Iterate over the entries in the ZIP file to find versioned file entries
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String entryName = entry.getName();

				// Check if entry name matches expected file format
				if (entryName.contains("VER")) {
					return entryName;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Takes the characters at positions 13 to 16, which follow the 13-character prefix when the
	 * string starts with it, strips dots and needs a number above 251. Example: prefix then "2.52"
	 * gives 252 and true; "2.51" gives 251 and false. A non-numeric slice returns false.
	 */
	private static boolean isVersionSupported(String version) {
		try {
			Log.d(logTag, "Controller version:" + version);
			if (version != null && version.contains("M60M-READER-V")) {
				String strVer = version.substring(13, 17);
				Log.d(logTag, "Controller versionCode:" + Integer.parseInt(strVer.replace(".", "")));
				if (Integer.parseInt(strVer.replace(".", "")) > 251)
					return true;
			}
		} catch (NumberFormatException e) {
		}
		return false;
	}

	/**
	 * Sends the packet unchanged; a status byte of 0 means success, followed by length-prefixed
	 * data. Both are read only on NOERROR.
	 */
	public static CheckCardResult getCardCheckResult(byte[] oripacket) {
		MessageWriter sb = new MessageWriter(14888);
		sb.writeBytes(oripacket);

		MessageReader retMap = CommService.exchange(sb);
		CheckCardResult checkCardRet = new CheckCardResult();
		checkCardRet.commResult = retMap.getCommRet();
		if (retMap.getCommRet() == TransactionError.NOERROR) {
			checkCardRet.setSuccess(retMap.readByte() == 0);
			checkCardRet.setData(retMap.readLvBytes());
		}
		return checkCardRet;
	}

	public static boolean confirmData(byte[] data) {
		MessageWriter sb = new MessageWriter(14887);
		sb.writeBytes(data);

		MessageReader retMap = CommService.exchange(sb);
		// The short-circuit && means the status byte is read only after the communication check
		// passes.
		return retMap.getCommRet() == TransactionError.NOERROR && retMap.readByte() == 0;
	}

	public static boolean isReady() {
		return CommService.isConnected();
	}

	public static boolean verifyPair(byte[] random, byte[] sessionCalcResult) {
		MessageWriter sb = new MessageWriter(14896);
		// The two arrays go back to back with no length fields, so the device must split them by
		// known sizes.
		sb.writeRaw(random);
		sb.writeRaw(sessionCalcResult);
		MessageReader retMap = CommService.exchange(sb);
		return (retMap.getCommRet() == TransactionError.NOERROR && retMap.readByte() == 0);
	}

	public static void cancelComm() {
		Log.d(logTag, ">>>>>>CancelComm");
		// This only raises the cancel flag in CommService; the exchange in progress decides how to
		// stop.
		CommService.setCancelled(true);
	}

	public static void release() {
		CommService.destroy();
	}

	public static PayResult transact(boolean protoVer, byte[] data, int length) {
		return transactWithExtra(protoVer, data, length, null);
	}

	/**
	 * The protocol flag is inverted on the wire: true sends 0, false sends 1. The optional param
	 * string is appended only when non-null, and the exchange waits 20 seconds.
	 */
	public static PayResult transactWithExtra(boolean protoVer, byte[] data, int length, String param) {
		MessageWriter sb = new MessageWriter(7174);
		sb.writeByte((byte) (protoVer ? 0 : 1));
		sb.writeBytesLen(data, length);
		if (param != null)
			sb.writeString(param);
		MessageReader retMap = CommService.exchangeWithTimeout(sb, 20000);
		PayResult payResult = new PayResult();
		payResult.commResult = retMap.getCommRet();
		if (payResult.commResult == TransactionError.NOERROR) {
			// Result bytes 1 to 4 and 0xEF map to named outcomes; any other byte and any
			// communication error give FAIL. The 0xEF literal is cast because the int 239 would
			// never equal a signed byte.
			byte b = retMap.readByte();
			if (b == 0x01)
				payResult.authResult = CardAuthResult.SUCC;
			else if (b == 0x02)
				payResult.authResult = CardAuthResult.GAC2_AAC;
			else if (b == 0x03)
				payResult.authResult = CardAuthResult.GOTOONLINE;
			else if (b == 0x04)
				payResult.authResult = CardAuthResult.REJECT;
			else if (b == (byte) 0xEF)
				payResult.authResult = CardAuthResult.GOTOSTRIPE;
			else
				payResult.authResult = CardAuthResult.FAIL;
		} else
			payResult.authResult = CardAuthResult.FAIL;

		return payResult;
	}

	public static CardDataResult sendData(List<byte[]> tlvList) {
		return sendDataAndParse(tlvList, false);
	}

	/**
	 * Tag arrays are joined into one body in list order; tags of 2 and 1 bytes give a 3-byte body.
	 * Up to 3 attempts of 5 seconds each. The reply holds IC TLV data, magnetic-stripe TLV data,
	 * then 8 bytes of card info.
	 */
	public static CardDataResult sendDataAndParse(List<byte[]> tlvList, boolean needResolve) {
		int totalLen = 0;
		for (byte[] tlv : tlvList)
			totalLen += tlv.length;

		byte[] data = new byte[totalLen];
		int i = 0;
		for (byte[] tlv : tlvList) {
			System.arraycopy(tlv, 0, data, i, tlv.length);
			i += tlv.length;
		}

		MessageWriter sb = new MessageWriter(7172);
		sb.writeBytes(data);
		MessageReader retMap = CommService.exchangeWithRetry( sb , 5000, 3);
		CardDataResult ret = new CardDataResult();
		ret.commResult = retMap.getCommRet();
		if (ret.commResult == TransactionError.NOERROR) {
			ret.icTlvData = retMap.readLvBytes(); // icTlvInfo
			ret.msTlvData = retMap.readLvBytes(); // msTlvInfo
			ret.cardInfo = retMap.readBytes(8);

			String s;
			if (needResolve) {
				// Manufacturer ids 0, 3 and 19 get a second request for four tags; sendData passes
				// false, so it does not recurse further. Other ids read the fields through
				// readKeyInfo. In both cases commResult is replaced by the second exchange's
				// result, and a failure returns with only the first reply's data.
				if (manufacturerId == 0 || manufacturerId == 3 || manufacturerId == 19) {
					tlvList = new ArrayList<byte[]>();
					tlvList.add(TlvTags.PAN_SEQUENCE);
					tlvList.add(TlvTags.PAN);
					tlvList.add(TlvTags.TRACK2_EQUIVALENT);
					tlvList.add(TlvTags.APP_EXPIRATION_DATE);
					CardDataResult tmpRet = sendData(tlvList);
					ret.commResult = tmpRet.commResult;
					if (ret.commResult != TransactionError.NOERROR)
						return ret;
					try {
					Vector<DataBuffer> tlvs = new Vector<DataBuffer>();
						// Both lists go into one vector, so a tag present in both ends with its
						// stripe value. A parse exception is logged and any fields already found
						// are kept.
						HexTlvUtils.parseTlvList(tlvs, tmpRet.icTlvData, tmpRet.icTlvData.length);
						HexTlvUtils.parseTlvList(tlvs, tmpRet.msTlvData, tmpRet.msTlvData.length);
						for (DataBuffer tlv : tlvs) {
							if (tlv.matches(TlvTags.PAN_SEQUENCE))
								ret.panSeq = tlv.toHexString();
							else if (tlv.matches(TlvTags.PAN))
								ret.pan = tlv.toHexString();
							else if (tlv.matches(TlvTags.APP_EXPIRATION_DATE))
								ret.expDate = tlv.toHexString();
							else if (tlv.matches(TlvTags.TRACK2_EQUIVALENT))
								ret.track2 = tlv.toHexString();
						}
					} catch (Exception e) {
						Log.v(logTag, "parse  icinfo.tlvData error" + "   s_nManufacturerID = " + manufacturerId);
					}
					// If the expiry tag was missing, the expiry is taken from the track 2 data.
					s = ret.expDate;
					s = resolveField(s, ret.track2);
					ret.expDate = s;
				} else {
					KeyInfoResult keyInfoResult = readKeyInfo();
					ret.commResult = keyInfoResult.commResult;
					if (ret.commResult != TransactionError.NOERROR)
						return ret;
					// Each conversion is given twice the byte count, one hex digit per nibble.
					ret.panSeq = HexTlvUtils.bytesToHexTrimF(keyInfoResult.panSeq, keyInfoResult.panSeq.length * 2, 0, true);
					ret.pan = HexTlvUtils.bytesToHexTrimF(keyInfoResult.pan, keyInfoResult.pan.length * 2, 0, true);
					ret.track2 = HexTlvUtils.bytesToHexDigits(keyInfoResult.track2, keyInfoResult.track2.length * 2, 0);
					s = HexTlvUtils.bytesToHexTrimF(keyInfoResult.expDate, keyInfoResult.expDate.length * 2, 0, true);
					ret.expDate = s;
				}
			}
		}
		return ret;
	}

	// Takes the four characters after the separator of the track 2 data when no value is given
	public static String resolveField(String s, String s2) {
		// Acts only when s is null or empty and track 2 is non-empty. It looks for "D" first, then
		// "=", and needs at least four characters after the separator. Example: "1234D2512999"
		// finds index 4 and returns "2512". With no separator, s comes back unchanged.
		if ((s == null || s.length() == 0) && s2 != null && s2.length() > 0) {
			int idx = s2.indexOf("D");

			if (idx == -1) {
				idx = s2.indexOf("=");
			}
			if (idx != -1) {
				int j = idx + 5;
				s = s2.substring(idx + 1, j);
			}
		}
		return s;
	}

	/**
	 * Empty request, up to 3 attempts of 3 seconds each; the reply is four length-prefixed fields
	 * in order, then 8 extra bytes.
	 */
	public static KeyInfoResult readKeyInfo() {
		MessageWriter sb = new MessageWriter(32772);

		MessageReader retMap = CommService.exchangeWithRetry(sb, 3000, 3);
		KeyInfoResult keyInfoResult = new KeyInfoResult();

		keyInfoResult.commResult = retMap.getCommRet();
		if (keyInfoResult.commResult == TransactionError.NOERROR) {
			keyInfoResult.panSeq = retMap.readLvBytes();
			keyInfoResult.pan = retMap.readLvBytes();
			keyInfoResult.track2 = retMap.readLvBytes();
			keyInfoResult.expDate = retMap.readLvBytes();
			keyInfoResult.extraData = retMap.readBytes(8);
		}
		return keyInfoResult;
	}

	public static ConnectionType getConnectionType() {
		return CommService.getCommType();
	}

	/**
	 * Builds the tag list each function must request, in request order; a function not listed gets
	 * an empty list.
	 */
	public static List<byte[]> getRequiredTags(TransactionFunction operation) {

		List<byte[]> tlvList = new ArrayList<byte[]>();
		switch (operation) {
			case FUNC_SALE:
			case FUNC_PREAUTH:
			case FUNC_INSTALMENT:
			case FUNC_BALANCE:
			case FUNC_EC_LOAD:
			case FUNC_EC_PURCHASE:
			case FUNC_EC_LOAD_CASH:
			case FUNC_EC_VOID_LOAD_CASH:
			case FUNC_EC_NOT_BIND_IN:
			case FUNC_QPBOC:
			case FUNC_BONUS_ALLIANCE:
			case FUNC_BONUS_IIS_SALE: {
				tlvList.add(TlvTags.APP_CRYPTOGRAM);
				tlvList.add(TlvTags.CID);
				tlvList.add(TlvTags.ISSUER_APP_DATA);
				tlvList.add(TlvTags.UNPREDICTABLE_NUMBER);
				tlvList.add(TlvTags.ATC);
				tlvList.add(TlvTags.TVR);
				tlvList.add(TlvTags.TRANSACTION_DATE);
				tlvList.add(TlvTags.TRANSACTION_TYPE);
				tlvList.add(TlvTags.TAG_9F02);
				tlvList.add(TlvTags.TRANSACTION_CURRENCY_CODE);
				tlvList.add(TlvTags.AIP);
				tlvList.add(TlvTags.TAG_9F1A);
				tlvList.add(TlvTags.TAG_9F03);
				tlvList.add(TlvTags.TAG_9F33);
				tlvList.add(TlvTags.TAG_9F34);
				tlvList.add(TlvTags.TAG_9F35);
				tlvList.add(TlvTags.DF_NAME);
				tlvList.add(TlvTags.TAG_9F41);
				tlvList.add(TlvTags.TAG_9F09);
				tlvList.add(TlvTags.TAG_9F1E);
				tlvList.add(TlvTags.TAG_9F63_ALT);
			}
				break;
			// The script case asks for 11 tags, including TAG_DF31, which the sale group does not
			// use.
			case FUNC_EMV_SCRIPE: {
				tlvList.add(TlvTags.TAG_9F33);
				tlvList.add(TlvTags.TVR);
				tlvList.add(TlvTags.UNPREDICTABLE_NUMBER);
				tlvList.add(TlvTags.TAG_9F1E);
				tlvList.add(TlvTags.ISSUER_APP_DATA);
				tlvList.add(TlvTags.APP_CRYPTOGRAM);
				tlvList.add(TlvTags.ATC);
				tlvList.add(TlvTags.AIP);
				tlvList.add(TlvTags.TAG_DF31);
				tlvList.add(TlvTags.TAG_9F1A);
				tlvList.add(TlvTags.TRANSACTION_DATE);
			}
				break;
			// Same tags as the sale group except TAG_9F41.
			case FUNC_TC: {
				tlvList.add(TlvTags.APP_CRYPTOGRAM);
				tlvList.add(TlvTags.CID);
				tlvList.add(TlvTags.ISSUER_APP_DATA);
				tlvList.add(TlvTags.UNPREDICTABLE_NUMBER);
				tlvList.add(TlvTags.ATC);
				tlvList.add(TlvTags.TVR);
				tlvList.add(TlvTags.TRANSACTION_DATE);
				tlvList.add(TlvTags.TRANSACTION_TYPE);
				tlvList.add(TlvTags.TAG_9F02);
				tlvList.add(TlvTags.TRANSACTION_CURRENCY_CODE);
				tlvList.add(TlvTags.AIP);
				tlvList.add(TlvTags.TAG_9F1A);
				tlvList.add(TlvTags.TAG_9F03);
				tlvList.add(TlvTags.TAG_9F33);
				tlvList.add(TlvTags.TAG_9F34);
				tlvList.add(TlvTags.TAG_9F35);
				tlvList.add(TlvTags.DF_NAME);
				tlvList.add(TlvTags.TAG_9F09);
				tlvList.add(TlvTags.TAG_9F1E);
				tlvList.add(TlvTags.TAG_9F63_ALT);
			}
				break;
			// The reversal case needs only these 5 tags.
			case FUNC_REVERSAL: {
				tlvList.add(TlvTags.TVR);
				tlvList.add(TlvTags.TAG_9F1E);
				tlvList.add(TlvTags.ISSUER_APP_DATA);
				tlvList.add(TlvTags.ATC);
				tlvList.add(TlvTags.TAG_DF31);
			}
				break;
		}
		return tlvList;
	}

	/**
	 * The request is the flag byte then the data. The reply is length-prefixed, and dataLen is 0
	 * when no array comes back.
	 */
	public static AppDataResult fetchKeyData(AppointmentCommand flag, byte[] data) {
		MessageWriter sb = new MessageWriter(7170);
		sb.writeByte(flag.getValue());
		sb.writeBytes(data);

		MessageReader retMap = CommService.exchange(sb);
		AppDataResult appDataResult = new AppDataResult();
		appDataResult.commResult = retMap.getCommRet();
		if (appDataResult.commResult == TransactionError.NOERROR) {
			appDataResult.data = retMap.readLvBytes();
			appDataResult.dataLen = appDataResult.data != null ? appDataResult.data.length : 0;
		}
		return appDataResult;
	}

	/**
	 * Same request and reply shape as fetchKeyData, under its own command code and result type.
	 */
	public static CheckDataResult fetchCheckData(AppointmentRecordCommand flag, byte[] data) {
		MessageWriter sb = new MessageWriter(7169);
		sb.writeByte(flag.getValue());
		sb.writeBytes(data);

		MessageReader retMap = CommService.exchange(sb);
		CheckDataResult checkDataResult = new CheckDataResult();
		checkDataResult.commResult = retMap.getCommRet();
		if (checkDataResult.commResult == TransactionError.NOERROR) {
			checkDataResult.data = retMap.readLvBytes();
			checkDataResult.dataLen = checkDataResult.data != null ? checkDataResult.data.length : 0;
		}
		return checkDataResult;
	}

	public static void init(Context context, ConnectionType type, int manufacturerId) {
		Log.w(logTag, findVersionEntry(context));
		Log.w(logTag, "MODEL:" + Build.MODEL);
		Log.w(logTag, "ModelConnectInfo:" + ConnectParams.getModelConnectInfo());
		Log.w(logTag, "ManufacturerID:" + manufacturerId);
		// The manufacturer id is stored before CommService.init runs.
		PosController.setManufacturerId(manufacturerId);
		CommService.init(context, type);
		Configuration config = context.getResources().getConfiguration();
		// From API 24 the first entry of the configuration's locale list is used; older versions
		// use the single config.locale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			locale = config.getLocales().get(0);
		else
			locale = config.locale;
		Log.d(logTag, "Controller locale:" + locale);
		Log.d(logTag, "Controller >>>:" + Locale.CHINA);
	}

	/**
	 * leftMS goes out as one byte, so only its low 8 bits reach the device. The local wait treats
	 * it as seconds plus 10: leftMS 30 waits 40000 ms. The cash-back value is written with
	 * writeHex.
	 */
	public static QueryAmountResult queryAmount(int leftMS, String cashBackValue) {
		QueryAmountResult queryAmountResult = new QueryAmountResult();
		MessageWriter sb = new MessageWriter(32781);

		sb.writeByte((byte) leftMS);
		sb.writeHex(cashBackValue);
		// A branch of -1 remains when no reply arrives, which keeps it apart from any branch the
		// device sends.
		queryAmountResult.branch = -1;
		MessageReader retMap = CommService.exchangeWithTimeout( sb , (leftMS + 10) * 1000);
		queryAmountResult.commResult = retMap.getCommRet();
		if (queryAmountResult.commResult == TransactionError.NOERROR) {
			queryAmountResult.branch = retMap.readByte();
			if (queryAmountResult.branch == 0) {
				// The amount is 12 bytes decoded with the platform default charset, present only
				// for branch 0.
				byte[] sAmount = retMap.readBytes(12);
				queryAmountResult.amount = new String(sAmount);
			}
		}
		return queryAmountResult;
	}

	public static InputPinResult inputPin(byte flag, byte keyId, String cardNo) {
		return inputPinWithLength(flag, keyId, cardNo, (byte) 0);
	}

	/**
	 * Request order: flag, key id, card number via writeHex, length byte (inputPin passes 0). The
	 * 100-second wait leaves time for the user to type a PIN.
	 */
	public static InputPinResult inputPinWithLength(byte flag, byte keyId, String cardNo, byte len) {
		MessageWriter sb = new MessageWriter(6689);
		sb.writeByte(flag);
		sb.writeByte(keyId);
		sb.writeHex(cardNo);
		sb.writeByte(len);

		MessageReader retMap = CommService.exchangeWithTimeout(sb, 100000);
		InputPinResult ret = new InputPinResult();
		ret.commResult = retMap.getCommRet();
		if (ret.commResult == TransactionError.NOERROR) {
			byte branch = retMap.readByte();
			// Branches 0, 2 and 6 map to OK, TIMEOUT and CANCEL; any other value returns with
			// status unset and nothing more read.
			if (branch == 0)
				ret.status = ResultStatus.OK;
			else if (branch == 2)
				ret.status = ResultStatus.TIMEOUT;
			else if (branch == 6)
				ret.status = ResultStatus.CANCEL;
			else
				return ret;

			if (ret.status.equals(ResultStatus.OK)) {
				Log.d(logTag, ">>>InputPin body len:" + retMap.length);
				ret.pinLen = retMap.readByte();
				// The reply length selects the layout after the PIN length byte: 22 gives an
				// 8-byte block; 32 gives 8 plus a 10-byte KSN; 40 gives 16 plus the KSN; 30 gives
				// 16; any other length gives 8.
				if (retMap.length == 22) {
					ret.pinBlock = retMap.readBytes(8);
				} else if (retMap.length == 32) {
					ret.pinBlock = retMap.readBytes(8);
					ret.ksn = retMap.readBytes(10);
				} else if (retMap.length == 40) {
					ret.pinBlock = retMap.readBytes(16);
					ret.ksn = retMap.readBytes(10);
				} else if (retMap.length == 30) {
					ret.pinBlock = retMap.readBytes(16);
				} else
				{
					ret.pinBlock = retMap.readBytes(8);
				}
			}
		}
		return ret;
	}

	public static DukptLoadResult loadDukptKey(byte type, KeyIndex groupId, byte[] pin, byte[] mac) {
		MessageWriter sb = new MessageWriter(36928);
		// Type and group bytes come first, then the pin and mac arrays with no length fields.
		// success and the 4-byte check value are filled only on NOERROR.
		sb.writeByte(type);
		sb.writeByte(groupId.getValue());
		sb.writeRaw(pin);
		sb.writeRaw(mac);
		MessageReader retMap = CommService.exchange(sb);

		DukptLoadResult ret = new DukptLoadResult();
		Log.d(logTag, "LoadDukpt retMap.getCommRet():" + retMap.getCommRet());
		if (retMap.getCommRet() == TransactionError.NOERROR) {
			ret.success = (retMap.readByte() == 0);
			ret.checkValue = retMap.readBytes(4);
		}
		Log.d(logTag, "LoadDukpt Result:" + ret.success);
		return ret;
	}

	public static KeyLoadCheckResult verifyKeyLoad(CardSignalMode type, byte[] data1, byte[] data2, byte[] data3) {
		MessageWriter sb = new MessageWriter(14881);

		// One mode byte, then three raw arrays with no separators; a status byte of 0 means
		// success.
		sb.writeByte(type.getValue());
		sb.writeRaw(data1);
		sb.writeRaw(data2);
		sb.writeRaw(data3);
		MessageReader retMap = CommService.exchange(sb);

		KeyLoadCheckResult keyLoadChkRet = new KeyLoadCheckResult();

		keyLoadChkRet.commResult = retMap.getCommRet();
		if (keyLoadChkRet.commResult == TransactionError.NOERROR) {
			keyLoadChkRet.success = (retMap.readByte() == 0);
		}

		return keyLoadChkRet;
	}

	public static MainKeyLoadResult loadMainKey(KeyType type, KeyIndex index, CardSignalModeAlt signalMode, byte[] data1,
                                     byte[] data2, byte[] data3) {
		MessageWriter sb = new MessageWriter(14882);

		// Three header bytes (key type, index, signal mode) come before the three raw arrays.
		sb.writeByte(type.getValue());
		sb.writeByte(index.getValue());
		sb.writeByte(signalMode.getValue());

		sb.writeRaw(data1);
		sb.writeRaw(data2);
		sb.writeRaw(data3);
		MessageReader retMap = CommService.exchange(sb);
		MainKeyLoadResult ret = new MainKeyLoadResult();

		ret.commResult = retMap.getCommRet();
		Log.d(logTag, "LoadMainKey retMap.getCommRet():" + retMap.getCommRet());
		if (ret.commResult == TransactionError.NOERROR) {
			ret.success = (retMap.readByte() == 0);
		}
		Log.d(logTag, "LoadMainKey Result:" + ret.success);

		return ret;
	}


	public static TransResult executeTransaction(TransactionCommand cmd) {
		TransResult transResult = new TransResult();
		commandCallback = cmd.getCallback();
		// A zero-amount sale first reports state 4 to the callback and asks the device for the
		// amount. A communication error returns that error. A non-zero branch returns status 0
		// without a transaction. Otherwise the 12-character amount is parsed as a decimal long.
		if(cmd.getAmount()==0 && cmd.getFunction() == TransactionFunction.FUNC_SALE)
		{
			if(commandCallback!=null)
				commandCallback.onStateChanged((byte) 4);
			QueryAmountResult queryAmountResult = PosController.queryAmount(cmd.getQueryTimeout(), cmd.getCashBack());
			transResult.commResult = queryAmountResult.commResult;
			if (queryAmountResult.commResult != TransactionError.NOERROR)
				return transResult;
			if (queryAmountResult.branch != 0) {
				transResult.status = 0;
				return transResult;
			}
			cmd.setAmount(Long.parseLong(queryAmountResult.amount));
		}

		MessageWriter sb = new MessageWriter(32777);

		cmd.writeTo(sb);
		// Wait for both device-side time limits plus a 10 second margin
		int timeout = (HexTlvUtils.toUnsigned(cmd.getCardTimeout()) + HexTlvUtils.toUnsigned(cmd.getPinTimeout()) + 10) * 1000;
		// Example: a card timeout of 60 and a PIN timeout of 30 give (60 + 30 + 10) * 1000 =
		// 100000 ms.
		MessageReader retMap = CommService.exchangeWithTimeout( sb, timeout);
		transResult.commResult = retMap.getCommRet();
		if (transResult.commResult == TransactionError.NOERROR) {
			// The amount copied back is the command's own, which may have come from the amount
			// query above.
			transResult.parseResponse(retMap);
			transResult.setAmount(cmd.getAmount());
		}

		commandCallback = null;
		return transResult;
	}

	// Read POS configuration information
	public static PosInfo readPosInfo() {

		// The request has no body.
		MessageWriter sb = new MessageWriter(32776);

		MessageReader retMap = CommService.exchange(sb);
		PosInfo posInfo = new PosInfo();
		posInfo.commResult = retMap.getCommRet();
		Log.d(logTag, "readPosInfo getCmd:" + retMap.getCommand());
		Log.d(logTag, "readPosInfo commResult:" + posInfo.commResult);
		// The reply is accepted only when its command code matches the request's; otherwise the
		// result becomes PARAMSERR even after a clean exchange, and the cache is left alone.
		// Fields are read in wire order: trimmed state, key load type, key flag, version, TPDU,
		// language.
		if (posInfo.commResult == TransactionError.NOERROR && retMap.getCommand() == 32776) {
			posInfo.state = retMap.readString(false);
			posInfo.state = posInfo.state.trim();
			posInfo.keyLoadType = TransactionCodeMapper.toKeyLoadType(retMap.readByte());
			posInfo.keyFlag = retMap.readByte();

			posInfo.version = retMap.readString(false);
			posInfo.tpdu = retMap.readString(false);
			posInfo.language = retMap.readString(false);
			posInfo.versionSupported = isVersionSupported(posInfo.version);
			cachedPosInfo = posInfo;
		} else
			posInfo.commResult = TransactionError.PARAMSERR;
		return posInfo;
	}

	/**
	 * Query the POS state.
	 *
	 */
	public static PosStateResult queryPosState() {
		MessageWriter sb = new MessageWriter(7432);

		// A short 1.5-second wait; a state byte of 0 means success.
		MessageReader retMap = CommService.exchangeWithTimeout(sb, 1500);
		PosStateResult ret = new PosStateResult();
		ret.commResult = retMap.getCommRet();
		if (ret.commResult == TransactionError.NOERROR) {
			ret.success = (retMap.readByte() == 0);
		}
		return ret;
	}

	public static SetDateTimeResult setDateTime(String datetime, int timeout) {
		MessageWriter sb = new MessageWriter(7428);
		// The date-time string is followed by the manufacturer id byte; connect allows 5 seconds.
		sb.writeString(datetime);
		sb.writeByte(manufacturerId);
		MessageReader retMap = CommService.exchangeWithTimeout(sb, timeout);
		SetDateTimeResult setDateTimeResult = new SetDateTimeResult();
		setDateTimeResult.commResult = retMap.getCommRet();
		if (setDateTimeResult.commResult == TransactionError.NOERROR) {
			// A missing flag byte counts as success
			setDateTimeResult.flag = (retMap.isAtEnd() ?  0 : retMap.readByte());
		}
		return setDateTimeResult;
	}

	/**
	 * Sends the connection parameters parsed from the connection info.
	 *
	 * @param connectInfo
	 * @param timeout
	 * @return
	 */
	public static MessageReader connectWithParams(String connectInfo, int timeout) {
		// Missing keys fall back to ConnectParams.defaults[3] for leadingnumber and 0 for the
		// rest. Values are parsed as decimal and narrowed to 16 bits for the first two and 8 bits
		// for the last two; a non-numeric value throws NumberFormatException. The raw reply is
		// returned, and connect checks it only for CANCEL.
		Map<String, String> paramMap = ConnectParams.parse(connectInfo);
		MessageWriter sb = new MessageWriter(7594);

		sb.writeShort((short) (paramMap.containsKey("leadingnumber")
				? Integer.parseInt(paramMap.get("leadingnumber")) : 
				ConnectParams.defaults[3]));
		
		if (paramMap.containsKey("npacklen"))
			sb.writeShort((short) Integer.parseInt(paramMap.get("npacklen")));
		else
			sb.writeShort((short) 0);
		if (paramMap.containsKey("nfudu"))
			sb.writeByte((byte) Integer.parseInt(paramMap.get("nfudu")));
		else
			sb.writeByte((byte) 0);
		if (paramMap.containsKey("termtype"))
			sb.writeByte((byte) Integer.parseInt(paramMap.get("termtype")));
		else
			sb.writeByte((byte) 0);
		MessageReader retMap = CommService.exchangeWithTimeout(sb, timeout);
		return retMap;
	}

	/**
	 * Set EMV parameters.
	 *
	 * @param barcode
	 *
	 * @return
	 */
	public static boolean setEmvParam(String barcode) {
		Log.d(logTag, "SetEmvParam:" + barcode);
		MessageWriter sb = new MessageWriter(7171);
		// The barcode is read as a hex string and sent as bytes. True means only that the exchange
		// had no communication error; no reply byte is checked.
		sb.writeBytes(HexTlvUtils.hexStringToBytes(barcode));

		MessageReader retMap = CommService.exchange(sb);
		return retMap.getCommRet() == TransactionError.NOERROR;
	}

	public static void setManufacturerId(int id) {
		// The cast keeps the low 8 bits, so 259 is stored as 3.
		manufacturerId = (byte) id;
		Log.w(logTag, "SetManufacturerID:" + id);
	}
}
