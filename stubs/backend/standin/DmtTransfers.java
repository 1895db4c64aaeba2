package standin;

/**
 * The backend stand-in's money transfer (DMT): senders (look-up, registration by OTP), their beneficiaries (add,
 * verify, delete), the DMT banks' IFSC look-up and the transfer. Each transfer is recorded in the user's transactions
 * under an operator of type "DMT" (501 Money Transfer).
 */
class DmtTransfers {

    private final BackendServer backend;

    DmtTransfers(BackendServer backend) {
        this.backend = backend;
        backend.addOperator("DMT", "501", "Money Transfer");
    }
}
