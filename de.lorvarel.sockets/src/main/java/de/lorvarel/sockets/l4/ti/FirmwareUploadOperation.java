package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.OperationUpdateEvent;

import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a firmware image as one FOPEN, then consecutive FWRITE data blocks, then FCLOSE. After
 * that, getNextCommand returns null to end the operation.
 */
public class FirmwareUploadOperation extends TiOperation
{
	private InputStream firmwareImage;

	private long imageSize; // size of lfw to transfer in byte
	private long position = 0; // position of next data block
	/**
	 * Progress is reported only when position passes this mark, which then moves 100,000 bytes on.
	 * Status and log lines therefore come about once per 100,000 bytes, not once per packet.
	 */
	private long next = 0; // handle to assure constant interval
	private State state = State.FOPEN; // the operation starts uploading the
										// LFW
	private long startTime; // to measure time used for operation

	private long sent = 0;

	private enum State
	{
		FOPEN, FWRITE, DONE,
	};

	public FirmwareUploadOperation(final InputStream firmwareImage, final long imageSize)
	{
		if (firmwareImage == null) {
			throw new IllegalArgumentException("Firmware Image input stream may not be null!");
		}
		// imageSize is the divisor of the progress percentage, so zero is rejected here.
		if (imageSize == 0) {
			throw new IllegalArgumentException("Firmware Image may not be empty (zero length)!");
		}

		this.firmwareImage = firmwareImage;
		this.imageSize = imageSize;

		if (logger.isDebugEnabled()) {
			logger.debug(String.format("new operation: upload FW image of size %d bytes", imageSize));
		}
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		logger.trace("getNextCommand()");

		TiCommand tiCommand;
		long elapsed;
		float percentDone;
		switch (state) {
		case FOPEN:
			// if nothing transferred yet, send FOPEN
			tiCommand = new TiCommand(TiCommand.FOPEN, packetSize);
			state = State.FWRITE;
			startTime = System.currentTimeMillis();
			break;
		case FWRITE:
			// Firmware images are loaded by sending consecutive FWrite Data
			// blocks
			tiCommand = new TiCommand(TiCommand.FWRITE, packetSize);
			try {
				// Returns the offset of the next block, or -1 once the stream has nothing left.
				position = tiCommand.addWriteData(position, firmwareImage);
			} catch (IOException e) {
				logger.error("Exception during addWriteData()", e);
				fail(e);
				return null;
			}
			sent++;
			if (position > next) {
				// For example, position 250,000 of imageSize 1,000,000 gives 25.0.
				percentDone = ((float) position / imageSize * 100);
				if (observer != null) {
					setStatus(OperationUpdateEvent.Status.UPLOADING, percentDone);
				}
				if (logger.isInfoEnabled()) {
					elapsed = System.currentTimeMillis() - startTime;
					logger.info(String
							.format("position now: %8d/%8d (%3.0f%%, %6d packets) - elapsed: %3d seconds (%2.2f KBps, %5.0f pps)",
									position, imageSize, percentDone, sent, elapsed / 1000, (float) position / elapsed
											* 1000 / 1024, (float) sent / elapsed * 1000));
				}
				next += 100_000;
			}
			// The FWRITE command built above is discarded and replaced by FCLOSE, so the end of
			// the stream always ends in FCLOSE.
			if (position == -1) {
				// make sure we don't try to time out while the device is writing the new image
				disableActivityTimeout();
				// if all bytes sent, send FCLOSE to end transfer
				tiCommand = new TiCommand(TiCommand.FCLOSE, packetSize);
				state = State.DONE;
				setStatus(OperationUpdateEvent.Status.UPDATING, 100);
			}
			break;
		// Reached on the call after FCLOSE was sent, which restores the timeout disabled above.
		case DONE:
			// re-enable activity timeout
			enableActivityTimeout();
			// this operation is done, so no more commands
			return null;
		default:
			throw new IllegalStateException("undefined state");
		}
		return tiCommand;
	}

	@Override
	public void fail(Exception e)
	{
		// The image stream is closed before the base class handles the failure.
		try {
			firmwareImage.close();
		} catch (IOException e1) {
			logger.warn("IOException while closing OutputStream");
		}
		super.fail(e);
	}

}
