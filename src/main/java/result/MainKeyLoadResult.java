package result;

import com.mf.mpos.pub.TransactionError;

// The outcome of loading a main key (PosController.loadMainKey)
public class MainKeyLoadResult {
	public TransactionError commResult;
	public boolean success;
}
