package de.mn77.base.sys.out;

/**
 * Ordered from most to fewest frames. The amount is the frame cap used by MOutStyler.addTrace.
 */
public enum TRACE {
	/**
	 * A lot of tracelines
	 */
	FULL(1000),
	DETAIL(15),
	/**
	 * Very few tracelines
	 */
	MIN(5),
	/**
	 * One line: Where was the output called from.
	 */
	ONE(1),
	NO(0);

	public final int amount;


	private TRACE(final int i) {
		this.amount = i;
	}
}
