package httputil;

/** Renamed holder of OkHttp's internal Util constants. */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;

    private HttpUtil() {
    }
}
