package result;

// The outcome of PosController.connect
public class ConnectResult {
	public boolean connected;
	public String message;
	public int bpsBase;
}
