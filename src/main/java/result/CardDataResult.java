package result;

import com.mf.mpos.pub.TransactionError;

// The card's data the reader returns for the tags asked (PosController.sendData)
public class CardDataResult {
	public TransactionError commResult;
	public byte[] icTlvData;
	public byte[] msTlvData;
	public byte[] cardInfo;
	public String panSeq;
	public String pan;
	public String expDate;
	public String track2;
}
