/*
 * Lists the addressable hardware components with wire ids 1 to 5, plus a force-write flag that
 * raises the sent id by 128.
 */
package de.lorvarel.sockets.l4.ti;

public enum HwComponent
{
	BACKPLANE(1),
	CCU(2),
	CPU(3),
	MODULE(4),
	SUBMODULE(5);

	private short id;
	private boolean forceWrite;

	private HwComponent(int id)
	{
		this.id = (short) id;
	}

	public short getId()
	{
		return forceWrite ? (short) (this.id + 128) : this.id;
	}

	/**
	 * Each enum constant is one shared instance, so this flag affects every later use of that
	 * constant.
	 */
	public void setForceWrite(boolean forceWrite)
	{
		this.forceWrite = forceWrite;
	}

	public boolean isForceWrite()
	{
		return forceWrite;
	}

	public static HwComponent byId(short id)
	{
		for (HwComponent c : values()) {
			// Compares against getId, so a constant with force-write set is found only by its
			// raised id, e.g. CPU by 131, not by 3.
			if (c.getId() == id) {
				return c;
			}
		}
		throw new IllegalArgumentException("No HwComponent with id " + id);
	}
}
