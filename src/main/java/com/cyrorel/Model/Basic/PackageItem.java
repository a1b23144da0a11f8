/*
 * Carries one parcel through its whole life: the sender, two address snapshots, size and price
 * figures, the company asked for, the courier who collected it, a numeric state, a rating and
 * three timestamps. Commands in the tests create it, list it and move its state. The item passed
 * to a command is updated in place, so callers read the new state from the same object.
 */
package com.cyrorel.Model.Basic;

import java.io.Serializable;
import java.util.Date;

public class PackageItem implements Serializable {
	private long id;
	private String ticketNo;
	private String customerNo;
	private int signeeType;
	/**
	 * sender refers to the account, while senderAddress and receiverAddress each hold their own
	 * AddressInfo. Both address objects exist from construction, so callers can set their fields
	 * without creating them first.
	 */
	private BungUser sender;
	private AddressInfo senderAddress = new AddressInfo();
	private AddressInfo receiverAddress = new AddressInfo();
	private double weight;
	private double length;
	private double width;
	private double height;
	private int payType;
	private double price;
	private int count;
	private int sort;
	private double reservedPrice;
	private ExpressCompany expectingExpressCompany;
	private int expectingTime;
	/**
	 * state is a bare int. In the tests a newly posted parcel appears in list type 1. Cancelling
	 * sets 0, a courier's get sets 3 and confirming it sets 2. Sending with a reason sets 4, a
	 * plain send sets 6 and confirming the send sets 5.
	 */
	private int state;
	private String remark;
	/**
	 * rating and ratingRemark stay at 0 and null until they are set before a rating command. In
	 * the tests a rating of 4 is read back from the list after saving.
	 */
	private int rating;
	private String ratingRemark;
	private GunUser gettingCourier;
	/**
	 * The three Date fields start as null. creationTime comes back filled in once the parcel has
	 * been posted and listed.
	 */
	private Date creationTime;
	private Date gettingTime;
	private Date sendingTime;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTicketNo() {
		return ticketNo;
	}
	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}
	public String getCustomerNo() {
		return customerNo;
	}
	public void setCustomerNo(String customerNo) {
		this.customerNo = customerNo;
	}
	public int getSigneeType() {
		return signeeType;
	}
	public void setSigneeType(int signeeType) {
		this.signeeType = signeeType;
	}
	public BungUser getSender() {
		return sender;
	}
	public void setSender(BungUser sender) {
		this.sender = sender;
	}
	public AddressInfo getSenderAddress() {
		return senderAddress;
	}
	public void setSenderAddress(AddressInfo senderAddress) {
		this.senderAddress = senderAddress;
	}
	public AddressInfo getReceiverAddress() {
		return receiverAddress;
	}
	public void setReceiverAddress(AddressInfo receiverAddress) {
		this.receiverAddress = receiverAddress;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public double getLength() {
		return length;
	}
	public void setLength(double length) {
		this.length = length;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	public double getHeight() {
		return height;
	}
	public void setHeight(double height) {
		this.height = height;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public double getReservedPrice() {
		return reservedPrice;
	}
	public void setReservedPrice(double reservedPrice) {
		this.reservedPrice = reservedPrice;
	}
	public ExpressCompany getExpectingExpressCompany() {
		return expectingExpressCompany;
	}
	public void setExpectingExpressCompany(ExpressCompany expectingExpressCompany) {
		this.expectingExpressCompany = expectingExpressCompany;
	}
	public int getExpectingTime() {
		return expectingTime;
	}
	public void setExpectingTime(int expectingTime) {
		this.expectingTime = expectingTime;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getRating() {
		return rating;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public String getRatingRemark() {
		return ratingRemark;
	}
	public void setRatingRemark(String ratingRemark) {
		this.ratingRemark = ratingRemark;
	}
	public GunUser getGettingCourier() {
		return gettingCourier;
	}
	public void setGettingCourier(GunUser gettingCourier) {
		this.gettingCourier = gettingCourier;
	}
	public Date getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(Date creationTime) {
		this.creationTime = creationTime;
	}
	public Date getGettingTime() {
		return gettingTime;
	}
	public void setGettingTime(Date gettingTime) {
		this.gettingTime = gettingTime;
	}
	public Date getSendingTime() {
		return sendingTime;
	}
	public void setSendingTime(Date sendingTime) {
		this.sendingTime = sendingTime;
	}
}
