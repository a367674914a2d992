/*
 * Shows a swipeable pager with one page per flag item, taken from the letter or number flag set
 * that the intent's category extra picks, optionally in reverse order, and opens it at the index
 * given by the selection extra. The adapter turns each item into a fragment whose arguments carry
 * the title, subtitle, two meanings, image resource and Morse text; the fragment copies these into
 * fields, saves them across recreation, and binds them into its view once the activity exists. On
 * first launch an info dialog explains swiping, and a stored preference keeps it from showing
 * again; the menu can reopen it. A banner ad loads only when Play services report success, and the
 * activity's pause, resume and destroy are passed on to it.
 */
package com.fendania.navalflags;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.fendania.navalflags.DataTypes.FlagItem;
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

public class FlagsPagerActivity extends FragmentActivity {
	
	MySinaxaristisPagerAdapter sinaxariPageAdapter;
	ViewPager viewPager;
	
	/**
	 * Read from the intent in onCreate; when true the flag list is sorted in reverse before the
	 * adapter is built.
	 */
	boolean bIsReversed;
	ActionBar ab;
	
	
	private AdView adView;
	/**
	 * Preference key that records whether the swipe explanation dialog has already been shown.
	 */
	String sALERT_MESSAGE_SHOWN_SWIPE_VIEWS = "sMessageShownForSwipeViews";
	
	/**
	 * Starts empty and is replaced only when the category extra matches the letter or number
	 * flags.
	 */
	ArrayList<FlagItem> flagItems = new ArrayList<FlagItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The slide-in animation runs only on a fresh launch, not when the activity is recreated
		// from saved state.
		if (savedInstanceState == null) {
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		}
		setContentView(R.layout.lv_flags_pager);
		
		bIsReversed = getIntent().getBooleanExtra("sIfFlagsOrderReversed", false);
				
		ab = getActionBar();
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setDisplayUseLogoEnabled(true);
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		
		// A missing category extra reads as the letter flags. Any value other than the letter or
		// number flags leaves flagItems empty and the pager has no pages.
		if (getIntent().getIntExtra("sFlagCategory", GlobalConstants.iLETTER_FLAGS) == GlobalConstants.iLETTER_FLAGS) {
			flagItems = GlobalMethods.getAllFlagItems(getBaseContext());
		} else if (getIntent().getIntExtra("sFlagCategory", GlobalConstants.iNUMBER_FLAGS) == GlobalConstants.iNUMBER_FLAGS) {
			flagItems = GlobalMethods.getNumberFlagItems(getBaseContext());
		}

		// Collections.reverseOrder compares through FlagItem's natural ordering, so FlagItem must
		// be Comparable; the selection index used below then counts into this reordered list.
		if (bIsReversed) {
			Collections.sort(flagItems, Collections.reverseOrder());
		}
				
		sinaxariPageAdapter = new MySinaxaristisPagerAdapter(getSupportFragmentManager(), flagItems);

		viewPager.setAdapter(sinaxariPageAdapter);
		// The selection extra defaults to 0, the first page; because it indexes the possibly
		// reversed list, the caller must pass a position that matches the chosen order.
		viewPager.setCurrentItem(getIntent().getIntExtra("sFlagSelection", 0), true);
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		
		PagerTabStrip pagerTabStrip;
         
        // The strip shows the adapter's getPageTitle text for the current and neighbouring pages.
        pagerTabStrip = (PagerTabStrip) findViewById(R.id.pagerTabStrip);
        pagerTabStrip.setDrawFullUnderline(true);
        pagerTabStrip.setTabIndicatorColor(getResources().getColor(R.color.centerColorActionBar));
 
		
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		// A missing key reads as false, so the dialog appears on the first launch only.
		if (!mPrefs.getBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, false)) {
			// show Alert dialog for explanation regarding the views.
			makeAlertDialog();
			
			SharedPreferences.Editor ed = mPrefs.edit();
			ed.putBoolean(sALERT_MESSAGE_SHOWN_SWIPE_VIEWS, true);
			// commit writes synchronously right after the dialog is shown, so it is not shown
			// again even if the user leaves without dismissing it.
			ed.commit();
		}
		
		
		showAdds();
		
		
	}
	
	
	/**
	 * FragmentStatePagerAdapter drops off-screen fragments and keeps only their saved state, so
	 * each page has to be rebuildable from its arguments alone.
	 */
	private class MySinaxaristisPagerAdapter extends FragmentStatePagerAdapter {
		ArrayList<FlagItem> _items = new ArrayList<FlagItem>();

		public MySinaxaristisPagerAdapter(FragmentManager fm, ArrayList<FlagItem> items) {

			super(fm);
			// Holds the same list object the activity built, so the page count and titles follow
			// that list.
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
			// A title T and subtitle S give the tab label "T (S)".
			return _items.get(position).getTitle() + " (" + _items.get(position).getSubtitle() + ")";
		}
		

		@Override
		public Fragment getItem(int position) {
			// Called whenever a page needs a new fragment; all six values are copied into the
			// fragment's arguments rather than passed as the item itself.
			return ArrayListFragment.newInstance(_items.get(position).getTitle(), _items.get(position).getSubtitle(), 
					_items.get(position).getMeaningMain(), _items.get(position).getMeaningSecond(), _items.get(position).getFlag(),
					_items.get(position).getMorseCode());

		}

	}
	
	/**
	 * Public, static and with no explicit constructor, so the framework can recreate it on its own
	 * after the pager drops it or the activity is rebuilt.
	 */
	public static class ArrayListFragment extends Fragment {
		private static final String FLAG = "sFLAG";
		private static final String TITLE = "sTitle";
		private static final String SUBTITLE = "sSubtitle";
		private static final String MEANING_MAIN = "sMeaningMain";
		private static final String MEANING_SECOND = "sMeaningSecond";
		private static final String MORSE_CODE = "sMorseCode";
		
		int iFlag;
		String sTitle, sSubTitle, sMeaningMain, sMeaningSecond, sMorseCode;
		
		
		/**
		 * Storing the values in the arguments Bundle lets them survive the fragment being
		 * destroyed and re-created by the state adapter.
		 */
		static ArrayListFragment newInstance(String title, String subtitle, String sMeaningMain, String sMeaningSecond, int flag, String sMorseCode) {

			
			ArrayListFragment f = new ArrayListFragment();

			Bundle args = new Bundle();
			args.putInt(FLAG, flag);
			args.putString(TITLE, title);
			args.putString(SUBTITLE, subtitle);
			args.putString(MEANING_MAIN, sMeaningMain);
			args.putString(MEANING_SECOND, sMeaningSecond);
			args.putString(MORSE_CODE, sMorseCode);
			

			f.setArguments(args);

			return f;

		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			if (getArguments() != null) {
				iFlag = getArguments().getInt(FLAG);
				sTitle = getArguments().getString(TITLE);
				sSubTitle = getArguments().getString(SUBTITLE);
				sMeaningMain =  getArguments().getString(MEANING_MAIN);
				sMeaningSecond = getArguments().getString(MEANING_SECOND);
				sMorseCode = getArguments().getString(MORSE_CODE);
				
			}

			
			// Saved state is read after the arguments and overwrites them; both carry the same six
			// values, because onSaveInstanceState writes the current fields under the same keys.
			if (savedInstanceState != null) {
				iFlag = savedInstanceState.getInt(FLAG);
				sTitle = savedInstanceState.getString(TITLE);
				sSubTitle = savedInstanceState.getString(SUBTITLE);
				sMeaningMain =  savedInstanceState.getString(MEANING_MAIN);
				sMeaningSecond = savedInstanceState.getString(MEANING_SECOND);
				sMorseCode = savedInstanceState.getString(MORSE_CODE);
				
				
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			
			
			View v = null;
			
			try {
				
				
				// If inflating the main layout throws, a second layout is inflated instead;
				// onActivityCreated still looks up the same view ids in whichever layout was
				// returned.
				v = inflater.inflate(R.layout.flags_fragment_pager, container, false);
				
			} catch (Exception e) {
				v = inflater.inflate(R.layout.flags_fragment_pager_exception, container, false);
			}

			
			return v;

		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			// Mirrors the keys read in onCreate so the fields come back unchanged after
			// recreation.
			outState.putInt(FLAG, iFlag);
			outState.putString(TITLE, sTitle);
			outState.putString(SUBTITLE, sSubTitle);
			outState.putString(MEANING_MAIN, sMeaningMain);
			outState.putString(MEANING_SECOND, sMeaningSecond);
			outState.putString(MORSE_CODE, sMorseCode);
			
			
			
			super.onSaveInstanceState(outState);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			// Views are filled here, after onCreate has set the fields and onCreateView has
			// supplied the layout that getView returns; the Morse line is the localized label, a
			// colon and fixed spacing, then the code.
			super.onActivityCreated(savedInstanceState);

	
			((ImageView) getView().findViewById(R.id.flag_image)).setImageResource(iFlag);
			((TextView) getView().findViewById(R.id.flagMeaningMainText)).setText(sMeaningMain);
			((TextView) getView().findViewById(R.id.flagMeaningSecondText)).setText(sMeaningSecond);
			((TextView) getView().findViewById(R.id.flagMeaningMorseCode)).setText(getActivity().getBaseContext().getString(R.string.morseCode) + ":       " + sMorseCode);
			
			
		}


		
		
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
		
		getMenuInflater().inflate(R.menu.info_menu, menu);

		
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The up button and the back menu item both close the activity; the info item reopens the
	    // explanation dialog.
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
		// adView stays null when Play services were unavailable in showAdds, so each lifecycle
		// hook checks it first.
		if (adView != null) {
			adView.destroy();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
	
	@Override
	public void onPause() {
		// The ad is paused before the activity's own pause, and resumed only after super.onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	
	@Override
	public void finish() {
		super.finish();

		// Applied after every finish call, including the up and back menu items, so closing slides
		// out to the right.
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}
	
	private void showAdds() {

		// Only a SUCCESS result loads an ad; any other result leaves adView null and the ad view
		// untouched.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(getBaseContext()) == ConnectionResult.SUCCESS) {
			adView = (AdView) findViewById(R.id.adView);

			AdRequest adRequest = new AdRequest.Builder()
			.build();

			adView.loadAd(adRequest);

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					// The ad view is made visible only once an ad has actually loaded.
					adView.setVisibility(View.VISIBLE);
					try {
						adView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}

				}

				@Override
				public void onAdFailedToLoad(LoadAdError errorCode) {
					super.onAdFailedToLoad(errorCode);
					// A failed load hides the view only when it is not already visible, so an
					// earlier loaded ad stays on screen.
					if (adView.getVisibility() != View.VISIBLE) {
						adView.setVisibility(View.GONE);
					}
				}
			});

		}
	}
	
	private void makeAlertDialog() {

		// dialog type 4: custom image
		SweetAlertDialog dDlg = new SweetAlertDialog(this, 4);
		dDlg.setCancelable(true);
		
        // The dialog can be closed with the back key but not by touching outside it.
        dDlg.setCanceledOnTouchOutside(false);
		
		dDlg.setTitleText(getString(R.string.details), View.VISIBLE);


		dDlg.setCustomImage(R.drawable.info_big);

		dDlg.setContentText(getString(R.string.pageDetailsInfo), View.VISIBLE);
		dDlg.show();

	}
	
}
