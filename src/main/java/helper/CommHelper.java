package helper;

// PosController keeps one (PosController.commHelper); nothing in it is called
public class CommHelper {
}
