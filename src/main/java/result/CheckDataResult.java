package result;

import com.mf.mpos.pub.TransactionError;

// Data the reader returns for an appointment record command (PosController.fetchCheckData)
public class CheckDataResult {
	public TransactionError commResult;
	public byte[] data;
	public int dataLen;
}
