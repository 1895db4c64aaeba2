/*
 * Holder whose public fields callers fill directly, with commResult carrying the exchange's
 * TransactionError next to the reported settings.
 */
package result;

import com.mf.mpos.pub.TransactionError;
import com.mf.mpos.pub.KeyLoadType;

// The reader's configuration (PosController.readPosInfo)
public class PosInfo {
	public TransactionError commResult;
	public String state;
	public KeyLoadType keyLoadType;
	public byte keyFlag;
	public String version;
	public String tpdu;
	public String language;
	public boolean versionSupported;
}
