package de.lorvarel.names.target;

import static org.junit.Assert.assertEquals;

import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.TargetEntity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.Row;
import com.healthmarketscience.jackcess.Table;
import com.healthmarketscience.jackcess.util.MemFileChannel;

/**
 * The CDR export of a target as an MS Access file.
 */
public class CdrDownloadTest {

	private static TargetServiceIf targetService;
	private static CdrDownload cdrDownload;

	@BeforeClass
	public static void setUp() throws Exception {
		targetService = TestServer.get().getBean(TargetServiceIf.class);
		cdrDownload = TestServer.get().getBean(CdrDownload.class);
		TestServer.login();
	}

	@Test
	public void storedCdrsOpenAsAccessTable() throws Exception {
		TargetIf target = targetService.createTarget("cdr-target", 800, "SN-cdr", "BPCDR0000001");
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		List<CdrEntity> cdrs = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			CdrEntity cdr = new CdrEntity(targetEntity);
			cdr.setIndex(i);
			cdr.setDate(1700000000L + i * 100);
			cdr.setCalpn("4930" + i);
			cdrs.add(cdr);
		}
		targetService.saveCdrs(cdrs);

		// the third CDR lies after the requested range
		byte[] mdb = cdrDownload.getCdrData(target, new Date(1700000000L * 1000), new Date(1700000250L * 1000));

		try (Database database = new DatabaseBuilder().setChannel(MemFileChannel.newChannel(new ByteArrayInputStream(mdb))).setReadOnly(true).open()) {
			Table table = database.getTable("CDRS");
			assertEquals(2, table.getRowCount());
			for (Row row : table) {
				assertEquals("cdr-target", row.getString("TARGET"));
				assertEquals("4930" + row.getDouble("MAININDEX").intValue(), row.getString("CALPN"));
			}
		}
	}
}
