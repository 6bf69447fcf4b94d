package de.lorvarel.names.target;

import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.TargetEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Version;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.healthmarketscience.jackcess.ColumnBuilder;
import com.healthmarketscience.jackcess.DataType;
import com.healthmarketscience.jackcess.Database;
import com.healthmarketscience.jackcess.DatabaseBuilder;
import com.healthmarketscience.jackcess.Table;
import com.healthmarketscience.jackcess.TableBuilder;
import com.healthmarketscience.jackcess.util.MemFileChannel;

/**
 * Exports the stored CDRs of targets as an MS Access database (.mdb).
 * <p>
 * The database holds one table {@value #TABLE} with the target's name in column {@value #TARGET}
 * followed by every stored column of {@link CdrEntity} under its database column name.
 */
@Component
public class CdrDownload {

	private static final Logger logger = LoggerFactory.getLogger(CdrDownload.class);

	static final String TABLE = "CDRS";
	static final String TARGET = "TARGET";

	/**
	 * The stored columns of a CDR in declaration order.
	 */
	private static final List<Field> COLUMNS = getColumns();

	@Autowired
	private TargetServiceIf targetService;

	@Autowired
	private CdrDao cdrDao;

	/**
	 * Returns the CDRs of the target between the two dates (both exclusive; null means open).
	 */
	public byte[] getCdrData(TargetIf target, Date from, Date to) throws IOException {
		return getCdrData(Collections.singletonList(target), from, to);
	}

	/**
	 * Returns the CDRs of all members of the group between the two dates.
	 */
	public byte[] getCdrData(TargetGroupIf targetGroup, Date from, Date to) throws IOException {
		return getCdrData(targetGroup.getMembers(), from, to);
	}

	/**
	 * Returns the CDRs of the targets between the two dates.
	 */
	public byte[] getCdrData(Collection<TargetIf> targets, Date from, Date to) throws IOException {
		long fromSeconds = from != null ? from.getTime() / 1000 : Long.MIN_VALUE;
		long toSeconds = to != null ? to.getTime() / 1000 : Long.MAX_VALUE;

		MemFileChannel channel = MemFileChannel.newChannel();
		try (Database database = new DatabaseBuilder().setChannel(channel).setFileFormat(Database.FileFormat.V2000).create()) {
			Table table = createTable(database);
			int count = 0;
			for (TargetIf target : targets) {
				TargetEntity targetEntity = targetService.getTargetEntity(target);
				if (targetEntity == null) {
					logger.debug("No target entity found for {}", target);
					continue;
				}
				List<Object[]> rows = new LinkedList<>();
				for (CdrEntity cdr : cdrDao.getCdrByTarget(targetEntity, fromSeconds, toSeconds)) {
					rows.add(toRow(target, cdr));
				}
				table.addRows(rows);
				count += rows.size();
			}
			logger.debug("Exported {} CDRs of {} targets", count, targets.size());
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		channel.transferTo(outputStream);
		channel.close();
		return outputStream.toByteArray();
	}

	private static Table createTable(Database database) throws IOException {
		TableBuilder tableBuilder = new TableBuilder(TABLE).addColumn(new ColumnBuilder(TARGET, DataType.TEXT));
		for (Field field : COLUMNS) {
			tableBuilder.addColumn(new ColumnBuilder(field.getAnnotation(Column.class).name(), getDataType(field.getType())));
		}
		return tableBuilder.toTable(database);
	}

	/**
	 * Numbers keep their width; CDR values of type long are unsigned 32-bit or epoch seconds, which
	 * a DOUBLE holds exactly.
	 */
	private static DataType getDataType(Class<?> type) {
		if (type == short.class) {
			return DataType.INT;
		} else if (type == int.class) {
			return DataType.LONG;
		} else if (type == long.class) {
			return DataType.DOUBLE;
		}
		return DataType.TEXT;
	}

	private static Object[] toRow(TargetIf target, CdrEntity cdr) throws IOException {
		Object[] row = new Object[COLUMNS.size() + 1];
		row[0] = target.getName();
		try {
			for (int i = 0; i < COLUMNS.size(); i++) {
				row[i + 1] = COLUMNS.get(i).get(cdr);
			}
		} catch (IllegalAccessException e) {
			throw new IOException("Error while reading CDR", e);
		}
		return row;
	}

	private static List<Field> getColumns() {
		List<Field> columns = new ArrayList<>();
		for (Field field : CdrEntity.class.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class) && !field.isAnnotationPresent(Version.class)) {
				field.setAccessible(true);
				columns.add(field);
			}
		}
		return columns;
	}
}
