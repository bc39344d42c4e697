/*
 * Stand-in for the voter-slip SOAP service at BuildConfig.SERVER_URL, which can't be had here: a JDK HttpsServer
 * on this machine with the context /VoterSlipServiceImplPort. It answers getVoterSlipInTeluguULB from voters.tsv
 * beside it (the first line holds the VoterSlip tag names): every row whose districtCode is arg0 and whose
 * idCardno is arg1 becomes a VoterSlip; with none, one VoterSlip whose finalStatus is "EPIC No. Not Available".
 * arg2 and arg3 are taken as given. It speaks HTTPS only, with a certificate for SERVER_URL's host that the
 * JDK's keytool makes at start. start() also points the JVM's HTTPS proxy at a tunnel to it and makes the JVM's
 * HTTPS trust that certificate, so that the app's SERVER_URL reaches it unchanged.
 */
package voterslip;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.rentatix.gov.in.te_poll_telugu.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class VoterSlipService {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final SSLContext tls;

    private final HttpsServer server;

    private final ServerSocket tunnel;

    private final List<String> tags;

    private final List<String[]> voters = new ArrayList<String[]>();

    private VoterSlipService(String host) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                VoterSlipService.class.getResourceAsStream("voters.tsv"), StandardCharsets.UTF_8))) {
            tags = Arrays.asList(in.readLine().split("\t"));
            for (String line = in.readLine(); line != null; line = in.readLine())
                voters.add(line.split("\t", -1));
        }
        tls = certificate(host);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/VoterSlipServiceImplPort", this::answer);
        server.start();
        tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(this::accept);
    }

    /** Starts the service on free ports of this machine and sends the JVM's HTTPS requests to it. */
    public static VoterSlipService start() throws Exception {
        VoterSlipService service = new VoterSlipService(new URL(BuildConfig.SERVER_URL).getHost());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.tunnel.getLocalPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(service.tls.getSocketFactory());
        return service;
    }

    public void stop() {
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
        }
    }

    /** A key and a self-signed certificate for host, made by the JDK's keytool, and a TLS context that trusts it. */
    private static SSLContext certificate(String host) throws Exception {
        File store = File.createTempFile("voterslip", ".p12");
        store.delete();
        String password = "voterslip";
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", password,
                "-keyalg", "RSA", "-validity", "2", "-dname", "CN=" + host, "-ext", "SAN=dns:" + host)
                .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0)
            throw new IOException("keytool made no certificate");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, password.toCharArray());
        }
        store.delete();
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password.toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
        return tls;
    }

    /** The HTTPS proxy: takes each client on a thread of its own. */
    private void accept() {
        while (true) {
            Socket client;
            try {
                client = tunnel.accept();
            } catch (IOException closed) {
                return;
            }
            daemon(() -> connect(client));
        }
    }

    /** Answers the client's CONNECT request, then joins it to the server both ways until both ends close. */
    private void connect(Socket client) {
        try (Socket from = client;
                Socket to = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = from.getInputStream();
            int last = 0;
            while (last != 0x0d0a0d0a) { // the CONNECT request ends with an empty line
                int b = in.read();
                if (b < 0)
                    return;
                last = last << 8 | b;
            }
            from.getOutputStream().write(
                    "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = daemon(() -> pipe(in, to));
            pipe(to.getInputStream(), from);
            up.join();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static Thread daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Document request;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            request = factory.newDocumentBuilder().parse(exchange.getRequestBody());
        } catch (Exception e) {
            throw new IOException(e);
        }
        Element method = (Element) request.getElementsByTagNameNS(ENV, "Body").item(0).getFirstChild();
        String district = request.getElementsByTagName("arg0").item(0).getTextContent();
        String epic = request.getElementsByTagName("arg1").item(0).getTextContent();

        StringBuilder slips = new StringBuilder("<VoterSlips>");
        boolean found = false;
        int districtCode = tags.indexOf("districtCode"), idCardno = tags.indexOf("idCardno");
        for (String[] voter : voters) {
            if (voter[districtCode].equals(district) && voter[idCardno].equals(epic)) {
                found = true;
                slips.append("<VoterSlip>");
                for (int i = 0; i < tags.size(); i++)
                    element(slips, tags.get(i), voter[i]);
                slips.append("</VoterSlip>");
            }
        }
        if (!found) {
            slips.append("<VoterSlip>");
            element(slips, "finalStatus", "EPIC No. Not Available");
            element(slips, "districtCode", district);
            element(slips, "idCardno", epic);
            slips.append("</VoterSlip>");
        }
        slips.append("</VoterSlips>");

        StringBuilder answer = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<S:Envelope xmlns:S=\"").append(ENV).append("\"><S:Body>")
                .append("<ns2:").append(method.getLocalName()).append("Response xmlns:ns2=\"")
                .append(method.getNamespaceURI()).append("\">");
        element(answer, "return", slips.toString());
        answer.append("</ns2:").append(method.getLocalName()).append("Response></S:Body></S:Envelope>");

        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void element(StringBuilder xml, String tag, String text) {
        xml.append('<').append(tag).append('>')
                .append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
                .append("</").append(tag).append('>');
    }
}
