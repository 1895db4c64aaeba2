package result;

import com.mf.mpos.pub.TransactionError;

// The outcome of a key load check (PosController.verifyKeyLoad)
public class KeyLoadCheckResult {
	public TransactionError commResult;
	public boolean success;
}
