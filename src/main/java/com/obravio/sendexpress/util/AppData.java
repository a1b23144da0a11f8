/*
 * Keeps the app's shared in-memory state in one object: coordinates, user, site, company, province
 * and delta lists, several package item lists, sender and receiver addresses and a ticket number
 * string. Code reaches it through getInstance, which creates it on first use; getTheInstance
 * returns the current object without creating one, and setTheInstance swaps or clears it. Each
 * field getter hands back the stored object itself, so changes made through a returned list are
 * seen by every other caller, while setters replace the reference outright. The application's
 * location listener writes the coordinates here.
 */
package com.obravio.sendexpress.util;

import com.baidu.navisdk.R;
import com.cyrorel.Model.Basic.BungUser;
import com.cyrorel.Model.Basic.ExpressCompany;
import com.cyrorel.Model.Basic.ExpressSite;
import com.cyrorel.Model.Basic.GunUser;
import com.cyrorel.Model.Basic.PackageItem;
import com.cyrorel.Model.Basic.ReceiverAddress;
import com.cyrorel.Model.Basic.SenderAddress;
import com.obravio.entity.AppAddress;
import com.obravio.entity.CpackageItem;
import com.obravio.entity.Delta;
import com.obravio.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AppData {
	private static AppData theInstance;
	/**
	 * Both coordinates stay 0.0 until a location fix is copied in, so 0.0, 0.0 can mean no fix has
	 * arrived yet.
	 */
	private double Latitude = 0.0d;
	private double Longitude = 0.0d;
	private List<GunUser> userList = new ArrayList<GunUser>();
	private List<ExpressSite> siteList = new ArrayList<ExpressSite>();
	private CpackageItem cpackageItem = new CpackageItem();

	/**
	 * Unlike getInstance, this never creates the object, so it returns null before the first
	 * getInstance call or after setTheInstance(null).
	 */
	public static AppData getTheInstance() {
		return theInstance;
	}

	/**
	 * Passing null makes the next getInstance build a new, empty AppData, dropping all stored
	 * lists and addresses.
	 */
	public static void setTheInstance(AppData theInstance) {
		AppData.theInstance = theInstance;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public List<GunUser> getUserList() {
		return userList;
	}

	/**
	 * Stores the given reference as is; passing null makes getUserList return null rather than an
	 * empty list, and the other list setters behave the same way.
	 */
	public void setUserList(List<GunUser> userList) {
		this.userList = userList;
	}

	public List<ExpressSite> getSiteList() {
		return siteList;
	}

	public void setSiteList(List<ExpressSite> siteList) {
		this.siteList = siteList;
	}

	public CpackageItem getCpackageItem() {
		return cpackageItem;
	}

	public void setCpackageItem(CpackageItem cpackageItem) {
		this.cpackageItem = cpackageItem;
	}

	public String getPackageItemTicketNo() {
		return PackageItemTicketNo;
	}

	public void setPackageItemTicketNo(String packageItemTicketNo) {
		PackageItemTicketNo = packageItemTicketNo;
	}

	/**
	 * Private, so outside code gets an instance only through getInstance, and setTheInstance can
	 * only be handed one obtained that way or null.
	 */
	private AppData() {
		super();
	}

	/**
	 * Searched by getExpressCompanyById; replacing it with setExpressCompanies leaves the current
	 * company selection as it was.
	 */
	private  List<ExpressCompany> expressCompanies = new ArrayList<ExpressCompany>();

	/**
	 * Linear scan that stops at the first company with a matching id and stores it as the shared
	 * current company, so getExpressCompany returns it afterwards too. With no match, the stored
	 * selection is returned unchanged: for ids [1, 5], asking for 5 selects the second entry, and
	 * a later call with 9 still returns that entry, not null.
	 */
	public ExpressCompany getExpressCompanyById(int id) {
		for (int i = 0; i < expressCompanies.size(); i++) {
			if (expressCompanies.get(i).getId() == id) {
				expressCompany = expressCompanies.get(i);
				break;
			}
		}
		return expressCompany;
	}

	// Maps an id to a drawable; ids without a mapping get the default one
	public int getBackgroundResource(long id) {
		// Ids 2 through 12 each replace this starting value; 1, 0, negative ids and 13 upward fall
		// through and keep it.
		int bg = R.drawable.nsdk_drawable_common_bg_red_ellipse;
		if (id == 2L) {
			bg = R.drawable.nsdk_drawable_common_btn_back_pressed;
		} else if (id == 3L) {
			bg = R.drawable.nsdk_drawable_common_btn_blue_selector;
		} else if (id == 4L) {
			bg = R.drawable.nsdk_drawable_rg_assist_turn_outferry;
		} else if (id == 5L) {
			bg = R.drawable.nsdk_drawable_rg_bg_enlargeroadmap_distance;
		} else if (id == 6L) {
			bg = R.drawable.nsdk_drawable_rg_bg_enlargeroadmap_road_name;
		} else if (id == 7L) {
			bg = R.drawable.nsdk_drawable_rg_bg_fullview_prj_right_normal;
		} else if (id == 8L) {
			bg = R.drawable.nsdk_drawable_rg_bg_fullview_prj_right_pressed_night;
		} else if (id == 9L) {
			bg = R.drawable.nsdk_drawable_rg_bg_gps_status;
		} else if (id == 10L) {
			bg = R.drawable.nsdk_drawable_rg_bg_projection_card_selector;
		} else if (id == 11L) {
			bg = R.drawable.nsdk_drawable_rg_bg_net_refresh_newbie;
		} else if (id == 12L) {
			bg = R.drawable.nsdk_drawable_rg_assist_slip;
		}
		return bg;
	}

	private int getaddress = 0;

	public void setGetaddress(int getaddress) {
		this.getaddress = getaddress;
	}

	private List<CpackageItem> CpackageItemList = new ArrayList<CpackageItem>();

	public List<CpackageItem> getCpackageItemList() {
		return CpackageItemList;
	}

	public void setCpackageItemList(List<CpackageItem> cpackageItemList) {
		CpackageItemList = cpackageItemList;
	}

	/**
	 * These three lists and the two below are separate objects, and nothing in this class moves
	 * items between them, so adding to one leaves the others untouched.
	 */
	private List<PackageItem> bungWeiPackageItems = new ArrayList<PackageItem>();
	private List<PackageItem> bungYiPackageItems = new ArrayList<PackageItem>();
	private List<PackageItem> bungQuxiaoPackageItems = new ArrayList<PackageItem>();

	public List<PackageItem> getBungWeiPackageItems() {
		return bungWeiPackageItems;
	}

	public void setBungWeiPackageItems(
			List<PackageItem> bungWeiPackageItems) {
		this.bungWeiPackageItems = bungWeiPackageItems;
	}

	public List<PackageItem> getBungYiPackageItems() {
		return bungYiPackageItems;
	}

	public void setBungYiPackageItems(
			List<PackageItem> bungYiPackageItems) {
		this.bungYiPackageItems = bungYiPackageItems;
	}

	public List<PackageItem> getBungQuxiaoPackageItems() {
		return bungQuxiaoPackageItems;
	}

	public void setBungQuxiaoPackageItems(
			List<PackageItem> bungQuxiaoPackageItems) {
		this.bungQuxiaoPackageItems = bungQuxiaoPackageItems;
	}

	private List<PackageItem> toMeWeiPackageItems = new ArrayList<PackageItem>();
	private List<PackageItem> toMeYiPackageItems = new ArrayList<PackageItem>();

	public List<PackageItem> getToMeWeiPackageItems() {
		return toMeWeiPackageItems;
	}

	public void setToMeWeiPackageItems(
			List<PackageItem> toMeWeiPackageItems) {
		this.toMeWeiPackageItems = toMeWeiPackageItems;
	}

	public List<PackageItem> getToMeYiPackageItems() {
		return toMeYiPackageItems;
	}

	public void setToMeYiPackageItems(List<PackageItem> toMeYiPackageItems) {
		this.toMeYiPackageItems = toMeYiPackageItems;
	}

	public int getGetaddress() {
		return getaddress;
	}

	private SenderAddress senderAddress = new SenderAddress();
	private ReceiverAddress receiverAddress = new ReceiverAddress();
	/**
	 * Starts as an empty string, so getPackageItemTicketNo returns null only if null is set
	 * explicitly.
	 */
	private String PackageItemTicketNo = "";

	public SenderAddress getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(SenderAddress senderAddress) {
		this.senderAddress = senderAddress;
	}

	public ReceiverAddress getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(ReceiverAddress receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public List<ExpressCompany> getExpressCompanies() {
		return expressCompanies;
	}

	public void setExpressCompanies(final List<ExpressCompany> expressCompanies) {
		this.expressCompanies = expressCompanies;
	}

	public ExpressCompany getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(final ExpressCompany expressCompany) {
		this.expressCompany = expressCompany;
	}

	/**
	 * Starts as an empty ExpressCompany, so before any selection both getExpressCompany and an
	 * unmatched getExpressCompanyById return that object rather than null.
	 */
	private ExpressCompany expressCompany = new ExpressCompany();

	public PackageItem getPackageItem() {
		return packageItem;
	}

	public void setPackageItem(final PackageItem packageItem) {
		this.packageItem = packageItem;
	}

	public List<PackageItem> getPackageItems() {
		return packageItems;
	}

	public void setPackageItems(List<PackageItem> packageItems) {
		this.packageItems = packageItems;
	}

	private List<PackageItem> packageItems = new ArrayList<PackageItem>();
	private PackageItem packageItem = new PackageItem();

	public BungUser getBungUser() {
		return bungUser;
	}

	public void setBungUser(BungUser bungUser) {
		this.bungUser = bungUser;
	}

	private BungUser bungUser = new BungUser();

	public AppAddress getAppdataAddress() {
		return appdataAddress;
	}

	public void setAppdataAddress(final AppAddress depotAddress) {
		this.appdataAddress = depotAddress;
	}

	private AppAddress appdataAddress = new AppAddress();

	public List<Province> getProvinceList() {
		return provinceList;
	}

	public void setProvinceList(final List<Province> provinceList) {
		this.provinceList = provinceList;
	}

	private  List<Province> provinceList = new ArrayList<Province>();

	public List<Delta> getDeltasList() {
		return deltasList;
	}

	public void setDeltasList(List<Delta> deltasList) {
		this.deltasList = deltasList;
	}

	private List<Delta> deltasList = new ArrayList<Delta>();

	/**
	 * Creates the shared object on the first call and returns that same object afterwards until
	 * setTheInstance replaces it.
	 */
	public static AppData getInstance() {
		if (theInstance == null) {
			theInstance = new AppData();
		}
		return theInstance;
	}

}
