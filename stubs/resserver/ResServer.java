/*
 * Stand-in for the resource server behind http://res-api.example (the maker's, not reachable): a JDK
 * HTTP server on 127.0.0.1 that serves /api/tag/getTagResourceList/<tag> from <dataDir>/<tag>.json (a
 * JSON array of resources: name, desc, url, thumbUrl) a page at a time (query pageIndex from 0,
 * pageSize), and the folder's files by name. A url or thumbUrl that is a plain file name is answered
 * with this server's address in front. Run: java stubs/resserver/ResServer.java <dataDir> <port>
 */
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;

public class ResServer {
    private static final String LIST = "/api/tag/getTagResourceList/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving dir on 127.0.0.1:port (0: any free port, see getAddress()); stop() ends it. */
    public static HttpServer start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(dir, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(File dir, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean list = path.startsWith(LIST);
        String name = list ? path.substring(LIST.length()) + ".json" : path.substring(1);
        File file = new File(dir, name);
        if (name.contains("/") || name.startsWith(".") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else if (!list) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
        } else {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            long size = Long.parseLong(query.getOrDefault("pageSize", "20"));
            long from = Long.parseLong(query.getOrDefault("pageIndex", "0")) * size;
            List<String> items = items(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            String base = Matcher.quoteReplacement("http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            StringJoiner page = new StringJoiner(",", "[", "]");
            for (long i = Math.max(0, from); i < Math.min(items.size(), from + size); i++) {
                page.add(items.get((int) i).replaceAll("(\"(?:url|thumbUrl)\"\\s*:\\s*\")([^\"/:]+\")", "$1" + base + "$2"));
            }
            send(exchange, 200, "application/json; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The objects of a JSON array, as text. */
    private static List<String> items(String json) {
        List<String> items = new ArrayList<>();
        int depth = 0, start = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                if (depth++ == 1) start = i;
            } else if ((c == '}' || c == ']') && --depth == 1) {
                items.add(json.substring(start, i + 1));
            }
        }
        return items;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
