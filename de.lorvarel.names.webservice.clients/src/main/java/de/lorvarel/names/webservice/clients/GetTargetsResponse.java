package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetsResponse", propOrder = {
	"_return"
})
public class GetTargetsResponse
{

	// propOrder must name this field, _return, not the XML name return.
	@XmlElement(name = "return")
	protected List<Target>	_return;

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
	 * Objects of the following type(s) are allowed in the list {@link Target }
	 *
	 *
	 */
	public List<Target> getReturn()
	{
		// Never returns null; the list is created on the first call and reused after that.
		if (_return == null)
		{
			_return = new ArrayList<>();
		}
		return _return;
	}

}
