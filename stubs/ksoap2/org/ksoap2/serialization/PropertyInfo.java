/*
 * Stand-in for ksoap2's PropertyInfo (ksoap2 is not served by the registries reached here): one named
 * argument of a SoapObject.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

    private String name;

    private Object value;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** Not written out: the service reads each argument as text. */
    public void setType(Object type) {
    }
}
