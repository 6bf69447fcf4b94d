/*
 * Implements FileImageService by passing each call to a WebServiceIf together with the User given
 * at construction, so every request runs as that user. Any exception from the web service is
 * wrapped in SoapRequestException. Create and delete methods fire an EventManager event only after
 * the server has confirmed the change, and creation re-reads the stored record so that listeners
 * and callers get the server's version. List deletes call the single delete once per element, and
 * Music-on-Hold lookups by ID or key scan the full list on the client.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.FirmwareCreatedEvent;
import de.lorvarel.names.eventmanager.FirmwareDeletedEvent;
import de.lorvarel.names.eventmanager.MohCreatedEvent;
import de.lorvarel.names.eventmanager.MohDeletedEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Moh;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.List;

public class FileImageServiceImpl implements FileImageService {

	private final WebServiceIf webService;
	private final User user;

	/**
	 * Both collaborators are required and fixed for the object's life.
	 */
	public FileImageServiceImpl(WebServiceIf webService, User user) {
		if (webService == null) {
			throw new IllegalArgumentException("Argument 'webService' must not be null");
		}
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		this.webService = webService;
		this.user = user;
	}

	@Override
	public FirmwareUpdate getFirmwareImageById(long id) throws SoapRequestException {
		// IDs below 1 are rejected before any request is made.
		if (id < 1) {
			throw new IllegalArgumentException("Invalid ID [" + id + "]");
		}
		FirmwareUpdate result;
		try {
			result = this.webService.getFirmwareUpdateById(this.user, id);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting firmware image with ID [%s]", ex, id);
		}
		return result;
	}

	@Override
	public List<FirmwareUpdate> getFirmwareImages() throws SoapRequestException {
		List<FirmwareUpdate> result;
		try {
			result = this.webService.getFirmwareUpdates(this.user);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting firmware images", ex);
		}
		return result;
	}

	@Override
	public FirmwareUpdate createFirmwareImage(String filename, String description, byte[] data) throws SoapRequestException {
		if (filename == null) {
			throw new IllegalArgumentException("Argument 'filename' must not be null");
		}
		if (data == null) {
			throw new IllegalArgumentException("Argument 'data' must not be null");
		}

		long id;
		try {
			id = this.webService.insertFirmwareUpdate(this.user, filename, description, data);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while uploading firmware image", ex);
		}
		// An ID below 1 from the server counts as a failed upload, and the ID is included in the
		// message.
		if (id < 1) {
			throw new SoapRequestException("Error while uploading firmware image [" + id + "]");
		}
		// The new image is read back by ID; if that finds nothing, creation fails and no
		// FirmwareCreatedEvent is fired.
		FirmwareUpdate result = getFirmwareImageById(id);
		if (result == null) {
			throw new SoapRequestException("Error while creating firmware image");
		}
		EventManager.fireEvent(new FirmwareCreatedEvent(this, result));
		return result;
	}

	@Override
	public void deleteFirmwareImage(FirmwareUpdate firmwareUpdate) throws SoapRequestException {
		if (firmwareUpdate == null) {
			throw new IllegalArgumentException("Argument 'firmwareUpdate' must not be null");
		}
		boolean success;
		try {
			// The server is called with the image's ID through deleteJobsByFileRef. A false reply
			// raises SoapRequestException, and the deleted event is fired only when the reply is
			// true.
			success = this.webService.deleteJobsByFileRef(this.user, firmwareUpdate.getId());
		} catch (Exception ex) {
			throw new SoapRequestException("Error while deleting firmware image", ex);
		}
		if (!success) {
			throw new SoapRequestException("Error while deleting firmware image");
		}
		EventManager.fireEvent(new FirmwareDeletedEvent(this, firmwareUpdate));
	}

	@Override
	public void deleteFirmwareImages(List<FirmwareUpdate> firmwareUpdates) throws SoapRequestException {
		if (firmwareUpdates == null) {
			throw new IllegalArgumentException("Argument 'firmwareUpdates' must not be null");
		}
		// Deletes run in list order and stop at the first failure, so earlier images stay deleted
		// and their events have already been fired. A null element throws IllegalArgumentException
		// at that point, and an empty list sends no request.
		for (FirmwareUpdate firmwareUpdate : firmwareUpdates) {
			deleteFirmwareImage(firmwareUpdate);
		}
	}

	@Override
	public List<Moh> getMohs() throws SoapRequestException {
		List<Moh> result;
		try {
			result = this.webService.getMOHs(this.user);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting Music-on-Hold list", ex);
		}
		return result;
	}

	@Override
	public Moh getMohById(long id) throws SoapRequestException {
		Moh result = null;
		// Every lookup fetches the whole list, with no ID check, and returns the first entry with
		// an equal ID, or null if none matches.
		for (Moh moh : getMohs()) {
			if (id == moh.getId()) {
				result = moh;
				break;
			}
		}
		return result;
	}

	@Override
	public Moh getMohByKey(String key) throws SoapRequestException {
		Moh result = null;
		List<Moh> mohs = getMohs();
		// A null or empty list yields null. A null key never matches, because equals(null) is
		// false.
		if (mohs != null && !mohs.isEmpty()) {
			for (Moh moh : mohs) {
				if (moh.getMohKey().equals(key)) {
					result = moh;
					break;
				}
			}
		}
		return result;
	}

	@Override
	public Moh createMoh(String filename, String description, String mohKey, byte[] data) throws SoapRequestException {
		if (filename == null) {
			throw new IllegalArgumentException("Argument 'filename' must not be null");
		}
		if (mohKey == null) {
			throw new IllegalArgumentException("Argument 'mohKey' must not be null");
		}
		// Unlike the filename, the key must also be non-empty, since lookups by key depend on it.
		if (mohKey.isEmpty()) {
			throw new IllegalArgumentException("Argument 'mohKey' must not be empty");
		}
		if (data == null) {
			throw new IllegalArgumentException("Argument 'data' must not be null");
		}

		long id;
		try {
			id = this.webService.insertMOH(this.user, filename, description, mohKey, data);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while creating Music-on-Hold", ex);
		}
		// The new entry is found by scanning the full list for the returned ID; if it is not
		// there, creation fails and no MohCreatedEvent is fired.
		Moh result = getMohById(id);
		if (result == null) {
			throw new SoapRequestException("Error while creating Music-on-Hold");
		}
		EventManager.fireEvent(new MohCreatedEvent(this, result));
		return result;
	}

	@Override
	public void deleteMoh(Moh moh) throws SoapRequestException {
		if (moh == null) {
			throw new IllegalArgumentException("Argument 'moh' must not be null");
		}
		long result;
		try {
			result = this.webService.deleteMoh(this.user, moh.getId());
		} catch (Exception ex) {
			throw new SoapRequestException("Error while deleting Music-on-Hold", ex);
		}
		// A result of 0 means success; any other value raises SoapRequestException, and no deleted
		// event is fired.
		if (result != 0) {
			throw new SoapRequestException("Error while deleting Music-on-Hold");
		}
		EventManager.fireEvent(new MohDeletedEvent(this, moh));
	}

	@Override
	public void deleteMohs(List<Moh> mohs) throws SoapRequestException {
		if (mohs == null) {
			throw new IllegalArgumentException("Argument 'mohs' must not be null");
		}
		// Same behaviour as the firmware list delete: in list order, stopping at the first
		// failure, with earlier deletions and their events left in place.
		for (Moh moh : mohs) {
			deleteMoh(moh);
		}
	}

}
