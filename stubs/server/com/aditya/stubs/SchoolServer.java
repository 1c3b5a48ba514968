/*
 * Stand-in for the school's server, which can't be had: an HTTPS server on 127.0.0.1:8080 that
 * answers every path the app's Retrofit Manager and its Volley calls name, plus the image and
 * document files the data names under /files/. Answers are computed from the request's own fields
 * (form fields, query parameters, path parts, JSON bodies) by filtering the lists of a JSON data
 * file (system property school.server.data, default stubs/school-data.json); the served files sit
 * in the folder files/ beside that data file. Errors answer with an HTTP error status and a JSON
 * body {"message": "..."}, which the app shows as it is. Its TLS key is read from the PKCS12 key
 * store that system property school.server.keystore names (password: school.server.storepass,
 * default the build's); the build makes one, and the JVM trusts it through javax.net.ssl.trustStore.
 */
package com.aditya.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SchoolServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8080;
    public static final String DATA_PROPERTY = "school.server.data";
    public static final String DEFAULT_DATA = "stubs/school-data.json";
    public static final String KEYSTORE_PROPERTY = "school.server.keystore";
    public static final String STOREPASS_PROPERTY = "school.server.storepass";

    /**
     * Marks a started server in System's properties, which every class loader shares, so that a
     * second copy of this class (Robolectric loads one per sandbox) does not bind the port again.
     */
    private static final String STARTED = "school.server.started";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final SchoolData mData;
    private final Path mFilesDir;

    private SchoolServer(SchoolData data, Path filesDir) {
        mData = data;
        mFilesDir = filesDir;
    }

    /**
     * Starts the server once per JVM; later calls do nothing. Its threads are daemons, so it never
     * keeps a JVM alive on its own.
     */
    public static synchronized void start() {
        Properties global = System.getProperties();
        synchronized (global) {
            if (global.getProperty(STARTED) == null) {
                startServer();
                global.setProperty(STARTED, HOST + ":" + PORT);
            }
        }
    }

    private static void startServer() {
        Path dataFile = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)).toAbsolutePath().normalize();
        try {
            SchoolServer handler = new SchoolServer(SchoolData.load(dataFile), dataFile.resolveSibling("files"));
            HttpsServer server = HttpsServer.create(new InetSocketAddress(HOST, PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
            server.createContext("/", handler::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "school-server");
                thread.setDaemon(true);
                return thread;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(server::start, "school-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("Could not start the school server on " + HOST + ":" + PORT, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while starting the school server", e);
        }
    }

    private static SSLContext tlsContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty(STOREPASS_PROPERTY, "school-server").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty(KEYSTORE_PROPERTY, "target/school-server.p12")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // The JDK's TLS classes initialise on this, the test's thread; on the server's own threads
        // their first use fails under Robolectric's class loader.
        context.createSSLEngine();
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (method.equals("GET") && path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            byte[] answer;
            synchronized (mData) {
                answer = GSON.toJson(route(method, path, readParams(exchange, body))).getBytes(UTF_8);
            }
            send(exchange, 200, "application/json; charset=utf-8", answer);
        } catch (SchoolData.Failure failure) {
            sendMessage(exchange, failure.status, failure.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendMessage(exchange, 500, "Server error: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(String method, String path, Map<String, String> params) {
        String tail;
        if (method.equals("GET")) {
            if ((tail = tail(path, "/school/get/slides/")) != null) {
                return mData.slides(tail);
            }
            if (path.equals("/school/get/facilites")) {
                return mData.facilities(params);
            }
            if ((tail = tail(path, "/school/")) != null) {
                return mData.school(tail);
            }
            if ((tail = tail(path, "/teacher/all/")) != null) {
                return mData.faculty(tail);
            }
        } else if (method.equals("POST")) {
            switch (path) {
                case "/students/validateStudent": return mData.login(params);
                case "/students/update": return mData.updateStudent(params);
                case "/team/all": return mData.team(params);
                case "/gallery/get": return mData.gallery(params);
                case "/class/getClassByIds": return mData.classesByIds(params);
                case "/schedule/get": return mData.schedules(params);
                case "/attendance/all": return mData.attendance(params);
                case "/books/get": return mData.books(params);
                case "/task/get": return mData.tasks(params);
                case "/score/get": return mData.scores(params);
                case "/timetable/get": return mData.timetable(params);
                default:
            }
        }
        throw new SchoolData.Failure(404, "No such endpoint: " + method + " " + path);
    }

    /**
     * The one path part after prefix, or null when the path does not have exactly one there.
     */
    private static String tail(String path, String prefix) {
        if (!path.startsWith(prefix)) {
            return null;
        }
        String rest = path.substring(prefix.length());
        return rest.isEmpty() || rest.contains("/") ? null : rest;
    }

    /**
     * Query parameters, then the body's fields: a JSON object's members, or form fields.
     */
    private static Map<String, String> readParams(HttpExchange exchange, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        String text = new String(body, UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (text.startsWith("{") || (type != null && type.contains("json") && !text.isEmpty())) {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> member : json.entrySet()) {
                    JsonElement value = member.getValue();
                    if (!value.isJsonNull()) {
                        params.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            } catch (JsonParseException | IllegalStateException e) {
                throw new SchoolData.Failure(400, "The request body is not a JSON object");
            }
        } else {
            readForm(text, params);
        }
        return params;
    }

    private static void readForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(name, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    private void sendFile(HttpExchange exchange, String relative) throws IOException {
        Path file = mFilesDir.resolve(relative).normalize();
        if (!file.startsWith(mFilesDir) || !Files.isRegularFile(file)) {
            sendMessage(exchange, 404, "No such file: " + relative);
            return;
        }
        send(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "png": return "image/png";
            case "jpg":
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "pdf": return "application/pdf";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void sendMessage(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // A length of 0 would mean a chunked body; -1 means none.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
