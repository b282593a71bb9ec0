package stubserver;

/** The Money calls of the stand-in. */
final class MoneyApi {
    private MoneyApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
