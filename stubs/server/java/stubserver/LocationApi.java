package stubserver;

/** The Location calls of the stand-in. */
final class LocationApi {
    private LocationApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
