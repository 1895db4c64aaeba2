package result;

// The outcome of loading a DUKPT key (PosController.loadDukptKey)
public class DukptLoadResult {
	public boolean success;
	public byte[] checkValue;
}
