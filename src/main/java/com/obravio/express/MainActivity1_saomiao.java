/*
 * Runs the camera preview on a SurfaceView and tries to read a bar code from every preview frame,
 * and the first frame that decodes ends the screen. The camera is opened in onResume and released
 * either in onPause or right after a decode. releaseCamera clears the field, so whichever of those
 * two calls comes second does nothing.
 */
package com.obravio.express;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.obravio.sendexpress.util.AppData;

import java.io.IOException;

/**
 * 扫描条码: decodes the camera's preview frames with zxing until a bar code is read, hands the
 * number to the screen that asked for it (extra "type": 1 send form, 2 query form, 3 home), then
 * closes and releases the camera.
 */
public class MainActivity1_saomiao extends Activity implements Camera.PreviewCallback,
		SurfaceHolder.Callback {
	private Camera camera;
	private int type;
	private MultiFormatReader reader = new MultiFormatReader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1_saomiao);
		// With no extra, type is 0, which takes the same path as 2: the number goes to AppData and
		// no other screen is started.
		type = getIntent().getIntExtra("type", 0);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		releaseCamera();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera frameCamera) {
		Camera.Size size = frameCamera.getParameters().getPreviewSize();
		// The source covers the whole frame from (0,0) at the preview size and is not mirrored.
		// Only the luminance plane at the start of the data is read.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		try {
			String ticketNo = reader.decodeWithState(
					new BinaryBitmap(new HybridBinarizer(source))).getText();
			onDecoded(ticketNo);
		} catch (ReaderException e) {
			// No bar code in this frame: wait for the next one.
		} finally {
			// Resets in finally so that state from this attempt, whether it decoded or not, does
			// not carry over into the next frame.
			reader.reset();
		}
	}

	private void onDecoded(String ticketNo) {
		if (type == 1) {
			AppData.getInstance().getPackageItem().setTicketNo(ticketNo);
		} else {
			AppData.getInstance().setPackageItemTicketNo(ticketNo);
			if (type == 3) {
				startActivity(new Intent(getApplicationContext(), MainActivity1_chakuaidi.class));
			}
		}
		releaseCamera();
		finish();
	}

	private void releaseCamera() {
		if (camera != null) {
			// Removes the callback before stopping, so no more frames reach onPreviewFrame and no
			// second decode can run after finish.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
