package standin;

/** The backend stand-in's corporate service, continued: the QR collections: Confidence Petroleum's QR scan and confirmation, and the generic Scan QR's BC request and amount dropped. */
class CmsQr {

    private final BackendServer backend;
    private final Cms cms;

    CmsQr(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
