package standin;

/** The backend stand-in's wallet top-ups: the payment gateways' tokens and the add-money post. */
class Wallet {

    private final BackendServer backend;

    Wallet(BackendServer backend) {
        this.backend = backend;
    }
}
