package standin;

/** The backend stand-in's member network: the members of the logged-in user (add, edit, status, fund transfer limit, password) and each member's recharge and ledger reports. */
class Members {

    private final BackendServer backend;

    Members(BackendServer backend) {
        this.backend = backend;
    }
}
