package stubserver;

/** The Setting calls of the stand-in. */
final class SettingApi {
    private SettingApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
