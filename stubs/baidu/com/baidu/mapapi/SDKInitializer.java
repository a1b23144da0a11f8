// Stand-in for the Baidu map SDK (a renderer, not rebuilt here): initialization does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
