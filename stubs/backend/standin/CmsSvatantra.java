package standin;

/** The backend stand-in's corporate service, continued: Svatantra's demand fetch, agent and customer payments. */
class CmsSvatantra {

    private final BackendServer backend;
    private final Cms cms;

    CmsSvatantra(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
