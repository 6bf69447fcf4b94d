package de.lorvarel.names.soap.tools;

import de.lorvarel.names.webservice.clients.PolicyValue;

public class Policy {

	// The service numbers policy values starting at 1, in enum declaration order.
	public static int getServiceInteger(PolicyValue policyValue)
	{
		return policyValue.ordinal() + 1;
	}
	
	public static PolicyValue fromServiceInteger(int value)
	{
		// A value of 0, a negative value or one past the last constant throws
		// ArrayIndexOutOfBoundsException.
		return PolicyValue.values()[value - 1];
	}

}
