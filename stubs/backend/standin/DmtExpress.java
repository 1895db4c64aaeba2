package standin;

/**
 * The backend stand-in's express money transfer (the user's express bank accounts: list, verify, delete, transfer;
 * recorded under the "DMT" operator 502 Express Transfer) and the DMT reports (transaction history, fund transfers,
 * ledger) computed from the user's "DMT" transactions.
 */
class DmtExpress {

    private final BackendServer backend;

    DmtExpress(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("DMT", "502", "Express Transfer");
    }
}
