package standin;

/** The backend stand-in's corporate service, continued: Tata Capital (QR scan, demand fetch, denominations, initiate and post payment) and Eureka Forbes, which share Tata's agent payment endpoints. */
class CmsTata {

    private final BackendServer backend;
    private final Cms cms;

    CmsTata(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
