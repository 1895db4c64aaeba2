package result;

import com.mf.mpos.pub.TransactionError;

// The amount keyed on the reader (PosController.queryAmount); branch 0 = entered
public class QueryAmountResult {
	public TransactionError commResult;
	public byte branch;
	public String amount;
}
