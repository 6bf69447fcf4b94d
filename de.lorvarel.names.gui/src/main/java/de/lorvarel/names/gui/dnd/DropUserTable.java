package de.lorvarel.names.gui.dnd;

import de.lorvarel.names.webservice.clients.User;

import java.util.List;

/**
 * Used in drag'n'drop context: Tables which allow dropping of users must implement this interface
 * 
 */
public interface DropUserTable {

	/**
	 * Add one or more users to the table
	 * 
	 * @param users users to be added
	 */
	void addUser(List<User> users);
}
