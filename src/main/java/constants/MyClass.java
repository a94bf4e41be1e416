/*
 * Runs a property search as an AsyncTask. onPreExecute shows the waiting dialog. doInBackground
 * posts the filter pairs form-encoded in UTF-8 to the details URL and reads the whole reply as one
 * string. onPostExecute closes the dialog, then either alerts on failure or parses the reply and
 * opens SearchList with the list. The activity is held until the task ends.
 */
package constants;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.welvaria.SearchList;
import com.welvaria.modeldata.Porpertie;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Posts the search filters to the property search and opens SearchList with the first page.
 */
public class MyClass extends AsyncTask<Void, Void, String> {

	private Activity activity;
	private ArrayList<NameValuePair> param;

	public MyClass(Activity activity, ArrayList<NameValuePair> param) {
		this.activity = activity;
		this.param = param;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		AppUtils.generateWaitingDialog("Please wait....", activity);
	}

	@Override
	protected String doInBackground(Void... params) {
		// A plain connection: httpclient 4.5's HttpClients fails to start beside the platform's own
		// org.apache.http classes.
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.DETAILS_URL)
					.openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(URLEncodedUtils.format(param, "UTF-8").getBytes("UTF-8"));
			}
			try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
				// The \A delimiter matches only at the start of input, so next() returns the whole
				// body; an empty body gives "" rather than null.
				return in.useDelimiter("\\A").hasNext() ? in.next() : "";
			}
		} catch (Exception e) {
			Log.e("propertyDetails", "" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		AppUtils.stopWaitingDialog();
		// Only null means the request failed; an empty reply still goes to parsing, and an empty
		// parsed list opens no screen.
		if (result == null) {
			CommonMethod.showAlert("Unable to reach the server. Please try again.", activity);
			return;
		}
		ArrayList<Porpertie> searchList = AppUtils.parseSearchResult(result, activity, "");
		if (!searchList.isEmpty()) {
			Intent intent = new Intent(activity, SearchList.class);
			intent.putExtra("searchList", searchList);
			activity.startActivity(intent);
		}
	}
}
