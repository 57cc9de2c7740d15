/*
 * Stand-in for the app's web service (default.asmx, namespace http://tempuri.org/), which cannot
 * be had here: a small working replacement on the JDK's HTTP server, bound to 127.0.0.1. Each
 * SOAP method is answered in the form its caller in the app parses, computed from the Store
 * (seeded from seed.json). It also serves the book files and cover images it lists, and stands
 * in for the CCAvenue payment gateway, which answers every payment as not paid.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class WebService {

    public final Store store;
    private HttpServer server;
    private final Methods methods;

    private WebService(Store store, int port) throws Exception {
        this.store = store;
        this.methods = new Methods(store, this);
        listen(port);
    }

    private void listen(int port) throws Exception {
        server = bound(port);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Starts on the given port (0 for any free one) with the seed data file. */
    public static WebService start(int port) throws Exception {
        return new WebService(new Store(), port);
    }

    public void stop() {
        server.stop(0);
    }

    /** Listens again on the same port after stop(), with the same store. */
    public void restart() throws Exception {
        listen(server.getAddress().getPort());
    }

    /** A server bound to the port on 127.0.0.1, once a server just stopped has let it go. */
    public static HttpServer bound(int port) throws Exception {
        for (int tries = 1; ; tries++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (java.net.BindException e) {
                if (tries == 10) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The address the app's AppConstants.BaseUrl is set to. */
    public String url() {
        return root() + "/ebooks/default.asmx";
    }

    private void serve(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            if (path.endsWith("/default.asmx")) {
                soap(exchange, new String(body, "UTF-8"));
            } else if (path.endsWith("/getRSA/default.aspx")) {
                send(exchange, 200, "text/plain", Gateway.publicKey().getBytes("UTF-8"));
            } else if (path.endsWith("/transaction/initTrans")) {
                send(exchange, 200, "text/html", Gateway.answer(store, form(new String(body, "UTF-8"))).getBytes("UTF-8"));
            } else if (path.startsWith("/books/")) {
                byte[] file = BookFiles.file(store, path.substring("/books/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            } else if (path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                byte[] photo;
                synchronized (store) {
                    photo = store.photos.get(name);
                }
                send(exchange, 200, photo != null ? "image/jpeg" : "image/png", photo != null ? photo : BookFiles.image(name));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    /** Reads the method's fields from the envelope, runs it and wraps its result text. */
    private void soap(HttpExchange exchange, String envelope) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(envelope.getBytes("UTF-8")))
                .getDocumentElement().getElementsByTagNameNS("*", "Body").item(0);
        Element call = null;
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                call = (Element) n;
                break;
            }
        }
        String method = call.getLocalName() != null ? call.getLocalName() : call.getTagName();
        Map<String, String> fields = new HashMap<>();
        NodeList children = call.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                Element field = (Element) children.item(i);
                String name = field.getLocalName() != null ? field.getLocalName() : field.getTagName();
                fields.put(name, field.getTextContent());
            }
        }
        String result;
        synchronized (store) {
            result = methods.call(method, fields);
        }
        if (result == null) {
            String fault = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>Unknown method " + method
                    + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
            send(exchange, 500, "text/xml; charset=utf-8", fault.getBytes("UTF-8"));
            return;
        }
        String reply = reply(method, result.startsWith("<Results>") ? result : escape(result));
        send(exchange, 200, "text/xml; charset=utf-8", reply.getBytes("UTF-8"));
    }

    /** The SOAP envelope of a method's reply, with this content in its <Method>Result element. */
    public static String reply(String method, String content) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + content
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Map<String, String> form(String body) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] data = new byte[8192];
        for (int n; (n = in.read(data)) > 0; ) {
            out.write(data, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(data);
            out.close();
        }
    }

    /** Runs the stand-in on its own: java standin.WebService [port]. */
    public static void main(String[] args) throws Exception {
        WebService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Web service stand-in at " + service.url());
    }
}
