// Stand-in for the Baidu map SDK (a renderer, not rebuilt here): a plain view group that places its markers and info window
// around the map's centre (256 pixels per 360 degrees at zoom 0, doubled at each zoom step).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
	private BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	void addAt(View view, LatLng position, int yOffset) {
		view.setTag(new Object[] { position, yOffset });
		addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		double pixelsPerDegree = 256 / 360.0 * Math.pow(2, Math.min(map.status.zoom, 21));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			Object[] place = (Object[]) child.getTag();
			LatLng position = (LatLng) place[0];
			int x = (int) ((right - left) / 2 + (position.longitude - map.status.target.longitude) * pixelsPerDegree);
			int y = (int) ((bottom - top) / 2 - (position.latitude - map.status.target.latitude) * pixelsPerDegree)
					+ (Integer) place[1];
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			child.layout(x - width / 2, y - height, x + width / 2, y);
		}
	}

	/**
	 * These three lifecycle calls do nothing here, while the Baidu MapView uses them to pause,
	 * resume and release its map rendering.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
