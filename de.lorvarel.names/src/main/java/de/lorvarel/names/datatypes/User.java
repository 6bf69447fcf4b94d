package de.lorvarel.names.datatypes;

import de.lorvarel.names.access.UserIf;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * A user as the web service hands it out and receives it. Every call carries the caller as a User
 * whose sessionId names his session.
 */
public class User {

	private boolean active;
	private long id;
	private int language;
	private String name;
	private int pageSkip;
	private String password;
	private List<UserPermission> rights;
	private int rowsPerPage;
	private String sessionId;

	public User() {

	}

	/**
	 * Copies the user's data; password, rights and session stay unset.
	 */
	public User(UserIf user) {
		setId(user.getId());
		setName(user.getName());
		setActive(user.isActive());
		setLanguage(user.getLanguage().getValue());
		setRowsPerPage(user.getRowsPerPage());
		setPageSkip(user.getSkipPages());
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPageSkip() {
		return pageSkip;
	}

	public void setPageSkip(int pageSkip) {
		this.pageSkip = pageSkip;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@XmlElement(nillable = true)
	public List<UserPermission> getRights() {
		return rights;
	}

	public void setRights(List<UserPermission> rights) {
		this.rights = rights;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public String toString() {
		return "User [id=" + id + ", name=" + name + "]";
	}
}
