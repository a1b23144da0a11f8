// Stand-in for the Baidu map SDK (a renderer, not rebuilt here): keeps the map type and status, shows each added marker as a
// child view of its MapView and an info window's view, and reports clicks on markers.
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

public class BaiduMap {
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private MapView mapView;
	private int mapType;
	MapStatus status = new MapStatus.Builder().build();
	private OnMarkerClickListener markerClickListener;
	private View infoWindowView;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapType(int mapType) {
		this.mapType = mapType;
	}

	public void setMapStatus(MapStatusUpdate update) {
		status = update.status;
		mapView.requestLayout();
	}

	public Marker addOverlay(OverlayOptions options) {
		// Only marker options are handled, so any other overlay options throw a ClassCastException
		// here, while the Baidu SDK also draws other overlays such as polylines.
		MarkerOptions markerOptions = (MarkerOptions) options;
		final Marker marker = new Marker(markerOptions.position);
		ImageView icon = new ImageView(mapView.getContext());
		icon.setImageResource(markerOptions.icon.resourceId);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener != null) {
					markerClickListener.onMarkerClick(marker);
				}
			}
		});
		mapView.addAt(icon, marker.getPosition(), 0);
		return marker;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		if (infoWindowView != null) {
			mapView.removeView(infoWindowView);
		}
		infoWindowView = infoWindow.view;
		mapView.addAt(infoWindowView, infoWindow.position, infoWindow.yOffset);
	}
}
