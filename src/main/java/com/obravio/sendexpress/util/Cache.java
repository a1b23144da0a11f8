/*
 * Static holder for the most recent accepted location fix, null until one arrives.
 */
package com.obravio.sendexpress.util;

import com.baidu.location.BDLocation;

public class Cache {

	private static BDLocation bd;

	public static BDLocation getBd() {
		return bd;
	}

	public static void setBd(final BDLocation ds) {
		bd = ds;
	}

}
