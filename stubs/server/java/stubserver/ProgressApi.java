package stubserver;

/** The stand-in's calls of the order progress: arrive, pick up, deliver. */
final class ProgressApi {
    private ProgressApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
