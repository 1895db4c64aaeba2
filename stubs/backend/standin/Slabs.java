package standin;

/** The backend stand-in's commission slabs: a user's slabs (list, add, update, status) and their margins per service (prepaid denominations, DMT, AEPS, payout and the other services). */
class Slabs {

    private final BackendServer backend;

    Slabs(BackendServer backend) {
        this.backend = backend;
    }
}
