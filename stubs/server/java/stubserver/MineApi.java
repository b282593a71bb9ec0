package stubserver;

/** The stand-in's calls of the mine center: statistics, history, schedule. */
final class MineApi {
    private MineApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
    }
}
