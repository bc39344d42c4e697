/*
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served by the registries reached here):
 * carries a SoapObject out and gives the answer's first value back.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** the method response's first value, a SoapPrimitive; null before a call or when the response had none */
    public Object getResponse() {
        return bodyIn;
    }
}
