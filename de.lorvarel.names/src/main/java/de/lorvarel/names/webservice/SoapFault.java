/*
 * Checked exception for the web service. When built from another exception, it captures that
 * exception's printed stack trace as a string and the simple class names of its cause chain, so
 * both travel as plain data. The setters throw UnsupportedOperationException, so these properties
 * are fixed after construction. The string constructor leaves the stack trace null and the name
 * list empty.
 */
package de.lorvarel.names.webservice;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class SoapFault extends Exception
{
	private static final long serialVersionUID = -9118564983570260314L;
	
	private final List<String> originalExceptionNames = new ArrayList<>();
	private final String stackTraceString;

	public SoapFault( String string )
	{
		super( string );
		this.stackTraceString = null;
	}

	public SoapFault( Exception e )
	{
		// A null argument gives an empty message, no cause, an empty stack-trace string and an
		// empty name list.
		super( e == null ? "" : e.getMessage(), e );

		final StringWriter stringWriter = new StringWriter();
		if( e != null ) {
			final PrintWriter printWriter = new PrintWriter( stringWriter );
			e.printStackTrace( printWriter );
			printWriter.flush();
		}

		this.stackTraceString = stringWriter.toString();
		addToExceptionList( e );
	}

	public String getStackTraceString()
	{
		return this.stackTraceString;
	}

	public void setStackTraceString( String stackTraceString )
	{
		throw new UnsupportedOperationException();
	}

	public List<String> getOriginalExceptionNames()
	{
		return this.originalExceptionNames;
	}

	public void setOriginalExceptionNames( List<String> originalExceptionNames )
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds exception class names to internal list for diagnostics, starting from top to bottom (root cause is last)
	 * 
	 * @param e exception whose cause chain is added
	 */
	private void addToExceptionList( Throwable e )
	{
		if( e == null ) {
			return;
		}

		// Outermost first: a RuntimeException caused by an IOException yields [RuntimeException,
		// IOException]; recursion stops at a null cause.
		this.originalExceptionNames.add( e.getClass().getSimpleName() );
		this.addToExceptionList( e.getCause() );
	}
}
