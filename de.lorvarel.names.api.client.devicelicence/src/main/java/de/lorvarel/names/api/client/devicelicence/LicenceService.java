/*
 * Declares the client operations for managing device licences; each returns an AsyncResponse
 * instead of blocking for the result.
 */
package de.lorvarel.names.api.client.devicelicence;

import de.lorvarel.names.api.client.core.Service;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;

import java.util.List;

public interface LicenceService extends Service
{
	AsyncResponse<LicenceProperties> addLicence(byte[] licence, String description);

	/**
	 * Removal and editing return untyped responses, so callers get no typed content back.
	 */
	AsyncResponse<?> removeLicence(long licenceId);

	AsyncResponse<?> editLicence(long licenceId, String description);

	AsyncResponse<List<LicenceProperties>> getLicences();
}
