// Stand-in for the Baidu map SDK (a renderer, not rebuilt here): what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public interface OverlayOptions {
}
