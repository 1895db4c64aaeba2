package result;

import com.dorvafen.comm.MessageReader;
import com.mf.mpos.pub.TransactionError;

// The reader's answer to a card transaction (PosController.executeTransaction): status 0 = no card read
// (amount not entered, cancelled or timed out), otherwise how the card was read, then the card's data
public class TransResult {
	public TransactionError commResult;
	public byte status;
	public long amount;
	public String pan;
	public String track2;
	public String expDate;
	public byte[] pinBlock;
	public byte[] icData;

	public void parseResponse(MessageReader reader) {
		status = reader.readByte();
		if (status == 0)
			return;
		pan = reader.readString(false);
		track2 = reader.readString(false);
		expDate = reader.readString(false);
		pinBlock = reader.readLvBytes();
		icData = reader.readLvBytes();
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}
}
