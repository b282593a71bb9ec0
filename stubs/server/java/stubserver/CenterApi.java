package stubserver;

/** The Center calls of the stand-in. */
final class CenterApi {
    private CenterApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
