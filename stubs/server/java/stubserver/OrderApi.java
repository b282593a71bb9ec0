package stubserver;

/** The Order calls of the stand-in. */
final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
