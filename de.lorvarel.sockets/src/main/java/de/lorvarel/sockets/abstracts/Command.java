package de.lorvarel.sockets.abstracts;

import java.net.ProtocolException;

/**
 * Base class for one request/reply exchange. A subclass sets message and command; checkReply then
 * fills the three reply fields from the server's answer.
 */
public abstract class Command
{
	protected Message message;
	protected short command;

	protected short replyPrimitive;
	protected short replyClass;
	protected short replyCode;

	public static final short REPLYCLASS_OK = 0x02;

	public static final short REPLYCODE_MORE = 0x00;
	public static final short REPLYCODE_OK = 0x01;
	public static final short REPLYCODE_DATA = 0x02;
	public static final short REPLYCODE_EOF = 0x03;
	public static final short REPLYCODE_NOFILE = 0x04;
	public static final short REPLYCODE_NO_ACCESS = 0x05;

	/** return the assembled Message for this Command */
	public Message getMessage()
	{
		return message;
	}

	/** return the Primitive ID of this command */
	public short getCommand()
	{
		return command;
	}

	/**
	 * Check the current command against the given Reply-Message
	 * @param message the Reply-Message to check
	 * @throws ProtocolException something went wrong
	 */
	public void checkReply(Message message) throws ProtocolException
	{
		// Reads the reply header from the start of the data buffer, whatever was read from it
		// before. The layout is primitive, class and code, one UINT8 each.
		message.rewindData();

		replyPrimitive = message.getDataUINT8();
		replyClass = message.getDataUINT8();
		replyCode = message.getDataUINT8();

		// A reply's primitive is the request's primitive plus 0x80. For example, command 0x12
		// expects 0x92.
		if (replyPrimitive != (short) (command + 0x80))
		{
			throw new ProtocolException(String.format(
					"Response does not match the sent command. Primitive received: %#04x, expected: %#04x",
					replyPrimitive, command + 0x80));
		}

		// Only replies other than class OK with code OK reach the subclass. The subclass decides
		// whether codes such as MORE or EOF are acceptable or must throw.
		if (replyClass != REPLYCLASS_OK || replyCode != REPLYCODE_OK)
		{
			checkCommandReply(command, replyClass, replyCode);
		}
	}

	/**
	 * Check if the reply of the current command matches the auto-reply described by the triplet Primitive ID, Class and Code
	 * @param command Primitive ID of the command that has been sent
	 * @param replyClass Result class of the reply
	 * @param replyCode Result code for the reply
	 */
	protected abstract void checkCommandReply(short command, short replyClass, short replyCode) throws ProtocolException;

	/** returns the reply class of the last sent command */
	public short getReplyClass()
	{
		return replyClass;
	}

	/** returns the reply code of the last sent command */
	public short getReplyCode()
	{
		return replyCode;
	}
}
