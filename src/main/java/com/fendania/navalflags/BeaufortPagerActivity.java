/*
 * Shows the Beaufort scale entries as swipeable pages, with one fragment per entry and a tab strip
 * of titles. The activity reads intent extras for the category, the reversed order and the
 * starting page, loads and optionally reverses the item list, and hands it to a state-saving pager
 * adapter. For each position the adapter builds a fragment from that item's seven string fields,
 * passed as arguments. The fragment restores those strings from its arguments or saved state and
 * fills its views in onActivityCreated. A help dialog appears on the first launch, tracked by a
 * preference flag, and a banner ad loads only when Google Play services report success; the ad's
 * lifecycle is forwarded from onPause, onResume and onDestroy.
 */
package com.fendania.navalflags;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.fendania.navalflags.DataTypes.BeaufortItem;
import com.fendania.navalflags.Global.GlobalConstants;
import com.fendania.navalflags.Global.GlobalMethods;
import com.fendania.navalflags.SmartDialogs.SweetAlertDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Collections;

public class BeaufortPagerActivity extends FragmentActivity{

	ViewPager viewPager;
	ActionBar ab;
	MySinaxaristisPagerAdapter sinaxariPageAdapter;
	private AdView adView;
	/**
	 * Preference key; once it is true the swipe help dialog no longer opens on launch, though the
	 * info menu item can still open it.
	 */
	String sALERT_MESSAGE_SHOWN_SWIPE_VIEWS = "sMessageShownForSwipeViews";
	/**
	 * When true, the list is reverse-sorted before the adapter is built, so page positions follow
	 * the reversed order.
	 */
	boolean bIsReversed;
	ArrayList<BeaufortItem> beaufortItems = new ArrayList<BeaufortItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The slide-in animation runs only on a fresh start, not when the activity is recreated
		// from saved state.
		if(savedInstanceState == null){
		overridePendingTransition(R.anim.anim_slide_in_left,
				R.anim.anim_slide_out_left);
		}

		setContentView(R.layout.lv_flags_pager);
		
		bIsReversed = getIntent().getBooleanExtra("sIfFlagsOrderReversed", false);

		ab = getActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(true);
	
		viewPager= (ViewPager)findViewById(R.id.pager);

		// Only the Beaufort category loads data; any other value leaves the list empty and the
		// pager shows no pages.
		int iFlagCategory = getIntent().getIntExtra("sFlagCategory", GlobalConstants.iBEAUFURT_SCALE);
		switch (iFlagCategory){
		
			case GlobalConstants.iBEAUFURT_SCALE:
				// beaufort scale
				beaufortItems = GlobalMethods.getAllBeafortScaleItems(getBaseContext());
			break;
		}
		
		// This sorts in place the same list object the adapter will keep, so it must happen before
		// the adapter is created. It relies on the natural ordering of BeaufortItem.
		if(bIsReversed){
			Collections.sort(beaufortItems, Collections.reverseOrder());
		}
		
		sinaxariPageAdapter = new MySinaxaristisPagerAdapter(getSupportFragmentManager(),
				beaufortItems);
		
		viewPager.setAdapter(sinaxariPageAdapter);

		// The index counts positions after any reversal; the default of 0 opens the first page.
		// ViewPager clamps an index past the end to the last page.
		viewPager.setCurrentItem((getIntent().getIntExtra("sFlagSelection", 0)),
				true);
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		    
		    public void onPageScrollStateChanged(int state) {
		    }
		    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		    }

		    public void onPageSelected(int currentPosition) {
		    }
		});
		
		final PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
		pagerTabStrip.setDrawFullUnderline(true);
		pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.centerColorActionBar));
		
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// On the first launch the dialog opens and the flag is saved at once, so later launches
		// skip it.
		if (!(settings.getBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false))){
			makeAlertDialog();
			// Mark in preferences that it has been shown once
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
			// commit writes synchronously, so the flag is stored before this method continues.
			editor.commit();
		}
		
		showAdds();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.info_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.menu_info:
			makeAlertDialog();
			return true;		
		case R.id.menu_back:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // adView stays null when Play services were unavailable, because only showAdds assigns it.
	    if(null != adView) adView.destroy();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		if(adView != null) adView.resume();
	}
	
	@Override
	public void onPause(){
		// The ad is paused before the superclass pause, which mirrors the resume order above.
		if(adView != null) adView.pause();
		super.onPause();
	}
	
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0,
				R.anim.anim_slide_out_right);
	}
	
	private void showAdds(){
		// If services are missing, adView is never assigned and the ad view keeps whatever
		// visibility the layout gives it.
		if (GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {

			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad in the background.
			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					try {
						// Uses a transparent background, or black if the resource lookup throws.
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));
					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					super.onAdFailedToLoad(errorCode);
					// The view is hidden only if no earlier load made it visible, so a banner that
					// has already loaded stays on screen.
					if (adView.getVisibility() != View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}
				}
			});
		}
	}
	
	
	private void makeAlertDialog(){
		SweetAlertDialog mDialog = new SweetAlertDialog(BeaufortPagerActivity.this, 4);
		// The back key closes the dialog, but touching outside it does not.
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setTitleText(getString(R.string.details), View.VISIBLE)
				.setCustomImage(R.drawable.info_big);
		
		mDialog.setContentText(getString(R.string.pageDetailsInfo_BF), View.VISIBLE);
		mDialog.show();
	}
	
	/**
	 * Renders one Beaufort entry. All data is held as strings so that it fits in argument and
	 * saved-state bundles.
	 */
	public static class ArrayListFragment extends Fragment {
		String sBeaufort;
		String sWindDesc;
		String sSeaDesc;
		String sWindSpeed;
		String sWaveHeight;
		String sLandExample;
		String sSeaExample;

		private static final String BEAUFORT = "sBeaufort";
		private static final String WIND_DESC = "sWindDesc";		
		private static final String SEA_DESC = "sSeaDesc";
		private static final String WIND_SPEED = "sWindSpeed";
		private static final String WAVE_HEIGHT = "sWaveHeight";
		private static final String LAND_EXAMPLE = "sLandExample";
		private static final String SEA_EXAMPLE = "sSeaExample";

		// Empty constructor, required
		public ArrayListFragment() {
		}

		/**
		 * The values travel in the arguments bundle, so the framework can rebuild the fragment
		 * through the empty constructor and still find them.
		 */
		static ArrayListFragment newInstance(String sBeaufort, String sWindDesc, String sSeaDesc,
				String sWindSpeed, String sWaveHeight, String sLandExample,
				String sSeaExample) {
			ArrayListFragment f = new ArrayListFragment();

			Bundle args = new Bundle();
			args.putString(BEAUFORT, sBeaufort);

			args.putString(WIND_DESC, sWindDesc);
			args.putString(SEA_DESC, sSeaDesc);

			args.putString(WIND_SPEED, sWindSpeed);
			args.putString(WAVE_HEIGHT, sWaveHeight);

			args.putString(LAND_EXAMPLE, sLandExample);
			args.putString(SEA_EXAMPLE, sSeaExample);
			f.setArguments(args);
			return f;
		}

		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (getArguments() != null) {
				sBeaufort = getArguments().getString(BEAUFORT);
				sWindDesc = getArguments().getString(WIND_DESC);
				sSeaDesc = getArguments().getString(SEA_DESC);
				sWindSpeed = getArguments().getString(WIND_SPEED);
				sWaveHeight = getArguments().getString(WAVE_HEIGHT);
				sLandExample = getArguments().getString(LAND_EXAMPLE);
				sSeaExample = getArguments().getString(SEA_EXAMPLE);
			}
			// Saved state is read after the arguments, so its values win. Both bundles use the
			// same keys.
			if (savedInstanceState != null) {
				sBeaufort = savedInstanceState.getString(BEAUFORT);
				sWindDesc = savedInstanceState.getString(WIND_DESC);
				sSeaDesc = savedInstanceState.getString(SEA_DESC);
				sWindSpeed = savedInstanceState.getString(WIND_SPEED);
				sWaveHeight = savedInstanceState.getString(WAVE_HEIGHT);
				sLandExample = savedInstanceState.getString(LAND_EXAMPLE);
				sSeaExample = savedInstanceState.getString(SEA_EXAMPLE);
			}
		}

		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View v;
			// If the main layout fails to inflate, the fallback layout is used instead. The later
			// findViewById calls expect the same view ids in both layouts.
			try {
				v = inflater.inflate(R.layout.flags_fragment_pager, container,
						false);
			} catch (Exception e) {
				v = inflater.inflate(R.layout.flags_fragment_pager_exception,
						container, false);
			}
			return v;
		}
		
	    @Override
	    public void onSaveInstanceState(Bundle outState) {
			outState.putString(BEAUFORT, sBeaufort);
			outState.putString(WIND_DESC, sWindDesc);
			outState.putString(SEA_DESC, sSeaDesc);
			outState.putString(WIND_SPEED, sWindSpeed);
			outState.putString(WAVE_HEIGHT, sWaveHeight);
			outState.putString(LAND_EXAMPLE, sLandExample);
			outState.putString(SEA_EXAMPLE, sSeaExample);
	        super.onSaveInstanceState(outState);
	    }

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// This layout is shared with flag pages; here the image is hidden and the scale number
			// is shown in its place.
			getView().findViewById(R.id.flag_image).setVisibility(View.GONE);
			// *******************
			// WIND/SEA DESCRIPTION
			// *******************
			((TextView) getView().findViewById(R.id.flagMeaningMainTitle))
					.setText(getActivity().getResources().getString(R.string.windDesc)
							+ "   " + sWindDesc);

			((TextView) getView().findViewById(R.id.flagMeaningSecondTitle))
					.setText(getActivity().getResources().getString(R.string.seaDesc)
							+ "   " + sSeaDesc);
			
			// *******************
			// BEAUFORT SCALE
			// *******************
			TextView t = (TextView) getView().findViewById(R.id.beaufort_scale);
			t.setVisibility(View.VISIBLE);
			// sBeaufort must hold an integer string. For "5", parseInt gives 5 and the background
			// gets the colour for level 5. A null or non-numeric value throws
			// NumberFormatException.
			t.setText(sBeaufort);
			// Setting corresponding color to each beaufort scale
			t.setBackgroundColor(GlobalMethods.getBeaufortScaleColor(getActivity().getResources(), Integer
							.parseInt(sBeaufort)));

			// *******************
			// MEANING TEXTS
			// *******************
			((TextView) getView().findViewById(R.id.flagMeaningMainText))
					.setText(sLandExample);

			((TextView) getView().findViewById(R.id.flagMeaningSecondText))
					.setText(sSeaExample);
			
			// *******************
			// WIND SPEED/WAVE HEIGHT
			// *******************
			((TextView) getView().findViewById(R.id.flagMeaningMorseCode))
					.setText(getActivity().getBaseContext().getString(R.string.windSpeed) + "  " + sWindSpeed
							+ "\n\n" + getActivity().getBaseContext().getString(R.string.waveHeight) + "  " + sWaveHeight);			
		}
	}

	/**
	 * FragmentStatePagerAdapter destroys off-screen fragments and keeps only their saved state,
	 * which is why the fragment restores its fields from bundles.
	 */
	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {
		ArrayList<BeaufortItem> _items = new ArrayList<BeaufortItem>();
		
		public MySinaxaristisPagerAdapter(FragmentManager fm,
				ArrayList<BeaufortItem> items) {
			super(fm);
			// Keeps the activity's list by reference, so getCount and positions reflect any
			// sorting done before construction.
			this._items = items;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount() {
			return _items.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Builds the tab title; an item with scale "3" and description D gives "3 (D)".
			return _items.get(position).getBeaufortScale() + " (" 
					+ _items.get(position).getWindDesc() + ")";
		}

		@Override
		public Fragment getItem(int pos) {

				// Called only when the adapter has no live or saved fragment for the position. It
				// copies the seven fields of the item at pos into a new fragment.
				return ArrayListFragment.newInstance(_items.get(pos).getBeaufortScale(),  _items.get(pos).getWindDesc(),
						_items.get(pos).getSeaDesc(), _items.get(pos).getWindSpeed(), _items.get(pos).getWaveHeight(),
						_items.get(pos).getLandExample(), _items.get(pos).getSeaExample());
		}
	}
}
