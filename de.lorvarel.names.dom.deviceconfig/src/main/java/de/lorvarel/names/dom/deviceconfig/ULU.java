package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		Universal Line Unit
 *       
 * 
 * <p>Java class for ULU complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ULU">
 *   &lt;complexContent>
 *     &lt;extension base="SlotType">
 *       &lt;sequence>
 *         &lt;element name="OnBoard" type="ULUOnBoardType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ULU", propOrder = {
    "onBoard"
})
public class ULU
    extends SlotType
    implements Serializable
{

    // OnBoard is required and follows the elements inherited from SlotType. A null value is
    // dropped on output, not rejected here.
    @XmlElement(name = "OnBoard", required = true)
    protected ULUOnBoardType onBoard;

    /**
     * 	 Gets the value of the onBoard property.
     * 
     * @return
     *     possible object is
     *     {@link ULUOnBoardType }
     *     
     */
    public ULUOnBoardType getOnBoard() {
        return onBoard;
    }

    /**
     * Sets the value of the onBoard property.
     * 
     * @param value
     *     allowed object is
     *     {@link ULUOnBoardType }
     *     
     */
    public void setOnBoard(ULUOnBoardType value) {
        this.onBoard = value;
    }

}
