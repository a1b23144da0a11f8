/*
 * A JUnit rule that, before each test, creates a GunServlet, points AppSettings.SERVER_URL at it
 * and clears AppData, and after the test stops everything and clears AppData again. holdRequests
 * puts a relay on another free loopback port in front of the servlet and points SERVER_URL at the
 * relay. Each request to the relay blocks on the held latch until release, then goes on to the
 * servlet through NetworkService, and the servlet's reply is written back. The two static waits
 * poll every 10 ms for up to 10 s, so tests can meet work that background threads post to
 * Robolectric's paused main looper.
 */
package com.obravio.express;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrorel.Common.AppSettings;
import com.cyrorel.Network.NetworkService;
import com.obravio.sendexpress.util.AppData;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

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
	private HttpServer gate;
	/**
	 * A one-shot latch: once release counts it down it never blocks again, so the relay can hold
	 * requests only once in a rule instance.
	 */
	private final CountDownLatch held = new CountDownLatch(1);

	@Override
	protected void before() throws Throwable {
		servlet = new GunServlet();
		AppSettings.SERVER_URL = servlet.getUrl();
		AppData.setTheInstance(null);
	}

	@Override
	protected void after() {
		if (gate != null) {
			gate.stop(0);
		}
		stopServer();
		AppData.setTheInstance(null);
	}

	/** From here on nothing listens at AppSettings.SERVER_URL. */
	public void stopServer() {
		servlet.stop();
	}

	/** From here on each request waits, unanswered, until release(): a slow network. */
	public void holdRequests() throws IOException {
		gate = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		gate.createContext(GunServlet.PATH, exchange -> {
			try {
				// Handlers run on the cached pool set below, so several requests can wait here at
				// once; any failure while forwarding is answered with 502 and no body.
				held.await();
				byte[] reply = new NetworkService(servlet.getUrl())
						.sendData(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
			} catch (Exception e) {
				exchange.sendResponseHeaders(502, -1);
			}
			exchange.close();
		});
		gate.setExecutor(Executors.newCachedThreadPool());
		gate.start();
		AppSettings.SERVER_URL = "http://127.0.0.1:" + gate.getAddress().getPort() + GunServlet.PATH;
	}

	/** Runs what is posted so far, then answers the held requests; later ones go directly. */
	public void release() {
		ShadowLooper.idleMainLooper();
		AppSettings.SERVER_URL = servlet.getUrl();
		held.countDown();
	}

	/** Waits, without running it, until a worker thread has posted work to the main looper. */
	public static void waitForPosted() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (shadowOf(Looper.getMainLooper()).isIdle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Runs the main looper until the condition holds: work started on worker threads. */
	public static void waitFor(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling on each round runs what workers have posted since the last one, so a
			// condition that depends on callbacks on the main thread can become true.
			ShadowLooper.idleMainLooper();
			if (condition.holds()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}
}
