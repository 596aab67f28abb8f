/*
 * Stand-in for the logistics backend: the HTTP side of Backend. Every call is a form POST to
 * <base URL><path> with the field "request" holding the parameters as JSON and the token in the
 * "authorization" header; every answer is {"code", "message", "data"}.
 *
 * On its own: BackendServer <data file> [port]   (port 8080 when not given)
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BackendServer {

    private final HttpServer server;
    private volatile Backend backend;

    private BackendServer(HttpServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    /** Starts serving the data on this machine's loopback address; port 0 takes a free port. */
    public static BackendServer start(String dataJson, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendServer server = new BackendServer(http, new Backend(dataJson));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.answer(exchange);
            }
        });
        http.start();
        return server;
    }

    /** Starts again from the given data: every earlier change and login is forgotten. */
    public void load(String dataJson) {
        backend = new Backend(dataJson);
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JSONObject request = JSON.parseObject(formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "request"));
        String token = exchange.getRequestHeaders().getFirst("authorization");
        Backend.Reply reply = backend.handle(path, token, request == null ? new JSONObject() : request);
        byte[] body = reply.toJson().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String formField(String form, String name) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <data file> [port]");
            System.exit(2);
        }
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        BackendServer server = start(json, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend stand-in serving " + args[0] + " at " + server.baseUrl());
    }
}
