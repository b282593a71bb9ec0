package stubserver;

/** The stand-in's calls of the orders collected by code and by scan. */
final class CollectApi {
    private CollectApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
