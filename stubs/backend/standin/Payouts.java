package standin;

/** The backend stand-in's payouts: the user's bank accounts, UPI verification and payouts to a bank or UPI id. */
class Payouts {

    private final BackendServer backend;

    Payouts(BackendServer backend) {
        this.backend = backend;
    }
}
