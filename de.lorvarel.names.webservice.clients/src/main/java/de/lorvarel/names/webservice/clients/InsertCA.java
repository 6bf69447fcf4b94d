/*
 * JAXB-bound bean for the insertCA XML type: nineteen elements, arg0 to arg18, written in the
 * propOrder sequence. arg0 holds a User, arg1 optional bytes, arg3 to arg9 strings, and arg2 plus
 * arg10 to arg18 ints. Each field is bound directly and has a plain getter and setter.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound field exactly once; a new field whose name is not added here
 * makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertCA", propOrder = { "arg0", "arg1", "arg2", "arg3",
		"arg4", "arg5", "arg6", "arg7", "arg8", "arg9", "arg10", "arg11",
		"arg12", "arg13", "arg14", "arg15", "arg16", "arg17", "arg18" })
public class InsertCA {

	protected User arg0;
	// It is wrapped in JAXBElement so a missing arg1 (null field) can be told apart from one
	// present with nil content.
	@XmlElementRef(name = "arg1", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]> arg1;
	// Primitive ints are always marshalled: an arg that was never set goes out as 0, and an absent
	// element leaves it at 0 on unmarshalling.
	protected int arg2;
	// A null String omits its element, and arg3 to arg9 all behave this way.
	protected String arg3;
	protected String arg4;
	protected String arg5;
	protected String arg6;
	protected String arg7;
	protected String arg8;
	protected String arg9;
	// The same rule holds for arg10 to arg18: they have no null state, so 0 cannot be told apart
	// from unset.
	protected int arg10;
	protected int arg11;
	protected int arg12;
	protected int arg13;
	protected int arg14;
	protected int arg15;
	protected int arg16;
	protected int arg17;
	protected int arg18;

	public User getArg0() {
		return arg0;
	}

	public void setArg0(User value) {
		this.arg0 = value;
	}

	public JAXBElement<byte[]> getArg1() {
		return arg1;
	}

	public void setArg1(JAXBElement<byte[]> value) {
		this.arg1 = value;
	}

	public int getArg2() {
		return arg2;
	}

	public void setArg2(int value) {
		this.arg2 = value;
	}

	public String getArg3() {
		return arg3;
	}

	public void setArg3(String value) {
		this.arg3 = value;
	}

	public String getArg4() {
		return arg4;
	}

	public void setArg4(String value) {
		this.arg4 = value;
	}

	public String getArg5() {
		return arg5;
	}

	public void setArg5(String value) {
		this.arg5 = value;
	}

	public String getArg6() {
		return arg6;
	}

	public void setArg6(String value) {
		this.arg6 = value;
	}

	public String getArg7() {
		return arg7;
	}

	public void setArg7(String value) {
		this.arg7 = value;
	}

	public String getArg8() {
		return arg8;
	}

	public void setArg8(String value) {
		this.arg8 = value;
	}

	public String getArg9() {
		return arg9;
	}

	public void setArg9(String value) {
		this.arg9 = value;
	}

	public int getArg10() {
		return arg10;
	}

	public void setArg10(int value) {
		this.arg10 = value;
	}

	public int getArg11() {
		return arg11;
	}

	public void setArg11(int value) {
		this.arg11 = value;
	}

	public int getArg12() {
		return arg12;
	}

	public void setArg12(int value) {
		this.arg12 = value;
	}

	public int getArg13() {
		return arg13;
	}

	public void setArg13(int value) {
		this.arg13 = value;
	}

	public int getArg14() {
		return arg14;
	}

	public void setArg14(int value) {
		this.arg14 = value;
	}

	public int getArg15() {
		return arg15;
	}

	public void setArg15(int value) {
		this.arg15 = value;
	}

	public int getArg16() {
		return arg16;
	}

	public void setArg16(int value) {
		this.arg16 = value;
	}

	public int getArg17() {
		return arg17;
	}

	public void setArg17(int value) {
		this.arg17 = value;
	}

	public int getArg18() {
		return arg18;
	}

	public void setArg18(int value) {
		this.arg18 = value;
	}

}
