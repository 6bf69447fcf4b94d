/*
 * JAXB list type holding XPath strings as repeated XPath child elements.
 */
package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReconfigListType", propOrder = {"xPath"})
public class ReconfigListType implements Serializable {
	@XmlElement(name = "XPath", required = true)
	protected List<String> xPath;

	// Creates the list on first call and returns that same live list afterward; strings are added
	// to it directly.
	public List<String> getXPath() {
		if (xPath == null) {
			xPath = new ArrayList<String>();
		}
		return this.xPath;
	}
}
