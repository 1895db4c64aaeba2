// Stand-in for the micro-ATM card reader, a device that can't be had here: it answers at once that no card reader is connected.
package matm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;



public class CardReaderScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(CardReaderKeys.TRANS_STATUS, false);
        result.putExtra(CardReaderKeys.MESSAGE, "Card reader not connected");
        result.putExtra(CardReaderKeys.BALANCE_AMOUNT, 0.0);
        setResult(RESULT_OK, result);
        finish();
    }
}
