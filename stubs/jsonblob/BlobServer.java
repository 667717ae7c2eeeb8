// Stand-in for the JSON blob web service: an in-memory server on com.sun.net.httpserver.
package jsonblob;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class BlobServer {
    private static final String PATH = "/api/jsonBlob/";
    private final HttpServer server;
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    // Starts on the port (0 = a free one)
    public BlobServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    // POST stores the body under a new id (201, Location = url + id); GET <id> answers it or 404
    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        int code = 201;
        // Any method other than POST is answered as a GET, so a PUT or DELETE, which the jsonblob
        // service supports, neither changes nor removes a blob here.
        if (exchange.getRequestMethod().equals("POST")) {
            String id = String.valueOf(lastId.incrementAndGet());
            blobs.put(id, exchange.getRequestBody().readAllBytes());
            exchange.getResponseHeaders().add("Location", url() + id);
        } else {
            body = blobs.get(exchange.getRequestURI().getPath().substring(PATH.length()));
            code = body == null ? 404 : 200;
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
