package standin;

/** The backend stand-in's corporate service, continued: Adani Gas: the bill look-up by customer id, the payment's OTP and the bill payment. */
class CmsAdani {

    private final BackendServer backend;
    private final Cms cms;

    CmsAdani(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
