/*
 * Jetty error handler whose page body is only the text Error!, whatever the code, message or stack
 * setting. A write failure is printed to standard error.
 */
package de.lorvarel.names;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;

import org.eclipse.jetty.server.handler.ErrorHandler;

public class NamesErrorHandler extends ErrorHandler {
	@Override
	protected void writeErrorPage(HttpServletRequest request, Writer writer,
			int code, String message, boolean showStacks) {
		try {
			write(writer, "Error!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
