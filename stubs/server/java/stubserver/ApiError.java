package stubserver;

/** An answer other than 200: the envelope carries this code and message, and null data (or the data given). */
public class ApiError extends RuntimeException {
    public final int code;
    public final Object data;

    public ApiError(int code, String message) {
        this(code, message, null);
    }

    public ApiError(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }
}
