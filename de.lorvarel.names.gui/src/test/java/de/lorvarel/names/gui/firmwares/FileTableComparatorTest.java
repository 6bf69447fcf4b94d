package de.lorvarel.names.gui.firmwares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.gui.config.moh.MohColumn;
import de.lorvarel.names.gui.config.moh.MohComparator;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Moh;

import org.junit.Test;

/**
 * The sorting of the firmware and music-on-hold tables: rows without a description sort first
 * and compare equal to each other, as the Comparator contract asks.
 */
public class FileTableComparatorTest {

	@Test
	public void missingDescriptionsSortFirstAndAreEqual() {
		FirmwareComparator firmwares = new FirmwareComparator(FirmwareColumn.DESCRIPTION, true);
		FirmwareUpdate described = new FirmwareUpdate();
		described.setDecription("a");
		assertEquals(0, firmwares.compare(new FirmwareUpdate(), new FirmwareUpdate()));
		assertTrue(firmwares.compare(new FirmwareUpdate(), described) < 0);
		assertTrue(firmwares.compare(described, new FirmwareUpdate()) > 0);

		MohComparator mohs = new MohComparator(MohColumn.DESCRIPTION, true);
		Moh mohDescribed = new Moh();
		mohDescribed.setDecription("a");
		assertEquals(0, mohs.compare(new Moh(), new Moh()));
		assertTrue(mohs.compare(new Moh(), mohDescribed) < 0);
	}
}
