/*
 * Collects the non-empty "locality" values from the "locations" array of a JSON response string;
 * on any parse error it logs the trace and returns whatever it had collected up to that point.
 */
package com.welvaria.responceparser;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponceparserResidentail {
	public static ArrayList<String> parseResidetail(String result) {
		ArrayList<String> list = new ArrayList<>();
		try {
			JSONObject jobject = new JSONObject(result);

			// Without a "responseCode" key the locations are skipped and the list comes back
			// empty; the code's value is not checked.
			if (jobject.has("responseCode")) {

				JSONObject jobj;
				JSONArray array = jobject.getJSONArray("locations");
				Log.e("Size of array", "" + array.length());
				if (array != null) {
					for (int i = 0; i < array.length(); i++) {
						jobj = array.getJSONObject(i);

						String sublocation = jobj.getString("locality");
						if (!sublocation.equals("")) {
							list.add(sublocation);
						}

					}
				} else
					return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
}
