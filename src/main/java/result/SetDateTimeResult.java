package result;

import com.mf.mpos.pub.TransactionError;

// The outcome of setting the reader's clock (PosController.setDateTime); flag 0 = set
public class SetDateTimeResult {
	public TransactionError commResult;
	public byte flag;
}
