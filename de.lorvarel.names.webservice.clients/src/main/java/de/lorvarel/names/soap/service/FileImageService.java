/*
 * Declares the operations on stored firmware images and Music-on-Hold files. Each kind can be
 * listed, fetched by ID, created from a filename, description and raw bytes, and deleted one at a
 * time or as a list. Music-on-Hold entries can also be found by their key, which is required when
 * creating one.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Moh;

import java.util.List;

public interface FileImageService {
	FirmwareUpdate getFirmwareImageById(long id) throws SoapRequestException;

	List<FirmwareUpdate> getFirmwareImages() throws SoapRequestException;

	FirmwareUpdate createFirmwareImage(String filename, String description, byte[] data) throws SoapRequestException;

	void deleteFirmwareImage(FirmwareUpdate firmwareUpdate) throws SoapRequestException;

	/**
	 * Deletes the given images one after another.
	 */
	void deleteFirmwareImages(List<FirmwareUpdate> firmwareUpdates) throws SoapRequestException;

	List<Moh> getMohs() throws SoapRequestException;

	Moh getMohById(long id) throws SoapRequestException;

	Moh getMohByKey(String key) throws SoapRequestException;

	Moh createMoh(String filename, String description, String mohKey, byte[] data) throws SoapRequestException;

	void deleteMoh(Moh moh) throws SoapRequestException;

	void deleteMohs(List<Moh> mohs) throws SoapRequestException;
}
