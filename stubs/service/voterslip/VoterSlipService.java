/*
 * Stand-in for the voter-slip SOAP service at BuildConfig.SERVER_URL, which can't be had here: a JDK HttpServer
 * on this machine with the context /VoterSlipServiceImplPort. It answers getVoterSlipInTeluguULB from voters.tsv
 * beside it (the first line holds the VoterSlip tag names): every row whose districtCode is arg0 and whose
 * idCardno is arg1 becomes a VoterSlip; with none, one VoterSlip whose finalStatus is "EPIC No. Not Available".
 * arg2 and arg3 are taken as given. start() also points the JVM's HTTP proxy at it, so that the app's
 * SERVER_URL reaches it unchanged.
 */
package voterslip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class VoterSlipService {

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    private final HttpServer server;

    private final List<String> tags;

    private final List<String[]> voters = new ArrayList<String[]>();

    private VoterSlipService() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                VoterSlipService.class.getResourceAsStream("voters.tsv"), StandardCharsets.UTF_8))) {
            tags = Arrays.asList(in.readLine().split("\t"));
            for (String line = in.readLine(); line != null; line = in.readLine())
                voters.add(line.split("\t", -1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/VoterSlipServiceImplPort", this::answer);
        server.start();
    }

    /** Starts the service on a free port of this machine and sends the JVM's HTTP requests to it. */
    public static VoterSlipService start() throws IOException {
        VoterSlipService service = new VoterSlipService();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.server.getAddress().getPort()));
        return service;
    }

    public void stop() {
        server.stop(0);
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
