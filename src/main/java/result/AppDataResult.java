package result;

import com.mf.mpos.pub.TransactionError;

// Data the reader returns for an appointment command (PosController.fetchKeyData)
public class AppDataResult {
	public TransactionError commResult;
	public byte[] data;
	public int dataLen;
}
