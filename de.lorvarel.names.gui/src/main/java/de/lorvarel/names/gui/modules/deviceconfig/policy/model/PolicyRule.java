/*
 * Holds one policy rule: a name, an expression string, a RuleType and one value, which is either
 * text, a boolean, an enum text or a duration of months, days and minutes. Each value setter calls
 * clear first, so setting one kind of value nulls all the others, and getters of the other kinds
 * then return null.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy.model;

public class PolicyRule {

	String name;

	String xPathExpression;
	RuleType ruleType;
	
	String textValue;
	Boolean booleanValue;
	String enumValue;
	
	/**
	 * Duration parts; within this class they are set only by setDurationValue and reset by clear.
	 */
	Integer Months;
	Integer Days;
	Integer Minutes;

	public PolicyRule(String name) {
		this.name=name;
	}
	
	public Integer getMonths() {
		return Months;
	}

	public Integer getDays() {
		return Days;
	}

	public Integer getMinutes() {
		return Minutes;
	}
	
	public String getxPathExpression() {
		return xPathExpression;
	}

	public void setxPathExpression(String xPathExpression) {
		this.xPathExpression = xPathExpression;
	}

	public RuleType getRuleType() {
		return ruleType;
	}

	public void setRuleType(RuleType ruleType) {
		this.ruleType = ruleType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTextValue() {
		return textValue;
	}
	
	/**
	 * Resets all values, so that only one kind of value is set at a time.
	 */
	private void clear() {
		enumValue = null;
		booleanValue = null;
		textValue = null;
		Months = null;
		Days = null;
		Minutes = null;
	}

	public void setTextValue(String value) {
		clear();
		this.textValue = value;
	}

	public Boolean getBooleanValue() {
		return booleanValue;
	}

	public void setBooleanValue(Boolean booleanValue) {
		clear();
		this.booleanValue = booleanValue;
	}

	/**
	 * All three parts are stored together and any of them may be null; a later text, boolean or
	 * enum setter discards the whole duration.
	 */
	public void setDurationValue(Integer months, Integer days, Integer minutes) {
		clear();
		this.Months = months;
		this.Days = days;
		this.Minutes = minutes;
	}

	public String getEnumValue() {
		return enumValue;
	}

	public void setEnumValue(String enumValue) {
		clear();
		this.enumValue = enumValue;
	}
}
