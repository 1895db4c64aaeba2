/*
 * Holds one firmware-update answer's link error, upgrade state, response code, digest and
 * verification flag, and joins them into one status text.
 */
package result;

import com.mf.mpos.pub.ResponseCode;
import com.mf.mpos.pub.TransactionError;
import com.mf.mpos.pub.UpgradeState;

// The reader's answer to a firmware chunk (PosController.sendUpdateChunk, updateFirmware)
public class UpdatePosResult {
	public TransactionError commResult;
	public UpgradeState state;
	public ResponseCode responseCode;
	public byte[] digest;
	public boolean verified;

	public String describe() {
		// Each null part adds nothing, so with every field null the text is "" when verified is
		// true and " not verified" when it is false.
		return (commResult != null ? commResult.getMessage() : "")
				+ (responseCode != null ? " " + responseCode.getDescription() : "")
				+ (state != null ? " " + state.getDescription() : "")
				+ (verified ? "" : " not verified");
	}
}
