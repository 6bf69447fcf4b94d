/*
 * Pairs a Module and a ManifestEntry with a string value, marshalled in that order under the XML
 * type build. All three fields are references, so each may be null and is then left out of the
 * XML.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "build", propOrder = {
    "module",
    "manifestEntry",
    "value"
})
public class Build {

    protected Module module;
    protected ManifestEntry manifestEntry;
    // setValue names its parameter value, so the this qualifier is what makes the assignment reach
    // the field.
    protected String value;

    public Module getModule() {
        return module;
    }

    public void setModule(Module value) {
        this.module = value;
    }

    public ManifestEntry getManifestEntry() {
        return manifestEntry;
    }

    public void setManifestEntry(ManifestEntry value) {
        this.manifestEntry = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
