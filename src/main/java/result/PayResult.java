package result;

import com.mf.mpos.pub.TransactionError;
import com.mf.mpos.pub.CardAuthResult;

// The reader's answer to the host's authorisation data (PosController.transact)
public class PayResult {
	public TransactionError commResult;
	public CardAuthResult authResult;
}
