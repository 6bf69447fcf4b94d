/*
 * JAXB type DefaultSettingsType grouping a list of DefaultElement entries and an optional Content
 * under an xpath attribute. It is built through ObjectFactory.createDefaultSettingsType.
 */
package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefaultSettingsType", propOrder = {"defaultElement", "content"})
public class DefaultSettingsType implements Serializable {
    @XmlElement(name = "DefaultElement")
    protected List<DefaultElement> defaultElement;
    @XmlElement(name = "Content")
    protected Content content;
    // Plain string attribute; nothing here parses or checks it as an expression.
    @XmlAttribute(name = "xpath")
    protected String xpath;

    // Lazily creates an empty list so the result is never null. Entries are added to the returned
    // list, since there is no setter. An empty list writes no DefaultElement children.
    public List<DefaultElement> getDefaultElement() {
        if (defaultElement == null) {
            defaultElement = new ArrayList<DefaultElement>();
        }
        return this.defaultElement;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content value) {
        this.content = value;
    }

    public String getXpath() {
        return xpath;
    }

    public void setXpath(String value) {
        this.xpath = value;
    }

}
