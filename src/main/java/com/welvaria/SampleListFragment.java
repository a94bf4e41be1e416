/*
 * Builds the sliding side menu: a header with the signed-in user's name, company name and
 * Base64-stored picture, followed by one text row per entry in menus. Each row position maps to an
 * action in onListItemClick. The first two rows swap MainActivity's content fragment through
 * switchFragment, the middle rows open web pages in ActivityWebVewCondition, and the last calls
 * LogoutService. The logout request runs asynchronously, and only a successful response clears the
 * stored user id, login flag and device id and starts the login screen in a fresh task. User
 * details are read from MyPreferences each time the view is created.
 */
package com.welvaria;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvaria.fragment.FragmentTab1;
import com.welvaria.fragment.FragmentTab4;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import constants.AppConstants;
import constants.AppUtils;
import constants.MyPreferences;

import org.apache.http.Header;
import org.json.JSONObject;

public class SampleListFragment extends ListFragment{
	
	/**
	 * Row labels in display order; each label's index is the position handled in onListItemClick,
	 * so reordering here changes which action a row triggers.
	 */
	public String[] menus={"Home","Document Generator","Re-new Plan","About Us", "Privacy Policy","Terms & Conditions","Log Out"};
	public int[] iconRes={
	        R.drawable.home_icon_list,R.drawable.shortlisted_home_icon,R.drawable.viewed_home_icon,
	        R.drawable.about_us_home_icon,R.drawable.document_generator,R.drawable.rate_checker_icon
	        ,R.drawable.shortlisted_home_icon,
	    };
	TextView tvName,tvEmail;
	
	ImageView iv_Usericon;
	LinearLayout ll_Userprofile;
	/**
	 * Section index set by each menu case; switchFragment is the only place that reads it, passing
	 * it to MainActivity.switchContent.
	 */
	int pos;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.list, null);
		iv_Usericon=(ImageView)view.findViewById(R.id.iv_Usericon);
		ll_Userprofile=(LinearLayout)view.findViewById(R.id.ll_Userprofile);
		// The stored picture is a Base64 string; if it does not decode to a bitmap, the layout's
		// default icon stays, otherwise it is shown wrapped in RoundImage.
		String image=MyPreferences.getActiveInstance(getActivity()).getuserImage();
		Bitmap photo=decodeBase64(image);
		if(photo!=null){
			Log.e("*****","*************");
			RoundImage round=new RoundImage(photo);
			iv_Usericon.setImageDrawable(round);
		}
		ll_Userprofile.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the header block opens the profile screen.
				Intent i=new Intent(getActivity(), ProfileActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});
		tvName=(TextView)view.findViewById(R.id.name);
		tvEmail=(TextView)view.findViewById(R.id.emailaddress);
		tvName.setText(MyPreferences.getActiveInstance(getActivity()).getName());
		// The second header line shows the company name, even though its view id is emailaddress.
		tvEmail.setText(MyPreferences.getActiveInstance(getActivity()).getcompanyName());
		
		return view;
	}
	
	/**
	 * Name : decodeBase64
	 * Def  : This method will convert base64 to bitmap
	 */
	private Bitmap decodeBase64(String imageInBase64){
		// Malformed Base64 makes decode throw IllegalArgumentException.
		byte[] decodedByte = Base64.decode(imageInBase64, Base64.DEFAULT);
		// decodeByteArray returns null instead of throwing when the bytes are not an image, which
		// the photo null check in onCreateView relies on.
		Bitmap bit = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
				
		return bit;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// One SampleItem per label, filled once the activity exists so the adapter can use it as
		// its context.
		SampleAdapter adapter=new SampleAdapter(getActivity());
		 for(int i=0;i<menus.length;i++){
		  adapter.add(new SampleItem(menus[i]));
		 }

		setListAdapter(adapter);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Positions follow the menus array: 0 (Home) and 1 (Document Generator) replace the
		// content fragment and set the home action bar layout; 2 to 5 open a page through the
		// webpage extra; 6 logs out. Rows 3, 5 and 6 also toggle the sliding menu.
		switch(position){
		case 0:
			pos=0;
			Log.e("ragmrnt1", "fgdjfdhdev");
            Fragment newContent1 = new FragmentTab1();
	        
	        getActivity().getActionBar().setCustomView(R.layout.actionbar_fragment_home);
	        switchFragment(newContent1);
	        break;
		case 1:
			pos = 4;
			Log.e("ragmrnt1", "fgdjfdhdev");
            Fragment newContent = new FragmentTab4();

            getActivity().getActionBar().setCustomView(R.layout.actionbar_fragment_home);
            switchFragment(newContent);
            break;
            
            
		case 2:
			pos = 2;
			Intent intent1=new Intent(getActivity(), ActivityWebVewCondition.class);
			intent1.putExtra("webpage","http://propertyapp.example/renewplan");
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent1);
			break;
		case 3:
			pos = 3;
			Log.e("ragmrnt2","fgdjfdhfkhfdhhfh");
			Intent intenabutus=new Intent(getActivity(), ActivityWebVewCondition.class);
			intenabutus.putExtra("webpage","http://www.propertyapp.example");
			intenabutus.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intenabutus);
			((SlidingFragmentActivity) getActivity()).getSlidingMenu()
					.toggle();
			
			break;
			
			
		case 4:
			pos = 4;
			Intent intent=new Intent(getActivity(), ActivityWebVewCondition.class);
			intent.putExtra("webpage","http://propertyapp.example/mobileapp/page/privacy-policy");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			break;
		case 5:
			pos = 5;
			Intent intentterm = new Intent(getActivity(),
					ActivityWebVewCondition.class);
			intentterm.putExtra("webpage",
					"http://propertyapp.example/mobileapp/page/terms-and-conditions");
			intentterm.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intentterm);
			((SlidingFragmentActivity) getActivity()).getSlidingMenu()
					.toggle();
			
			break;
			
		case 6:
			pos = 6;
			LogoutService();
			((SlidingFragmentActivity) getActivity()).getSlidingMenu().toggle();
			break;
		}
	}

	/**
	 * Does nothing when the fragment is detached or hosted by anything other than MainActivity;
	 * otherwise MainActivity shows the fragment together with pos.
	 */
	private void switchFragment(Fragment fragment) {
        
        if (getActivity() == null)
        return;
        
        if (getActivity() instanceof MainActivity) {
        	Log.e("88888888888888", "54444444");
                MainActivity fca = (MainActivity) getActivity();
                fca.switchContent(fragment,pos);
        }
        
	}

	/**
	 * Row model holding only the label text.
	 */
	private class SampleItem{
		public String tag;

		public SampleItem(String tag) {
			this.tag=tag;
		}
	}

	public class SampleAdapter extends ArrayAdapter<SampleItem>{
		public SampleAdapter(Context context){
			// Resource id 0 is never inflated, because getView below builds each row itself.
			super(context, 0);
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and only its title rebound; the row layout is inflated only
			// when none is passed in.
			if(convertView==null){
				convertView=LayoutInflater.from(getContext()).inflate(R.layout.row, null);
			}
			TextView title=(TextView) convertView.findViewById(R.id.row_title);
			title.setText(getItem(position).tag);

			return convertView;
		}
	}
	
	
	/**
	 * Sends the user id and regId form-encoded to LOGOUT_URL; the waiting dialog opens in onStart
	 * and closes in onFinish, which the library calls after success or failure alike.
	 */
	protected void LogoutService() {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type","application/x-www-form-urlencoded");
		MyApplication.getInstance();
		RequestParams params = new RequestParams();
		params.add(AppConstants.USER_ID, MyPreferences.getActiveInstance(getActivity()).getuserid());
		params.add("regId",MyPreferences.getActiveInstance(getActivity()).getdeviceId());
		client.post(AppConstants.LOGOUT_URL,params,new JsonHttpResponseHandler() {
					
					@Override
					public void onStart() {
						super.onStart();
						AppUtils.generateWaitingDialog("Please wait....",getActivity());
					}
					
					@Override
					public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						Log.e("", "Hash -> " + response.toString());
						// The server's responseMessage is shown as a toast; a missing key or bad
						// JSON is only printed, and the local logout below proceeds anyway.
						String Message = null;
						try {
							JSONObject jsonObject = new JSONObject(response.toString());
							Message = jsonObject.getString("responseMessage");
							Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// These preferences are cleared only in onSuccess, so a failed request
						// leaves the user logged in locally.
						MyPreferences.getActiveInstance(getActivity()).setuserid("");
						MyPreferences.getActiveInstance(getActivity()).setIsLoggedIn(false);
						MyPreferences.getActiveInstance(getActivity()).setdeviceId("");
						
						Intent intent = new Intent(getActivity(),
							LoginActivity.class);
				// CLEAR_TASK together with NEW_TASK starts LoginActivity as the root of a new task
				// and drops the existing stack; finish also ends the host activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			getActivity().finish();

					}
					
					
					@Override
					public void onFinish() {
						super.onFinish();
						AppUtils.stopWaitingDialog();
					}

				});
	}
	
	
}
