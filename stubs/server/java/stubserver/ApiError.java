package stubserver;

/** An answer other than 200: the envelope carries this code and message, and null data. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
