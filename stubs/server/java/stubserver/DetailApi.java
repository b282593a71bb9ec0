package stubserver;

/** The stand-in's calls of the order detail: log, transfer, delay, exception, address. */
final class DetailApi {
    private DetailApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
