package standin;

/** The backend stand-in's corporate service, continued: Bajaj Finance's agent and customer requests, availability check, payment initiate, OTP and post payment. */
class CmsBajaj {

    private final BackendServer backend;
    private final Cms cms;

    CmsBajaj(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
