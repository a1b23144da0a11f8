package com.obravio.express;

import static org.junit.Assert.assertTrue;

import com.cyrorel.Common.AppSettings;
import com.obravio.sendexpress.util.AppData;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import kdserver.GunServlet;

/**
 * Runs the stand-in server on a free loopback port for one test, points AppSettings.SERVER_URL
 * at it and starts from a fresh AppData.
 */
public class StandInServer extends ExternalResource {
	public interface Condition {
		boolean holds();
	}

	private GunServlet servlet;

	@Override
	protected void before() throws Throwable {
		servlet = new GunServlet();
		AppSettings.SERVER_URL = servlet.getUrl();
		AppData.setTheInstance(null);
	}

	@Override
	protected void after() {
		stopServer();
		AppData.setTheInstance(null);
	}

	/** From here on nothing listens at AppSettings.SERVER_URL. */
	public void stopServer() {
		servlet.stop();
	}

	/** Runs the main looper until the condition holds: work started on worker threads. */
	public static void waitFor(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.holds()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
