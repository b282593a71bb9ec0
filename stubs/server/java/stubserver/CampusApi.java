package stubserver;

/** The Campus calls of the stand-in. */
final class CampusApi {
    private CampusApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
