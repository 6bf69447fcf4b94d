package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importFileResponse")
public class ImportFileResponse {

    /**
     * The element is named "return", a Java keyword, hence the underscore. Being primitive, an
     * absent element unmarshals as 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    public int getReturn() {
        return this._return;
    }

    public void setReturn(int newReturn) {
        this._return = newReturn;
    }

}
