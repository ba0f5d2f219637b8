/*
 * Stand-in for the maker's stark framework (not published): the client of the resource server. It asks
 * for a tag's resources a page at a time with an HTTP GET, parses the JSON list into StkResBeans and
 * answers on the main thread, unless the owner is destroyed by then. The system property stk.res.host
 * (e.g. http://127.0.0.1:8080) replaces the example host of the code's URLs.
 */
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.bean.StkResBean;

public class StkResApi {
    private static final String EXAMPLE_HOST = "http://res-api.example";
    private static final Map<String, List<StkResBean>> CACHE = new ConcurrentHashMap<>();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The query of one page: pageIndex counts from 0. */
    public static Map<String, String> createParamMap(int pageIndex, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /** As below, with a repeated identical request answered from memory. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, ResultCallback callback) {
        getTagResourceList(owner, url, params, true, callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, boolean cache, ResultCallback callback) {
        StringBuilder query = new StringBuilder(url.replace(EXAMPLE_HOST, System.getProperty("stk.res.host", EXAMPLE_HOST)));
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(query.indexOf("?") < 0 ? '?' : '&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        String request = query.toString();
        IO.execute(() -> {
            List<StkResBean> list = cache ? CACHE.get(request) : null;
            String msg = "success";
            boolean success = true;
            if (list == null) {
                try {
                    list = fetch(request);
                    if (cache) CACHE.put(request, list);
                } catch (Exception e) {
                    success = false;
                    msg = String.valueOf(e.getMessage());
                }
            }
            boolean ok = success;
            String message = msg;
            List<StkResBean> data = list;
            MAIN.post(() -> {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(ok, message, data);
                }
            });
        });
    }

    private static List<StkResBean> fetch(String request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + request);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return GsonUtils.fromJson(reader, GsonUtils.getListType(StkResBean.class));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
