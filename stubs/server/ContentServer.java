// Stand-in for the app's own content server (Constants.adminka), which can't be had here: a small
// JDK HTTP server on 127.0.0.1 that serves stubs/data. GET <ARTICLES>?category=N gives the
// articles of category N as JSON, api/get_apps the apps as JSON, upload/... and upload/category/...
// the images; anything else is 404.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {
    public static final String ARTICLES = "api/articles";
    private static final File DATA = new File("stubs/data");

    /** Starts the server on a free port and returns it; its address is base(server). */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath().substring(1);
                String query = exchange.getRequestURI().getQuery();
                File file = null;
                if (path.equals(ARTICLES) && query != null && query.startsWith("category=")) {
                    file = new File(DATA, "articles-" + query.substring("category=".length()) + ".json");
                } else if (path.equals("api/get_apps")) {
                    file = new File(DATA, "apps.json");
                } else if (path.startsWith("upload/")) {
                    file = new File(DATA, path);
                }
                byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.getResponseHeaders().set("Content-Type", path.startsWith("upload/") ? "image/png" : "application/json; charset=utf-8");
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** The server's address, ending with a slash, as the app expects of Constants.adminka. */
    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
