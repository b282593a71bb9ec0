package stubserver;

/** The Insure calls of the stand-in. */
final class InsureApi {
    private InsureApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
