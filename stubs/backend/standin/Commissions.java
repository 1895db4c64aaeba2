package standin;

/** The backend stand-in's commissions: margin rates per service, profit reports, top performers and invoices. */
class Commissions {

    private final BackendServer backend;

    Commissions(BackendServer backend) {
        this.backend = backend;
    }
}
