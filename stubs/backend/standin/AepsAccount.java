package standin;

/**
 * The backend stand-in's AEPS account of an agent: onboarding and its status, Aadhaar validation by OTP, the transfer
 * from the AEPS wallet to the main wallet, and the AEPS history and ledger (from the user's "AEPS" transactions).
 */
class AepsAccount {

    private final BackendServer backend;

    AepsAccount(BackendServer backend) {
        this.backend = backend;
    }
}
