package result;

import com.mf.mpos.pub.TransactionError;

// The card's key data the reader returns (PosController.readKeyInfo)
public class KeyInfoResult {
	public TransactionError commResult;
	public byte[] panSeq;
	public byte[] pan;
	public byte[] track2;
	public byte[] expDate;
	public byte[] extraData;
}
