package standin;

/** The backend stand-in's transaction history and recharge report (from the user's transactions, filtered as asked), disputes (add, list), receipts to download, DTH status refresh and the DMT refund by OTP. */
class Histories {

    private final BackendServer backend;

    Histories(BackendServer backend) {
        this.backend = backend;
    }
}
