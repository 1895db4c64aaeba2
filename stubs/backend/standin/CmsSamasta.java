package standin;

/** The backend stand-in's corporate service, continued: Samasta and the agent-flag corporates CmsScreen routes with it: branches, centers, groups, customers and their cash drop. */
class CmsSamasta {

    private final BackendServer backend;
    private final Cms cms;

    CmsSamasta(BackendServer backend, Cms cms) {
        this.backend = backend;
        this.cms = cms;
    }
}
