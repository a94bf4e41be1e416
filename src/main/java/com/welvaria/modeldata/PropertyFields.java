/*
 * Holds a property listing as string fields, each starting empty rather than null, with a plain
 * getter and setter for each field. It is Serializable, so lists of its subclasses can travel in
 * Intent extras, as MyClass does with its search results. Equality and hashing rest only on id and
 * on the exact runtime class, so two objects of one subclass with the same id count as one in sets
 * and maps even when their other fields differ.
 */
package com.welvaria.modeldata;

import java.io.Serializable;

/**
 * The fields of a property listing, shared by a search result (Porpertie) and a shortlisted one
 * (FavProperties); two of the same class with the same id are the same property.
 */
public abstract class PropertyFields implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty string, not null, so equals and hashCode work on a fresh object; after
	 * setId(null) both would throw NullPointerException.
	 */
	private String id = "";
	private String propertyTypeName = "";
	private String fors = "";
	/**
	 * Amounts, sizes, counts and dates are all kept as text exactly as set; nothing here parses or
	 * checks them.
	 */
	private String priceAmount = "";
	private String pricePerUnit = "";
	private String confirmedStatus = "";
	private String size = "";
	private String units = "";
	private String bedRoom = "";
	private String floorNumber = "";
	private String furnished = "";
	private String ownerName = "";
	private String mobile = "";
	private String mobile2 = "";
	private String otherContact = "";
	private String dateAdded = "";
	private String dateConfirm = "";
	private String locality = "";
	private String sublocality = "";
	private String project = "";
	private String developer = "";
	private String address = "";
	private String city = "";
	private String remarks = "";
	private String tenant = "";
	private String monthlyRent = "";
	private String rentPerUnit = "";
	private String leaseDuration = "";
	private String leaseCommencement = "";
	private String lockIn = "";
	private String securitydeposit = "";
	private String rateReturn = "";
	private String total_area_leased = "";
	private String escalation = "";

	/**
	 * Returns the field itself, which is empty until setId is called.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Changing the id of an object already held in a HashSet, or used as a HashMap key, changes
	 * its hash, so the collection can no longer find it.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getPropertyTypeName() {
		return propertyTypeName;
	}

	public void setPropertyTypeName(String propertyTypeName) {
		this.propertyTypeName = propertyTypeName;
	}

	public String getFors() {
		return fors;
	}

	public void setFors(String fors) {
		this.fors = fors;
	}

	public String getPriceAmount() {
		return priceAmount;
	}

	public void setPriceAmount(String priceAmount) {
		this.priceAmount = priceAmount;
	}

	public String getPricePerUnit() {
		return pricePerUnit;
	}

	public void setPricePerUnit(String pricePerUnit) {
		this.pricePerUnit = pricePerUnit;
	}

	public String getConfirmedStatus() {
		return confirmedStatus;
	}

	public void setConfirmedStatus(String confirmedStatus) {
		this.confirmedStatus = confirmedStatus;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}

	public String getBedRoom() {
		return bedRoom;
	}

	public void setBedRoom(String bedRoom) {
		this.bedRoom = bedRoom;
	}

	public String getFloorNumber() {
		return floorNumber;
	}

	public void setFloorNumber(String floorNumber) {
		this.floorNumber = floorNumber;
	}

	public String getFurnished() {
		return furnished;
	}

	public void setFurnished(String furnished) {
		this.furnished = furnished;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile2() {
		return mobile2;
	}

	public void setMobile2(String mobile2) {
		this.mobile2 = mobile2;
	}

	public String getOtherContact() {
		return otherContact;
	}

	public void setOtherContact(String otherContact) {
		this.otherContact = otherContact;
	}

	public String getDateAdded() {
		return dateAdded;
	}

	public void setDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
	}

	public String getDateConfirm() {
		return dateConfirm;
	}

	public void setDateConfirm(String dateConfirm) {
		this.dateConfirm = dateConfirm;
	}

	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public String getSublocality() {
		return sublocality;
	}

	public void setSublocality(String sublocality) {
		this.sublocality = sublocality;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getDeveloper() {
		return developer;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}

	public String getMonthlyRent() {
		return monthlyRent;
	}

	public void setMonthlyRent(String monthlyRent) {
		this.monthlyRent = monthlyRent;
	}

	public String getRentPerUnit() {
		return rentPerUnit;
	}

	public void setRentPerUnit(String rentPerUnit) {
		this.rentPerUnit = rentPerUnit;
	}

	public String getLeaseDuration() {
		return leaseDuration;
	}

	public void setLeaseDuration(String leaseDuration) {
		this.leaseDuration = leaseDuration;
	}

	public String getLeaseCommencement() {
		return leaseCommencement;
	}

	public void setLeaseCommencement(String leaseCommencement) {
		this.leaseCommencement = leaseCommencement;
	}

	public String getLockIn() {
		return lockIn;
	}

	public void setLockIn(String lockIn) {
		this.lockIn = lockIn;
	}

	public String getSecuritydeposit() {
		return securitydeposit;
	}

	public void setSecuritydeposit(String securitydeposit) {
		this.securitydeposit = securitydeposit;
	}

	public String getRateReturn() {
		return rateReturn;
	}

	public void setRateReturn(String rateReturn) {
		this.rateReturn = rateReturn;
	}

	public String getTotal_area_leased() {
		return total_area_leased;
	}

	public void setTotal_area_leased(String total_area_leased) {
		this.total_area_leased = total_area_leased;
	}

	public String getEscalation() {
		return escalation;
	}

	public void setEscalation(String escalation) {
		this.escalation = escalation;
	}

	@Override
	public boolean equals(Object o) {
		// Comparing getClass rather than using instanceof keeps equals symmetric across
		// subclasses: a FavProperties with id "7" never equals a Porpertie with id "7", in either
		// direction.
		return o != null && o.getClass() == getClass() && id.equals(((PropertyFields) o).id);
	}

	@Override
	public int hashCode() {
		// Agrees with equals, because equal objects share their id; a FavProperties and a
		// Porpertie with one id share a hash but stay unequal.
		return id.hashCode();
	}
}
