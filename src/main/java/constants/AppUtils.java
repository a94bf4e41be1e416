/*
 * Holds static helpers shared by the screens: one tracked progress dialog, an OK/Cancel alert that
 * can close its activity, and the search flow. getSearchResult records the chosen filters in
 * MyApplication, builds the request parameters and hands them to MyClass. parseSearchResult turns
 * a search response into a list of Porpertie objects, or shows a toast or alert when the response
 * is not a success. Shared static state is the current progress dialog and the last button pressed
 * in showDialog. round rounds a Double half-up to a given number of decimals.
 */
package constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.welvaria.MyApplication;
import com.welvaria.R;
import com.welvaria.modeldata.Porpertie;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

	/**
	 * Only one waiting dialog is tracked at a time. It is replaced by generateWaitingDialog and
	 * cleared by stopWaitingDialog.
	 */
	static ProgressDialog progressDialog = null;
	public static ArrayList<String> titleList = new ArrayList<String>();
	public static ArrayList<String> valList = new ArrayList<String>();
	public static ArrayList<ArrayList<String>> titleallList = new ArrayList<ArrayList<String>>();
	public static ArrayList<ArrayList<String>> valueallList = new ArrayList<ArrayList<String>>();
	/**
	 * Holds "ok" or "no" after a showDialog button is pressed and "" before any press. Because it
	 * is static, it keeps the last press across dialogs.
	 */
	static String clicked = "";
	int selectedposition = 0;
	static ArrayList<Porpertie> searchList;

	/**
	 * Stopping the tracked dialog first means repeated calls replace the dialog instead of
	 * stacking new ones. The new dialog cannot be cancelled by the user, so the caller must end it
	 * with stopWaitingDialog.
	 */
	public static void generateWaitingDialog(String message, Context ctx) {
		stopWaitingDialog();
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * Cancels the dialog only if it is showing, but always drops the reference, so a second call
	 * does nothing.
	 */
	public static void stopWaitingDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.cancel();
		progressDialog = null;
	}

	/**
	 * The OK button records "ok" and finishes the given activity. Cancel only closes the dialog
	 * and records "no".
	 */
	public static void showDialog(final Activity ctx, String msg) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
		alertDialogBuilder
				.setCancelable(false)
				.setMessage(msg)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						clicked = "ok";
						ctx.finish();

					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								clicked = "no";
							}
						});

		AlertDialog alert = alertDialogBuilder.create();
		alert.show();
		// The buttons are looked up only after show(), because AlertDialog creates its button
		// views when it is first shown; before that getButton returns null.
		Button nbutton = alert
				.getButton(DialogInterface.BUTTON_NEGATIVE);
		nbutton.setBackgroundColor(ctx.getResources()
				.getColor(R.color.black));
		nbutton.setTextColor(ctx.getResources().getColor(
				R.color.price));

		// sets the Positive button background
		Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
		pbutton.setBackgroundColor(ctx.getResources()
				.getColor(R.color.black));
		pbutton.setTextColor(ctx.getResources().getColor(
				R.color.price));
	}

	/**
	 * This does nothing useful offline except show an alert; the MyApplication filters are saved
	 * only on the online branch. minArea, maxArea, minAmount and maxAmount must be non-null,
	 * because each is tested with equals.
	 */
	public static void getSearchResult(String minArea, String maxArea, String minAmount,
			String maxAmount, String furnished, String bedroom, String floor, String areaUnit,
			String city, String locality, final Activity context) {
		if (CommonMethod.isOnline(context)) {
			ArrayList<NameValuePair> param = new ArrayList<NameValuePair>();

			// The raw values, including any "0", are stored before the zero check below. So
			// MyApplication keeps "0" while the request sends null.
			MyApplication.getInstance().setCity(city);
			MyApplication.getInstance().setAMOUNT_FROM(minAmount);
			MyApplication.getInstance().setAMOUNT_TO(maxAmount);
			MyApplication.getInstance().setBEDROOM_TYPE(bedroom);
			MyApplication.getInstance().setLOCATION_NAME(locality);
			MyApplication.getInstance().setFLOOR_TYPE(floor);
			MyApplication.getInstance().setMIN_AREA(minArea);
			MyApplication.getInstance().setMAXAREA(maxArea);
			MyApplication.getInstance().setFurnishType(furnished);
			MyApplication.getInstance().setUnit(areaUnit);

			// This pair carries minArea unchanged. A second MIN_AREA pair with the checked value
			// is added further down, so the list contains that key twice.
			param.add(new BasicNameValuePair(AppConstants.MIN_AREA, minArea));
			// "0" means no bound and becomes a null value. For example, minAmount "0" yields an
			// AMOUNT_FROM pair whose value is null.
			if (minArea.equals("0")) {
				minArea = null;
			}
			if (maxArea.equals("0")) {
				maxArea = null;
			}
			if (minAmount.equals("0")) {
				minAmount = null;
			}
			if (maxAmount.equals("0")) {
				maxAmount = null;
			}

			Log.e("********MinArea", "" + minArea);
			Log.e("********maxArea", "" + maxArea);
			Log.e("********minAmount", "" + minAmount);
			Log.e("********maxAmount", "" + maxAmount);

			param.add(new BasicNameValuePair(AppConstants.CITY, city));
			Log.e("citycity", "" + city);
			param.add(new BasicNameValuePair(AppConstants.locationName, locality));
			Log.e("locationselect", "" + MyApplication.getInstance().getLOCATION_NAME());
			param.add(new BasicNameValuePair(AppConstants.furnishType, "" + furnished));
			Log.e("selectfurnished", "" + furnished);

			param.add(new BasicNameValuePair(AppConstants.bedroomType, bedroom));
			Log.e("bedroomselect", "" + bedroom);

			param.add(new BasicNameValuePair(AppConstants.floorType, floor));
			Log.e("selectfloortype", "" + floor);

			param.add(new BasicNameValuePair(AppConstants.unit, areaUnit));
			Log.e("selectareaunit", "" + areaUnit);

			// serviceType and plotType come from static fields of MyApplication, not from the
			// arguments, so they must be set before this call.
			param.add(new BasicNameValuePair(AppConstants.SERVICE_TYPE, MyApplication.serviceType));
			Log.e("servicetypeselected", "" + MyApplication.serviceType);

			param.add(new BasicNameValuePair(AppConstants.PLOT_TYPE, MyApplication.plotType));
			Log.e("plottypeselect", "" + MyApplication.plotType);

			param.add(new BasicNameValuePair(AppConstants.AMOUNT_FROM, minAmount));
			param.add(new BasicNameValuePair(AppConstants.AMOUNT_TO, maxAmount));
			param.add(new BasicNameValuePair(AppConstants.MIN_AREA, minArea));
			param.add(new BasicNameValuePair(AppConstants.MAXAREA, maxArea));
			// The registration id and user id come from the stored preferences; each is "" if it
			// was never saved.
			param.add(new BasicNameValuePair("regId", MyPreferences.getActiveInstance(context)
					.getdeviceId()));
			param.add(new BasicNameValuePair(AppConstants.USER_ID, MyPreferences
					.getActiveInstance(context).getuserid()));
			// Offset "0" asks for results from the start.
			param.add(new BasicNameValuePair("offset", "0"));

			// The built parameter list and the activity are handed to MyClass, which is then
			// executed.
			new MyClass(context, param).execute();
		} else {
			CommonMethod.showAlert("You are Offline.Please Check Your Internet Connection", context);
		}
	}

	/**
	 * Returns an empty list for a non-200 response, a missing key or malformed JSON. Only
	 * JSONException is caught, so a null msg throws a NullPointerException when it reaches the
	 * failure branch. The context is used to show toasts and alerts.
	 */
	public static ArrayList<Porpertie> parseSearchResult(String aResponse, Context context,
			String msg) {
		ArrayList<Porpertie> searchParsedList = new ArrayList<>();
		try {
			JSONObject jObject = new JSONObject(aResponse);
			if (jObject != null) {
				// getString also turns a numeric value into text, so both "200" and 200 match. A
				// missing "responseCode" throws JSONException and the method returns an empty
				// list.
				if (jObject.getString("responseCode").equals("200")) {
					JSONObject jobj;
					JSONArray array = jObject.getJSONArray("searchResult");
					Log.e("array ka size", "" + array.length());
					// If one element is not an object, getJSONObject throws and the loop stops.
					// The list is then returned with the properties parsed before that element.
					for (int i = 0; i < array.length(); i++) {
						jobj = array.getJSONObject(i);
						Porpertie portie = new Porpertie();

						if (jobj.has("subType")) {
							Log.e("Servic eype____", "" + MyApplication.serviceType);
						}
						// The label depends on the static serviceType, not on the response. For
						// example, subType "Office" becomes "Pre-Rented Office", and the listing
						// is forced to "Sale".
						if (MyApplication.serviceType != null
								&& MyApplication.serviceType.equals("Pre-Rented")) {

							portie.setPropertyTypeName("Pre-Rented " + jobj.optString("subType"));
							portie.setFors("Sale");
						} else {

							// optString gives "" when subType is absent.
							portie.setPropertyTypeName(jobj.optString("subType"));
							if (jobj.has("fors"))
								portie.setFors(jobj.optString("fors"));
						}

						// Each field is set only when its key is present, so a missing key leaves
						// that Porpertie field at its default.
						if (jobj.has("priceAmount"))
							portie.setPriceAmount(jobj.optString("priceAmount"));
						if (jobj.has("confirmedStatus"))
							portie.setConfirmedStatus(jobj.optString("confirmedStatus"));
						if (jobj.has("size"))
							portie.setSize(jobj.optString("size"));
						if (jobj.has("unit"))
							portie.setUnits(jobj.optString("unit"));

						if (jobj.has("ownerName"))
							portie.setOwnerName(jobj.optString("ownerName"));
						if (jobj.has("dateAdded"))
							portie.setDateAdded(jobj.optString("dateAdded"));
						if (jobj.has("dateConfirm"))
							portie.setDateConfirm(jobj.optString("dateConfirm"));

						if (jobj.has("mobile"))
							portie.setMobile(jobj.optString("mobile"));
						if (jobj.has("subLocality"))
							portie.setSublocality(jobj.optString("subLocality"));
						if (jobj.has("localityName"))
							portie.setLocality(jobj.optString("localityName"));

						if (jobj.has("project"))
							portie.setProject(jobj.optString("project"));
						if (jobj.has("developer"))
							portie.setDeveloper(jobj.optString("developer"));
						if (jobj.has("propertyId"))
							portie.setId(jobj.optString("propertyId"));
						if (jobj.has("remarks"))
							portie.setRemarks(jobj.optString("remarks"));
						if (jobj.has("floor"))
							portie.setFloorNumber(jobj.optString("floor"));

						if (jobj.has("bedrooms"))
							portie.setBedRoom(jobj.optString("bedrooms"));

						if (jobj.has("address"))
							portie.setAddress(jobj.optString("address"));
						if (jobj.has("furnised"))
							portie.setFurnished(jobj.optString("furnised"));
						if (jobj.has("cityName"))
							portie.setCity(jobj.optString("cityName"));

						// For example, priceRate "5000" and unit "sqft" give "5000 Per sqft".
						// Without a unit key the text ends in "Per ".
						if (jobj.has("priceRate"))
							portie.setPricePerUnit("" + jobj.optString("priceRate") + " Per "
									+ jobj.optString("unit"));
						if (jobj.has("mobile2"))
							portie.setMobile2(jobj.optString("mobile2"));

						if (jobj.has("otherPhoneNo"))
							portie.setOtherContact(jobj.optString("otherPhoneNo"));

						if (jobj.has("company"))
							portie.setTenant(jobj.optString("company"));
						if (jobj.has("monthly_rent"))
							portie.setMonthlyRent(jobj.optString("monthly_rent"));

						if (jobj.has("per_sqft"))
							portie.setRentPerUnit(jobj.optString("per_sqft"));

						// For example, "3" becomes "3 Years".
						if (jobj.has("lease_duration"))
							portie.setLeaseDuration("" + jobj.optString("lease_duration") + " Years");

						if (jobj.has("lease_commencement"))
							portie.setLeaseCommencement(jobj.optString("lease_commencement"));

						if (jobj.has("lock_in_period"))
							portie.setLockIn(jobj.optString("lock_in_period"));

						if (jobj.has("security_deposit"))
							portie.setSecuritydeposit(jobj.optString("security_deposit"));

						if (jobj.has("rate_of_return"))
							portie.setRateReturn(jobj.optString("rate_of_return"));

						if (jobj.has("total_area_leased"))
							portie.setTotal_area_leased(jobj.optString("total_area_leased"));

						// Both keys are required. Amount "15" and years "3" give "15% After Every
						// 3 Years".
						if (jobj.has("lease_escalation_amount")
								&& jobj.has("lease_escalation_years"))
							portie.setEscalation(jobj.optString("lease_escalation_amount")
									+ "% After Every "
									+ jobj.getString("lease_escalation_years") + " Years");

						searchParsedList.add(portie);

					}
				} else {
					// A "moreData" request, used when asking for more results, gets a fixed "no
					// more data" toast instead of the server's message.
					if (msg.equals("moreData")) {
						Toast.makeText(context, "Sorry, No More Data Available", Toast.LENGTH_SHORT)
								.show();
					} else {
						// If "responseMessage" is missing, JSONException is caught, no message is
						// shown and the list is empty.
						String responseMessage = jObject.getString("responseMessage");
						// Only this exact logout text gets the alert from showAlert1; every other
						// message is shown as a short toast.
						if (responseMessage
								.equals("You have been logged out as your account is now running on another device.")) {
							CommonMethod.showAlert1(responseMessage, context);
						} else
							Toast.makeText(context, "" + responseMessage, Toast.LENGTH_SHORT).show();
					}
				}
				Log.e("searchList ka size", "" + searchParsedList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return searchParsedList;
	}

	/**
	 * BigDecimal.valueOf goes through Double.toString, so 2.675 rounds at 2 digits to 2.68. A
	 * negative digit count rounds left of the point: 1234.0 at -2 gives 1200.0. A null amount
	 * throws NullPointerException.
	 */
	public static Double round(Double enteredAmount, int numberOfDigitsAfterDecimalPoint) {
		BigDecimal bigDecimal = BigDecimal.valueOf(enteredAmount.doubleValue());
		bigDecimal = bigDecimal.setScale(numberOfDigitsAfterDecimalPoint, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.doubleValue();
	}

}
