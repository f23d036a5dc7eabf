package j.f.i;

/** Stand-in for RxHttp's entry point: builds form POST and GET requests with parameters. */
public class r extends u {

    /** Relative request URLs are resolved against this address. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A POST of form parameters. */
    public static r q(String url) {
        r request = m(url);
        request.post = true;
        return request;
    }

    /** A GET whose parameters go into the query. */
    public static r m(String url) {
        r request = new r();
        request.url = url;
        return request;
    }

    public r g(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }
}
