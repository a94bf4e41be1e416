/*
 * Holds search and filter values for the whole process, which screens set and read through
 * getInstance(). onCreate saves this object in the static instance and the application context in
 * the static context, so both getters return null before it runs. plotType, serviceType and
 * locality are static fields, so setPlotType and setServiceType write shared statics. The other
 * values are instance fields. Most start as "", while propertyType and city start null.
 * getCity/setCity and getCITY/setCITY use two separate fields, as do getBedroomType and
 * getBEDROOM_TYPE, so a value written through one pair is not seen through the other.
 */
package com.welvaria;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
	/**
	 * Set in onCreate. Any caller of getInstance before the application is created gets null.
	 */
	private static MyApplication instance;
	private static Context context;
	private String propertyType;
	private String city;
	private String furnishType="";
	private String unit="";
	public String getFurnishType() {
		return furnishType;
	}

	public void setFurnishType(String furnishType) {
		this.furnishType = furnishType;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public static void setContext(Context context) {
		MyApplication.context = context;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Writes the static instance through this, so the object given replaces the one getInstance
	 * returns.
	 */
	public void setInstance(MyApplication instance) {
		this.instance = instance;
	}
	
	private String PLOT_TYPE = "";
	private String PROPERTY_TYPE = "";
	private String SERVICE_TYPE = "";
	private String BEDROOM_TYPE = "";
	private String FLOOR_TYPE = "";
	private String MIN_AREA = "";
	private String MAXAREA = "";
	private String AMOUNT_FROM = "";
	private String AMOUNT_TO = "";
	public  String getPLOT_TYPE() {
		return PLOT_TYPE;
	}

	public void setPLOT_TYPE(String pLOT_TYPE) {
		PLOT_TYPE = pLOT_TYPE;
	}

	public  String getPROPERTY_TYPE() {
		return PROPERTY_TYPE;
	}

	public void setPROPERTY_TYPE(String pROPERTY_TYPE) {
		PROPERTY_TYPE = pROPERTY_TYPE;
	}

	public  String getSERVICE_TYPE() {
		return SERVICE_TYPE;
	}

	public void setSERVICE_TYPE(String sERVICE_TYPE) {
		SERVICE_TYPE = sERVICE_TYPE;
	}

	public  String getBEDROOM_TYPE() {
		return BEDROOM_TYPE;
	}

	public  void setBEDROOM_TYPE(String bEDROOM_TYPE) {
		BEDROOM_TYPE = bEDROOM_TYPE;
	}

	public  String getFLOOR_TYPE() {
		return FLOOR_TYPE;
	}

	public  void setFLOOR_TYPE(String fLOOR_TYPE) {
		FLOOR_TYPE = fLOOR_TYPE;
	}

	public  String getMIN_AREA() {
		return MIN_AREA;
	}

	public  void setMIN_AREA(String mIN_AREA) {
		MIN_AREA = mIN_AREA;
	}

	public  String getMAXAREA() {
		return MAXAREA;
	}

	public  void setMAXAREA(String mAXAREA) {
		MAXAREA = mAXAREA;
	}

	public String getAMOUNT_FROM() {
		return AMOUNT_FROM;
	}

	public  void setAMOUNT_FROM(String aMOUNT_FROM) {
		AMOUNT_FROM = aMOUNT_FROM;
	}

	public String getAMOUNT_TO() {
		return AMOUNT_TO;
	}

	public void setAMOUNT_TO(String aMOUNT_TO) {
		AMOUNT_TO = aMOUNT_TO;
	}

	public String getBedroomType() {
		return bedroomType;
	}

	public void setBedroomType(String bedroomType) {
		this.bedroomType = bedroomType;
	}

	private String bedroomType="";
	public  String getCITY() {
		return CITY;
	}

	public  void setCITY(String cITY) {
		CITY = cITY;
	}

	private String CITY="";
	

	public String getLOCATION_NAME() {
		return LOCATION_NAME;
	}

	public void setLOCATION_NAME(String lOCATION_NAME) {
		LOCATION_NAME = lOCATION_NAME;
	}

	private String LOCATION_NAME="";
	
	/**
	 * Static, so getPlotType returns the last value set on any instance. It is null until
	 * setPlotType is called.
	 */
	public static String plotType;
	
	public static String serviceType;
	public static String locality;

	
	public String getPlotType() {
		return plotType;

	}

	public void setPlotType(String plotType) {
		this.plotType = plotType;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the instance saved in onCreate, which is itself a Context, not the separate static
	 * context field.
	 */
	public Context getContext() {
		return instance;

	}

	@Override
	public void onCreate() {
		// Both statics are assigned before super.onCreate, so they are already set by the time the
		// base class's startup work runs.
		instance = this;
		context = getApplicationContext();
		super.onCreate();
	}

	public static Context getAppContext() {
		return context;
		
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
}
