// Stand-in for the outside micro-ATM SDK's card screen: it reaches the card through the MoreFun card reader's SDK
// (com.mf.mpos.pub.PosController) over Bluetooth, on a background task as the SDK's callers do: the reader paired with
// the phone, its card read and the PIN keyed on it, then the bank's answer from the server (matm/CardTransaction, with
// the merchant's credentials and the transaction the app was given); it returns CardReaderKeys' result extras.
package matm;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mf.mpos.pub.ConnectionType;
import com.mf.mpos.pub.PosController;
import com.mf.mpos.pub.ResultStatus;
import com.mf.mpos.pub.TransactionError;
import com.mf.mpos.pub.TransactionFunction;
import com.payment.fullpay.Network.RetrofitClientInstance;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import codec.HexTlvUtils;
import command.TransactionCommand;
import result.InputPinResult;
import result.TransResult;

public class CardReaderScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ReaderTask().execute();
    }

    class ReaderTask extends AsyncTask<Void, Void, Intent> {
        @Override
        protected Intent doInBackground(Void... params) {
            return transact(getIntent());
        }

        @Override
        protected void onPostExecute(Intent result) {
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private Intent transact(Intent request) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> paired = adapter == null || !adapter.isEnabled() ? null : adapter.getBondedDevices();
        if (paired == null || paired.isEmpty()) return failed("No card reader paired: pair the reader in Bluetooth settings");
        PosController.init(getApplicationContext(), ConnectionType.BLUETOOTH, 0);
        boolean connected = false;
        for (BluetoothDevice device : paired) {
            if (!connected) connected = PosController.connect(device.getAddress()).connected;
        }
        if (!connected) return failed("Card reader not connected");
        boolean balance = request.getIntExtra(CardReaderKeys.TYPE, 0) == CardReaderKeys.BALANCE_ENQUIRY;
        long amount = new BigDecimal(request.getStringExtra(CardReaderKeys.AMOUNT)).movePointRight(2).longValue();
        TransResult card = PosController.executeTransaction(new TransactionCommand(balance ? TransactionFunction.FUNC_BALANCE
                : TransactionFunction.FUNC_SALE, amount, "", (byte) 30, (byte) 60, (byte) 60, null));
        InputPinResult pin = card.commResult == TransactionError.NOERROR && card.status != 0
                ? PosController.inputPin((byte) 0, (byte) 0, card.pan) : null;
        PosController.disconnect();
        if (pin == null) return failed("Card not read");
        if (pin.commResult != TransactionError.NOERROR || pin.status != ResultStatus.OK) return failed("PIN not entered");
        JsonObject app = new JsonObject();
        app.addProperty("merchantId", request.getStringExtra(CardReaderKeys.MERCHANT_USERID));
        app.addProperty("merchantPin", request.getStringExtra(CardReaderKeys.MERCHANT_PASSWORD));
        app.addProperty("superMerchantId", request.getStringExtra(CardReaderKeys.SUPER_MERCHANTID));
        app.addProperty("transactionId", request.getStringExtra(CardReaderKeys.TXN_ID));
        app.addProperty("type", balance ? "BALANCE ENQUIRY" : "CASH WITHDRAWAL");
        app.addProperty("amount", request.getStringExtra(CardReaderKeys.AMOUNT));
        app.addProperty("mobileNumber", request.getStringExtra(CardReaderKeys.MOBILE_NUMBER));
        app.addProperty("imei", request.getStringExtra(CardReaderKeys.IMEI));
        app.addProperty("latitude", request.getStringExtra(CardReaderKeys.LATITUDE));
        app.addProperty("longitude", request.getStringExtra(CardReaderKeys.LONGITUDE));
        app.addProperty("cardNumber", card.pan);
        app.addProperty("track2", card.track2);
        app.addProperty("expiry", card.expDate);
        app.addProperty("pinBlock", HexTlvUtils.bytesToHexString(pin.pinBlock));
        JsonObject body = new JsonObject();
        body.add("MOBILE_APPLICATION", app);
        JsonObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(RetrofitClientInstance.BASE_URL + "matm/CardTransaction").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            answer = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("MOBILE_APPLICATION");
        } catch (Exception e) {
            return failed("Bank not reached: " + e.getMessage());
        }
        Intent result = failed(answer.get("Message").getAsString());
        result.putExtra(CardReaderKeys.TRANS_STATUS, answer.get("response").getAsString().equals("Success"));
        if (answer.has("balance")) result.putExtra(CardReaderKeys.BALANCE_AMOUNT, answer.get("balance").getAsDouble());
        if (answer.has("rrn")) result.putExtra(CardReaderKeys.RRN, answer.get("rrn").getAsString());
        if (answer.has("bankName")) result.putExtra(CardReaderKeys.BANK_NAME, answer.get("bankName").getAsString());
        result.putExtra(CardReaderKeys.CARD_NUM, "XXXXXXXXXXXX" + card.pan.substring(card.pan.length() - 4));
        return result;
    }

    private static Intent failed(String message) {
        Intent result = new Intent();
        result.putExtra(CardReaderKeys.TRANS_STATUS, false);
        result.putExtra(CardReaderKeys.MESSAGE, message);
        result.putExtra(CardReaderKeys.BALANCE_AMOUNT, 0.0);
        return result;
    }
}
