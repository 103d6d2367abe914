package unnamed;

/**
 * URL helpers for the error reports.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The URL without its query string: "https://h/api/x?a=1" gives "https://h/api/x". */
    public static String getUrlWithoutParameters(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
