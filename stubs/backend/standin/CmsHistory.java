package standin;

/** The backend stand-in's corporate service, continued: the collections' history, the BC's pending requests and their confirmation (the push's accept or reject). */
class CmsHistory {

    private final BackendServer backend;
    private final Cms cms;

    CmsHistory(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
