package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceFileListResponse", propOrder = {
	"_return"
})
public class GetTraceFileListResponse
{

	// _return holds one item per return element, in document order; return itself is a Java
	// keyword.
	@XmlElement(name = "return")
	protected List<Trace>	_return;

	/**
	 * Gets the value of the return property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the return property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getReturn().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Trace }
	 *
	 *
	 */
	public List<Trace> getReturn()
	{
		// Never returns null, so callers can iterate even when no Trace items came back.
		if (_return == null)
		{
			_return = new ArrayList<>();
		}
		return _return;
	}

}
