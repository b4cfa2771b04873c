/*
 * An ArrayList under its own name, adding no behaviour of its own.
 */
package de.mn77.base.data.struct;

import java.util.ArrayList;

public class SimpleList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
