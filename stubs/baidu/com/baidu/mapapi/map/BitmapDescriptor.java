// Stand-in for the Baidu map SDK (a renderer, not rebuilt here): a marker icon, kept as a drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
