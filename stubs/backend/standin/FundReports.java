package standin;

/** The backend stand-in's wallet reports and fund movements: ledger, today's summaries, day book, fund transfers between a user and its members (with auto-credit), funds received, and fund requests (add, list, received). */
class FundReports {

    private final BackendServer backend;

    FundReports(BackendServer backend) {
        this.backend = backend;
    }
}
