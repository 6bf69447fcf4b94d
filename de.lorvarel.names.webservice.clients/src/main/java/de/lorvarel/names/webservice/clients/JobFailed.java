package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobFailed complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="jobFailed">
 *   <complexContent>
 *     <extension base="{http://webservice.names.lorvarel.de/}job">
 *       <sequence>
 *         <element name="result" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobFailed", propOrder = {
    "result"
})
public class JobFailed
    extends Job {

    // Written after the inherited Job elements. An absent element leaves it at 0, which cannot be
    // told apart from a result of 0.
    protected int result;

    /**
     * gets the value of the result property.
     *
     */
    public int getResult() {
        return result;
    }

    /**
     * sets the value of the result property.
     *
     */
    public void setResult(int value) {
        this.result = value;
    }

}
