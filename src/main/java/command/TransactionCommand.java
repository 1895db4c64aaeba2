package command;

import com.dorvafen.comm.MessageWriter;
import com.mf.mpos.pub.TransactionCodeMapper;
import com.mf.mpos.pub.TransactionFunction;

import java.util.Locale;

// A card transaction for the reader (PosController.executeTransaction): what to do, for how much,
// how long the reader waits for the amount, the card and the PIN (seconds), and who hears its progress
public class TransactionCommand {

	public interface StateCallback {
		// state 4: the reader asks for the amount
		void onStateChanged(byte state);

		// a command notification the reader sends during the transaction
		void onCommand(byte command);
	}

	private TransactionFunction function;
	private long amount;
	private String cashBack;
	/**
	 * queryTimeout and cashBack are held for callers but writeTo does not put either into the
	 * frame.
	 */
	private byte queryTimeout;
	private byte cardTimeout;
	private byte pinTimeout;
	private StateCallback callback;

	public TransactionCommand(TransactionFunction function, long amount, String cashBack, byte queryTimeout,
			byte cardTimeout, byte pinTimeout, StateCallback callback) {
		this.function = function;
		this.amount = amount;
		this.cashBack = cashBack;
		this.queryTimeout = queryTimeout;
		this.cardTimeout = cardTimeout;
		this.pinTimeout = pinTimeout;
		this.callback = callback;
	}

	public TransactionFunction getFunction() {
		return function;
	}

	public long getAmount() {
		return amount;
	}

	/**
	 * amount is the only field with a setter, and writeTo sends whatever value is held when it
	 * runs.
	 */
	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getCashBack() {
		return cashBack;
	}

	public byte getQueryTimeout() {
		return queryTimeout;
	}

	public byte getCardTimeout() {
		return cardTimeout;
	}

	public byte getPinTimeout() {
		return pinTimeout;
	}

	public StateCallback getCallback() {
		return callback;
	}

	// The frame's body: transaction type (tag 9C), amount (12 digits, as the reader keys it), card and PIN time limits
	public void writeTo(MessageWriter sb) {
		// The writes are positional: type, amount, card timeout, PIN timeout. Reordering them
		// changes the frame layout.
		sb.writeByte(TransactionCodeMapper.getTagCode(function));
		// Zero-padded to 12 characters, e.g. 1500 becomes "000000001500". Locale.ROOT keeps ASCII
		// digits whatever the device locale is. Values over 12 digits are not cut off, so the
		// string just grows.
		sb.writeString(String.format(Locale.ROOT, "%012d", amount));
		sb.writeByte(cardTimeout);
		sb.writeByte(pinTimeout);
	}
}
