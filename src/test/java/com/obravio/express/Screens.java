/*
 * Collects the user actions the screen tests share. Activities are opened through Robolectric,
 * views are found and tapped by text or id, text is read, and dialogs are answered. Tests can also
 * wait for toasts and for activities started off the test thread. Accounts, logins and parcels are
 * created by running the command classes directly, which seeds the server the screens then read.
 * Every wait goes through StandInServer.waitFor, because replies and activity starts happen after
 * the calling step returns.
 */
package com.obravio.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Network.Command.BungUserLoginCmd;
import com.cyrorel.Network.Command.CreateBungUserCmd;
import com.cyrorel.Network.Command.NetworkException;
import com.cyrorel.Network.Command.PostPackageCmd;
import com.obravio.sendexpress.util.AppData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What a user does on a screen, for the screen tests. */
public class Screens {
	/**
	 * setup() takes the activity through create, start, postCreate, resume and visible, so the
	 * returned screen is fully shown.
	 */
	public static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/**
	 * Passing on the intent that another screen started gives the new activity the same extras it
	 * would receive on a device.
	 */
	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the view showing this text, or described by it. */
	public static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull("no view shows " + text, view);
		view.performClick();
	}

	/** The shown view under this one that shows this text, or null. */
	static View find(View view, String text) {
		boolean shows = view instanceof TextView
				&& text.equals(((TextView) view).getText().toString());
		// A view matches when it is a TextView showing exactly this text, or when its content
		// description equals the text, and it is shown.
		if ((shows || text.equals(view.getContentDescription())) && view.isShown()) {
			return view;
		}
		// The search is depth-first, so the first match in layout order wins; children of a hidden
		// parent report isShown false, so a hidden subtree never yields a match.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The rows a list shows. */
	public static View row(ListView list, int position) {
		// A ListView builds no row views until it is laid out; populateItems creates them, so
		// getChildAt returns the row at this position among those built.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Every view with this id, in the order the screen holds them. */
	public static List<View> all(View view, int id) {
		// The view itself is added before its children, so index 0 is the first match in layout
		// order; when no view has the id, the list is empty rather than null.
		List<View> found = new ArrayList<View>();
		if (view.getId() == id) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(all(((ViewGroup) view).getChildAt(i), id));
			}
		}
		return found;
	}

	/** Taps the positive (or negative) button of the dialog shown last. */
	public static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Runs what the click posted to the main thread, so the dialog's action has begun before
		// the caller moves on.
		ShadowLooper.idleMainLooper();
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static void waitForToast(String text) throws InterruptedException {
		// Only the latest toast is compared, so an earlier toast with this text that has since
		// been replaced never matches.
		StandInServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The next screen started, by any screen, or null. */
	public static Intent nextStarted() {
		// Each call takes one intent off the application's queue of started activities, so a
		// second call returns the next one, or null when the queue is empty.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static Intent assertStarted(Class<?> type) {
		Intent intent = nextStarted();
		assertNotNull("nothing started", intent);
		// Matches on the class name of the intent's component, so an intent started without an
		// explicit component would fail here.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Waits for a screen that a worker thread starts. */
	public static Intent waitForStarted(Class<?> type) throws InterruptedException {
		Intent[] started = new Intent[1];
		// The one-element array lets the lambda keep the intent it took, because nextStarted
		// consumes it and a second call would return the next one instead.
		StandInServer.waitFor(() -> (started[0] = nextStarted()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Opens the home screen and waits for the companies it fetches at start. */
	public static MainActivity home() throws InterruptedException {
		MainActivity main = open(MainActivity.class);
		// Eight is the company count the start test also expects; tests that look companies up by
		// id rely on this wait having finished.
		StandInServer.waitFor(() -> AppData.getInstance().getExpressCompanies().size() == 8);
		return main;
	}

	/** A user registered and logged in through the command classes, as the login screen does. */
	public static BungUser loggedIn(String account) throws Exception {
		BungUser user = new BungUser();
		user.setAccount(account);
		user.setPassword("secret");
		// The account is created with a fixed password and code and then logged in through a
		// separate command; the user object that the login fills is the one placed in AppData.
		new CreateBungUserCmd(user, "1234").execute();
		BungUser login = login(account, "secret");
		AppData.getInstance().setBungUser(login);
		return login;
	}

	/** Logs in through the command class. */
	public static BungUser login(String account, String password) throws NetworkException {
		BungUser user = new BungUser();
		user.setAccount(account);
		user.setPassword(password);
		// The command fills the passed-in user from the reply, so the returned object carries the
		// lists the tests read back, such as the sender and receiver address lists.
		new BungUserLoginCmd(user).execute();
		return user;
	}

	/** A parcel posted through the command class. */
	public static PackageItem post(BungUser sender, String ticketNo, long companyId, String receiverPhone)
			throws NetworkException {
		PackageItem item = new PackageItem();
		item.setSender(sender);
		item.setTicketNo(ticketNo);
		item.setRemark("易碎");
		item.getSenderAddress().setName("张三");
		item.getReceiverAddress().setTelephone(receiverPhone);
		item.getReceiverAddress().setCode(330102);
		// The company is looked up in AppData, so home() must have loaded the companies before
		// this is called.
		item.setExpectingExpressCompany(AppData.getInstance().getExpressCompanyById((int) companyId));
		new PostPackageCmd(item).execute();
		return item;
	}
}
