package result;

import com.mf.mpos.pub.TransactionError;

// The reader's state (PosController.queryPosState)
public class PosStateResult {
	public TransactionError commResult;
	public boolean success;
}
