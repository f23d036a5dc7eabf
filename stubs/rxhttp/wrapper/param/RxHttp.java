package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the RxHttp request library: a request sent with OkHttp on an io thread, its answer
 * parsed with Gson or written to a file. Relative URLs are resolved against the base URL.
 */
public class RxHttp {
    private static final OkHttpClient client = new OkHttpClient();
    private static String baseUrl;
    String url;
    boolean post;
    final Map<String, String> params = new LinkedHashMap<>();

    /** Relative request URLs are resolved against this address. */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** A POST of form parameters. */
    public static RxHttpFormParam postForm(String url) {
        RxHttpFormParam request = new RxHttpFormParam();
        request.url = url;
        request.post = true;
        return request;
    }

    /** A GET whose parameters go into the query. */
    public static RxHttpNoBodyParam get(String url) {
        RxHttpNoBodyParam request = new RxHttpNoBodyParam();
        request.url = url;
        return request;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    private Response execute() throws IOException {
        HttpUrl address = HttpUrl.get(baseUrl).resolve(url);
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            request.url(address).post(form.build());
        } else {
            HttpUrl.Builder query = address.newBuilder();
            params.forEach(query::addQueryParameter);
            request.url(query.build());
        }
        Response response = client.newCall(request.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + address);
        }
        return response;
    }

    /** Emits the JSON answer parsed into the given class. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    /** Downloads the answer into the file at path and emits the path. */
    public Observable<String> asDownload(String path) {
        return Observable.fromCallable(() -> {
            try (Response response = execute(); FileOutputStream out = new FileOutputStream(path)) {
                out.write(response.body().bytes());
                return path;
            }
        }).subscribeOn(Schedulers.io());
    }
}
