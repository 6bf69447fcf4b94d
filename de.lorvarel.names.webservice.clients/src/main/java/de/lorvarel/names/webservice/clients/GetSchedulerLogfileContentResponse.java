package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogfileContentResponse", propOrder = {
	"_return"
})
public class GetSchedulerLogfileContentResponse
{

	// Each string is one return element, kept in document order. The field is _return because
	// return is a keyword.
	@XmlElement(name = "return")
	protected List<String>	_return;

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
	 * Objects of the following type(s) are allowed in the list {@link String }
	 *
	 *
	 */
	public List<String> getReturn()
	{
		// Never returns null; the first call creates the list that later calls return.
		if (_return == null)
		{
			_return = new ArrayList<>();
		}
		return _return;
	}

}
