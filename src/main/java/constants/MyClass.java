package constants;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.welvaria.SearchList;
import com.welvaria.modeldata.Porpertie;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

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
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpPost post = new HttpPost(AppConstants.DETAILS_URL);
			post.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));
			return EntityUtils.toString(client.execute(post).getEntity());
		} catch (Exception e) {
			Log.e("propertyDetails", "" + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		AppUtils.stopWaitingDialog();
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
