package standin;

/** The backend stand-in's corporate service, continued: ICICI Bank's cash deposit: the QR scan and post, the agent's images and QR confirmation, the reference and denominations. */
class CmsIcici {

    private final BackendServer backend;
    private final Cms cms;

    CmsIcici(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
