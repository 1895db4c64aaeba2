package result;

import com.mf.mpos.pub.TransactionError;
import com.mf.mpos.pub.ResultStatus;

// The PIN keyed on the reader (PosController.inputPin)
public class InputPinResult {
	public TransactionError commResult;
	public ResultStatus status;
	public byte pinLen;
	public byte[] pinBlock;
	public byte[] ksn;
}
