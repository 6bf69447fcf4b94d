package de.lorvarel.names.settings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Keeps the settings in the database, one {@link Setting} row per key. A key without a row reads
 * as the default passed.
 */
@Component
@Transactional
public class SettingsService implements SettingsServiceIf {

	@Autowired
	private SettingsDao settingsDao;

	@Override
	public void set(String key, boolean value) {
		Setting setting = settingsDao.getByKey(key);
		if (setting == null) {
			settingsDao.persist(new Setting(key, value));
		} else {
			setting.setValue(value);
		}
	}

	@Override
	public void set(String key, int value) {
		Setting setting = settingsDao.getByKey(key);
		if (setting == null) {
			settingsDao.persist(new Setting(key, value));
		} else {
			setting.setValue(value);
		}
	}

	@Override
	public void set(String key, String value) {
		Setting setting = settingsDao.getByKey(key);
		if (setting == null) {
			settingsDao.persist(new Setting(key, value));
		} else {
			setting.setValue(value);
		}
	}

	@Override
	public boolean get(String key, boolean defaultValue) {
		Setting setting = settingsDao.getByKey(key);
		return (setting == null) ? defaultValue : setting.getBoolean();
	}

	@Override
	public int get(String key, int defaultValue) {
		Setting setting = settingsDao.getByKey(key);
		return (setting == null) ? defaultValue : setting.getInt();
	}

	@Override
	public String get(String key, String defaultValue) {
		Setting setting = settingsDao.getByKey(key);
		return (setting == null) ? defaultValue : setting.getString();
	}
}
