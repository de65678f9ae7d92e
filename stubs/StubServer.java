/*
 * Stand-in for the servers the app calls, which can't be had here: the tablet API
 * (OnTabletAPI.asmx, answered from stubs/data.xml), the licensing service (LicencingAPI.asmx,
 * which always refuses), the ratings service (PostNPS, which checks and records each rating) and
 * the Amazon S3 bucket of the media (GET of Folder/File, served from stubs/media).
 * It listens on ports 80 (http) and 443 (https); stubs/hosts points the app's host names here.
 * GetAppSettings, which carries the licence code, is answered over https only.
 * Run: java stubs/StubServer.java STUBS_DIR WORK_DIR (WORK_DIR holds keystore.p12 and nps.log).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StubServer {
    private static final String BUCKET = "on-tablet-media";
    private static Document data;
    private static Path media;
    private static Path npsLog;

    public static void main(String[] args) throws Exception {
        Path stubs = Paths.get(args[0]);
        Path work = Paths.get(args[1]);
        data = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stubs.resolve("data.xml").toFile());
        media = stubs.resolve("media");
        npsLog = work.resolve("nps.log");

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(work.resolve("keystore.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", StubServer::handle);
            server.start();
        }
        System.out.println("listening on 80 and 443");
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.contains(".asmx/")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String method = path.substring(path.lastIndexOf('/') + 1);
                String answer = method.equals("GetAppSettings") && !(exchange instanceof HttpsExchange)
                        ? response("Refused", "GetAppSettings is answered over https only", "")
                        : answer(path, method, form(body));
                send(exchange, 200, "text/xml; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else {
                serveObject(exchange, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String answer(String path, String method, Map<String, String> form) throws IOException {
        if (path.contains("LicencingAPI.asmx")) {
            return response("Refused", "This licence code is not active", "");
        }
        if (method.equals("PostNPS")) {
            return postNps(form);
        }
        // The ...ByMenu_ID calls answer from the same records as the outlet's, filtered by Menu_ID.
        String name = method.equals("GetGetMenuCategoriesByMenu_ID") ? "GetMenuCategories" : method.replace("ByMenu_ID", "");
        StringBuilder records = new StringBuilder();
        boolean found = false;
        int count = 0;
        NodeList groups = data.getDocumentElement().getElementsByTagName(name);
        for (int i = 0; i < groups.getLength(); i++) {
            Element group = (Element) groups.item(i);
            if (matches(group, form)) {
                found = true;
                count += appendRecords(group, records);
            }
        }
        if (!found) {
            return response("Not_Found", "No " + name + " data for " + form, "");
        }
        return response("OK", count + " records", records.toString());
    }

    /** A group answers when it shares at least one posted key, and every key it shares is equal. */
    private static boolean matches(Element group, Map<String, String> form) {
        NamedNodeMap keys = group.getAttributes();
        boolean shared = false;
        for (int i = 0; i < keys.getLength(); i++) {
            Node key = keys.item(i);
            if (form.containsKey(key.getNodeName())) {
                if (!form.get(key.getNodeName()).equals(key.getNodeValue())) {
                    return false;
                }
                shared = true;
            }
        }
        return shared;
    }

    /** Each record's attributes become its child elements; a blank value as an empty one. */
    private static int appendRecords(Element group, StringBuilder out) {
        int count = 0;
        NodeList records = group.getChildNodes();
        for (int i = 0; i < records.getLength(); i++) {
            if (!(records.item(i) instanceof Element)) {
                continue;
            }
            Element record = (Element) records.item(i);
            out.append('<').append(record.getTagName()).append('>');
            NamedNodeMap fields = record.getAttributes();
            for (int f = 0; f < fields.getLength(); f++) {
                String value = fields.item(f).getNodeValue();
                element(out, fields.item(f).getNodeName(), value);
            }
            out.append("</").append(record.getTagName()).append('>');
            count++;
        }
        return count;
    }

    private static String postNps(Map<String, String> form) throws IOException {
        int mark;
        try {
            mark = Integer.parseInt(form.getOrDefault("Mark", ""));
        } catch (NumberFormatException e) {
            mark = -1;
        }
        if (mark < 0 || mark > 10) {
            return response("Invalid_Mark", "Mark must be 0 to 10", "");
        }
        StringBuilder line = new StringBuilder();
        for (String key : new String[] {"Customer_ID", "Restaurant_ID", "Outlet_ID", "Col_Source", "Mark",
                "withRemarks", "Remarks", "Guest_Name", "Guest_Mobile", "Guest_Email"}) {
            line.append(key).append('=').append(form.get(key)).append('\t');
        }
        Files.write(npsLog, (line.toString().trim() + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return response("OK", "Rating recorded", "");
    }

    private static String response(String code, String desc, String records) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><root><response>");
        element(out, "Code", code);
        element(out, "Desc", desc);
        return out.append("</response><data>").append(records).append("</data></root>").toString();
    }

    private static void element(StringBuilder out, String name, String value) {
        String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        out.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
    }

    /** S3: GET of an object key, virtual-host style (Host BUCKET.s3...) or path style (/BUCKET/key). */
    private static void serveObject(HttpExchange exchange, String path) throws Exception {
        // No Authorization header or signature is checked, whereas S3 rejects unsigned or wrongly
        // signed requests to a bucket that is not public.
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
        String key = path.substring(1);
        if (!host.startsWith(BUCKET + ".") && key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        Path file = media.resolve(key).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            // The error body holds only Code and Key; an S3 NoSuchKey error also carries Message,
            // RequestId and HostId.
            send(exchange, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] content = Files.readAllBytes(file);
        StringBuilder etag = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(content)) {
            etag.append(String.format("%02x", b));
        }
        exchange.getResponseHeaders().set("ETag", etag.append('"').toString());
        // Every method other than HEAD gets the whole object with status 200. A Range header is
        // ignored, where S3 answers 206 with just that range. PUT and DELETE read the file instead
        // of storing or removing it. Content-Type is always octet-stream, not the type stored with
        // the object.
        send(exchange, 200, "application/octet-stream", exchange.getRequestMethod().equals("HEAD") ? null : content);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
