/*
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is not served by the registries reached here): POSTs a SOAP 1.1
 * envelope with java.net.HttpURLConnection and reads the answer into it.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;

public class HttpTransportSE {

    private final String url;

    private final int timeout;

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** Sends the envelope's request; a SOAP fault or an HTTP error is thrown as an IOException. */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.write().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int code = connection.getResponseCode();
            if (code < 400) {
                envelope.parse(connection.getInputStream());
                return;
            }
            InputStream error = connection.getErrorStream();
            String type = connection.getContentType();
            if (error != null && type != null && type.contains("xml"))
                envelope.parse(error); // a SOAP fault is thrown from here
            throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
        } finally {
            connection.disconnect();
        }
    }
}
