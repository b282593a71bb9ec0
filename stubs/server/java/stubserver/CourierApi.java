package stubserver;

/** The courier's own record. */
final class CourierApi {
    private CourierApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/Api/Courier/getInfo", r -> CourierView.of(st, r.courier()));
    }
}
