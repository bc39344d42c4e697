/*
 * Stand-in for ksoap2's SoapPrimitive (ksoap2 is not served by the registries reached here): a simple value
 * of a SOAP answer; toString() is its text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {

    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
