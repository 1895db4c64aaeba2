package standin;

/**
 * The backend stand-in's AEPS banking (Aadhaar-enabled payments through the agent's fingerprint reader): the banks,
 * daily 2FA, e-KYC, balance inquiry, cash withdrawal, Aadhaar Pay and mini statement. Each transaction is recorded in
 * the user's transactions under an operator of type "AEPS" (ids 401-404); a cash withdrawal credits the agent's AEPS wallet.
 */
class AepsBanking {

    private final BackendServer backend;

    AepsBanking(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("AEPS", "401", "Balance Inquiry");
        backend.addOperator("AEPS", "402", "Cash Withdrawal");
        backend.addOperator("AEPS", "403", "Mini Statement");
        backend.addOperator("AEPS", "404", "Aadhaar Pay");
    }
}
