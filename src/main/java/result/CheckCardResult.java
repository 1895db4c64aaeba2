package result;

import com.mf.mpos.pub.TransactionError;

// The reader's check of a card packet (PosController.getCardCheckResult)
public class CheckCardResult {
	public TransactionError commResult;
	private boolean success;
	private byte[] data;

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
