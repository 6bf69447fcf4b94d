/*
 * Carries the `JobCallHome` returned by the createCallHomeTrigger operation inside its namespaced
 * response element, for JAX-WS marshalling in both directions.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCallHomeTriggerResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "createCallHomeTriggerResponse", namespace = "http://webservice.names.lorvarel.de/")
public class CreateCallHomeTriggerResponse {

    /**
     * The result is an object reference under the unqualified `return` element. When the element
     * is absent it stays null, and `getReturn` returns null rather than an empty `JobCallHome`.
     */
    @XmlElement(name = "return", namespace = "")
    private JobCallHome _return;

    /**
     * 
     * @return
     *     returns JobCallHome
     */
    public JobCallHome getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobCallHome _return) {
        this._return = _return;
    }

}
