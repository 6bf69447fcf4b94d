/*
 * CallHomeEvent built from an event type alone, without parsing any information entities.
 */
package de.lorvarel.sockets.callhome;

/**
 * BUDGET_FULL CallHomeEvent
 */
public class BudgetFullCallHomeEvent
	extends CallHomeEvent
{
	public BudgetFullCallHomeEvent(byte eventType, String systemIP, String systemMAC)
	{
		super(eventType);
	}
}
