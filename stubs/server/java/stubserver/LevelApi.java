package stubserver;

/** The Level calls of the stand-in. */
final class LevelApi {
    private LevelApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
