package de.lorvarel.sockets.l4.ti;

import java.util.Calendar;

public class SetSystemTimeOperation extends TiOperation
{
	public SetSystemTimeOperation(Calendar time)
	{
		// Payload layout: a length byte of 6, then year minus 2000, month 1 to 12, day, hour,
		// minute and second, each truncated to one byte.
		byte[] timeArray = new byte[7];

		TiCommand timeSetter = new TiCommand(TiCommand.SET_SYSTIME);

		// Fields are taken in the calendar's own time zone, with no conversion.
		int year = time.get(Calendar.YEAR);
		int month = time.get(Calendar.MONTH);
		int day = time.get(Calendar.DAY_OF_MONTH);
		int hour = time.get(Calendar.HOUR_OF_DAY);
		int minute = time.get(Calendar.MINUTE);
		int second = time.get(Calendar.SECOND);

		// first byte is length
		timeArray[0] = (byte) 6;
		// year is 20YY format
		timeArray[1] = (byte) (year - 2000);
		// Java months are zero based
		timeArray[2] = (byte) (month + 1);
		timeArray[3] = (byte) (day);
		timeArray[4] = (byte) (hour);
		timeArray[5] = (byte) (minute);
		timeArray[6] = (byte) (second);

		// send custom added array with six bytes
		timeSetter.addData(timeArray);

		addCommand(timeSetter);
	}
}
