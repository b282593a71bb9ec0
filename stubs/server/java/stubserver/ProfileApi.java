package stubserver;

/** The stand-in's calls of the personal info, real-name verification. */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
