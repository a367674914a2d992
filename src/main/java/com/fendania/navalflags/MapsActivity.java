/*
 * Lets the user pick a point on a map and returns it to the calling activity as a result. The
 * caller passes a starting latitude and longitude and whether a location is already stored.
 * onMapReady either drops a marker there or centres the map on a default taken from the device
 * locale, and each map click moves the single marker and records resLatLng. finish() is the one
 * exit path and packs resLatLng, if any, into the result intent. The back and home handlers first
 * go through a confirm dialog once the map has been clicked, and an interstitial ad loaded in
 * onCreate may be shown after finishing.
 */
package com.fendania.navalflags;

import android.app.ActionBar;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.fendania.navalflags.Global.GlobalMethods;
import com.fendania.navalflags.SmartDialogs.SweetAlertDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;
import java.util.Random;

public class MapsActivity extends FragmentActivity implements
	      OnMapReadyCallback
	      {
	    // Google Map
	    private GoogleMap mMap;

	    Button btnStoreLocation;

	    LatLng defaultLocation;
	    MarkerOptions markerOptions;

	    /**
	     * Preference key recording that the help dialog was shown, so onCreate shows it only while
	     * this flag is absent or false.
	     */
	    private static final String sALERT_MESSAGE_SHOWN_MAPS = "bAlertMessageShownMaps";
	    private boolean bLocationHasBeenStored;
	    SharedPreferences preferences;
	    private UiSettings mUiSettings;
	    /**
	     * These extra keys are used both to read the incoming position in onCreate and to write
	     * the result in finish(), so callers must use the same constants in both directions.
	     */
	    public static final String LATITUDE = "sLatitude";
	    public static final String LONGITUDE = "sLongitude";
	    /**
	     * Written only alongside RESULT_OK, so the caller should read it only when the result is
	     * OK.
	     */
	    public static final String STORE_LOCATION_CHANGED = "bStoreLocationChanged";
		public static final String bLOCATION_HAS_BEEN_STORED = "bLocationStored";
		/**
		 * The one marker currently on the map. A map click removes it before adding a new one, and
		 * the clear menu item removes it.
		 */
		Marker myPlaceMarker;
		/**
		 * Non-null only after a successful load and before the ad appears on screen, so finish()
		 * shows it at most once.
		 */
		private InterstitialAd mInterstitialAd;
		/**
		 * True after any map click and false again after the clear menu item. It decides whether
		 * back and home ask for confirmation before finishing.
		 */
		boolean bClickedOnMap = false;
		/**
		 * Only the confirm dialog's cancel button sets this to false. The store button and the
		 * done item finish with whatever value it holds.
		 */
		boolean bStoreLocationChanged = true; // assume it has changed
		/**
		 * finish() returns RESULT_OK exactly when this is non-null.
		 */
		LatLng resLatLng = null; // the selected location, if any
		private AdView adView;

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

			// The slide-in animation runs only on a fresh start, not when the activity is
			// recreated from saved state.
			if (savedInstanceState == null)
	    			overridePendingTransition(R.anim.anim_slide_in_left,
					R.anim.anim_slide_out_left);

	        setContentView(R.layout.activity_maps);
	        
			// When an extra is missing, getFloatExtra falls back to -9678.9F. Both extras must be
			// passed whenever bLOCATION_HAS_BEEN_STORED is true, because that path places the
			// marker and camera at this point.
			defaultLocation = new LatLng(getIntent().getFloatExtra(
					LATITUDE, -9678.9F), getIntent().getFloatExtra(
					LONGITUDE, -9678.9F));
			// This single MarkerOptions instance is reused by every map click, which moves its
			// position before each marker is added.
			markerOptions = new MarkerOptions().position(defaultLocation)
					.title(
							this.getString(R.string.maps_activity_marker_title_selected));

			// true if it is already stored
			bLocationHasBeenStored = getIntent().getBooleanExtra(
					bLOCATION_HAS_BEEN_STORED, false);
			
	        // NoSuchMethodError is caught for runtimes where these ActionBar methods are absent.
	        // The activity then continues without the styling.
	        try {
	            ActionBar ab = getActionBar();
	            ab.setHomeButtonEnabled(true);
	            ab.setDisplayHomeAsUpEnabled(true);
	            ab.setDisplayUseLogoEnabled(false);
				ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_gradient));
	                   } catch (NoSuchMethodError e) {
	            // ActionBar class is missing; ignore or log as desired
	            e.printStackTrace();
	        }

	        // initialize the store location button
			btnStoreLocation = (Button) findViewById(R.id.buttonStoreLocation);
			// The store button finishes directly, with no confirm dialog. finish() builds the
			// result from resLatLng.
			btnStoreLocation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});			

	        //initializing Map Fragment
	        SupportMapFragment smf = (SupportMapFragment) this.getSupportFragmentManager()
	                .findFragmentById(R.id.map);
	        // The rest of the map setup happens asynchronously in onMapReady, which also makes the
	        // store button visible. Clicks cannot place a marker before that.
	        smf.getMapAsync(this);
	        
			preferences = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			
			// commit() writes the flag synchronously, so the help dialog is not shown again on the
			// next launch.
			if (!preferences.getBoolean(sALERT_MESSAGE_SHOWN_MAPS, false)) {
				makeAlertDialogMapsDirection();

				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean(sALERT_MESSAGE_SHOWN_MAPS, true);
				editor.commit();
			}


			// nextInt(3) yields 0, 1 or 2, so an interstitial load is attempted on roughly one
			// launch in three.
			if (new Random().nextInt(3) == 1) {
				AdRequest adRequestInterstitial = new AdRequest.Builder().build();

				InterstitialAd.load(this, getString(R.string.adMobWeatherInterstitial),
						adRequestInterstitial, new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
								// Stored only after a successful load. finish() shows the ad only
								// when this field is non-null.
								mInterstitialAd = interstitialAd;
								mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
									@Override
									public void onAdShowedFullScreenContent() {
										// Cleared as soon as the ad is on screen, so a later
										// finish() cannot show it again.
										mInterstitialAd = null;
									}

									@Override
									public void onAdDismissedFullScreenContent() {
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
									}
								});
							}

							@Override
							public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
								// A failed load leaves the field null, so finish() skips the ad.
								mInterstitialAd = null;
							}
						});
			}
	    }

	
	    @Override
	    public void onMapReady(GoogleMap googleMap) {
	        mMap = googleMap;
			mUiSettings = mMap.getUiSettings();

			// Making the button visible
			btnStoreLocation.setVisibility(View.VISIBLE);
			
			if (mMap != null) {
				mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

					@Override
					public void onMapClick(LatLng latLng) {
						// Removes the previous marker and then adds a new
						// marker to the selected location on the GoogleMap
						resLatLng = latLng;

						if (myPlaceMarker != null)
							myPlaceMarker.remove();

						// position() changes markerOptions itself and returns it, so the options
						// used for the stored location also move to the clicked point.
						myPlaceMarker = mMap.addMarker(markerOptions.position(resLatLng));

						bClickedOnMap = true;
					}
				});
			}

			
				mUiSettings.setZoomControlsEnabled(true);
				mUiSettings.setCompassEnabled(true);
				mUiSettings.setZoomGesturesEnabled(true);
				mUiSettings.setScrollGesturesEnabled(true);
				mUiSettings.setMapToolbarEnabled(false);
				mUiSettings.setIndoorLevelPickerEnabled(true);

			
			// initialize the default coordinates based on country
			float fDefaultZoom = 2F;
			// With a stored location, the map uses zoom 10 with the marker at the passed point,
			// and resLatLng is preset so that finishing without a click still returns RESULT_OK
			// with that point. Otherwise the country lookup may replace defaultLocation: for
			// locale "ES" it becomes (40.42357, -3.74367) at zoom 5. For an unlisted country the
			// zoom is 0 and the camera targets the point read from the intent.
			if (bLocationHasBeenStored) {
				fDefaultZoom = 10F;
				
				myPlaceMarker = mMap.addMarker(markerOptions);
				
				// set the right object
				resLatLng = defaultLocation;

			} else
				// Default mobile phone postion 
				fDefaultZoom = setDefaultLocationBaseOnMobilePhone();
			
			// Moves the camera without animation. This must run after the country lookup, since
			// that lookup may reassign defaultLocation.
			mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, fDefaultZoom));
			
			adView = (AdView) findViewById(R.id.adView);

			// make Adds
			GlobalMethods.setAdds(this, adView, getResources().getColor(
					android.R.color.transparent));
		}
			
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.maps_activity_menu, menu);
			return true;
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			switch (item.getItemId()) {
			// Finishes without confirmation. The result is RESULT_CANCELED if nothing was
			// selected.
			case R.id.doneSelection:
				finish();
				return true;
			// Resetting resLatLng and bClickedOnMap makes finish() return RESULT_CANCELED and lets
			// back or home leave without the dialog.
			case R.id.clearSelection:
				if (myPlaceMarker != null)
					myPlaceMarker.remove();
				resLatLng = null;
				bClickedOnMap = false;
				return true;
			case R.id.infoMenu:
				makeAlertDialogMapsDirection();
				return true;
			// Follows the same rule as onBackPressed: the activity leaves directly unless the map
			// was clicked.
			case android.R.id.home:
				if (!bClickedOnMap)
					finish();
				else
					showMessageThatLocationHasChange();

					return true;

			default:
				return super.onOptionsItemSelected(item);
			}
		}

		@Override
		public void onBackPressed() {
			// After a map click, leaving goes through the dialog, which chooses the
			// STORE_LOCATION_CHANGED value before finishing.
			if (!bClickedOnMap)
				super.onBackPressed();
			else
				showMessageThatLocationHasChange();

		}

		@Override
		public void finish() {
			// Latitude and longitude are put as double extras here, taken from the LatLng fields,
			// so the receiver must read them as doubles.
			Intent returnIntent = new Intent();
			if (resLatLng != null) {
				returnIntent.putExtra(LATITUDE ,resLatLng.latitude);
				returnIntent.putExtra(LONGITUDE ,resLatLng.longitude);
				returnIntent.putExtra(STORE_LOCATION_CHANGED ,bStoreLocationChanged);
				setResult(Activity.RESULT_OK, returnIntent);
			} else
				setResult(Activity.RESULT_CANCELED, returnIntent);

			super.finish();
			// The exit animation is set right after super.finish() so that it applies to this
			// activity's close.
			overridePendingTransition(0, R.anim.anim_slide_out_right);

			// The interstitial is shown after the result has been set. Because show() receives
			// this activity, the ad runs over it as it closes.
			if (mInterstitialAd != null) {
				mInterstitialAd.show(MapsActivity.this);
			}
		}

		/**
		 * Asks whether the clicked point should become the new location. Both buttons finish, and
		 * they differ only in the STORE_LOCATION_CHANGED flag returned. Since resLatLng is set on
		 * this path, either choice returns RESULT_OK.
		 */
		private void showMessageThatLocationHasChange() {
			SweetAlertDialog pDialog = new SweetAlertDialog(MapsActivity.this,
					SweetAlertDialog.WARNING_TYPE);
			pDialog.setTitleText(getString(R.string.mapsNewLocation), View.VISIBLE);
			pDialog.setContentText(getString(R.string.mapsChangeLocation), View.VISIBLE);
			pDialog.setCancelable(true);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setConfirmText(getString(R.string.mapsChangeConfirm), View.VISIBLE);
			pDialog.setCancelText(getString(R.string.no), View.VISIBLE);
			pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetDialog) {
					sweetDialog.dismiss();
					bStoreLocationChanged = true; // as the user wants to
													// change the location
					finish();
				}
			});

			pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetDialog) {
					sweetDialog.dismiss();
					bStoreLocationChanged = false;
					finish();

				}
			});

			// The back key is consumed and outside touches are disabled. The dialog can therefore
			// only be left through its two buttons, and each of them finishes the activity.
			pDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialogInterface, int keyCode,
						KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
					return false;
				}
			});

			pDialog.show();
		}
		
		
		/**
		 * Function to show Alert Dialog
		 * */
		private void makeAlertDialogMapsDirection() {

			// Informational only, with no click listeners. Being cancelable, it closes with the
			// back key, but not with a touch outside it.
			SweetAlertDialog pDialog = new SweetAlertDialog(MapsActivity.this,
					4);
			pDialog.setCancelable(true);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setTitleText(getString(R.string.MapsActivityTitle), View.VISIBLE)
			.setCustomImage(R.drawable.info_big);
			pDialog.setContentText(getString(R.string.selectLocationDesc), View.VISIBLE);
			pDialog.show();
		}

		// choose the default location and zoom from the device country, like "ES"
		private float setDefaultLocationBaseOnMobilePhone() {

			// Stays 0 when the country matches no branch, and defaultLocation then keeps the value
			// read from the intent.
			float fDefaultZoom = 0F;
			// The country code of the default locale, such as "GR". It is compared
			// case-insensitively, and the first matching branch wins.
			String sCountry = Locale.getDefault().getCountry();			

			if (sCountry.equalsIgnoreCase("GR")) {
				defaultLocation = new LatLng(37.99080, 23.70331);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("IT")) {
				defaultLocation = new LatLng(41.91020, 12.39590);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("GB")) {
				defaultLocation = new LatLng(51.69300, -2.26301);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("FR")) {
				defaultLocation = new LatLng(48.85890, 2.27702);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("CY")) {
				defaultLocation = new LatLng(35.16860, 32.86470);
				fDefaultZoom = 7F;
			} else if (sCountry.equalsIgnoreCase("HU")) {
				defaultLocation = new LatLng(47.48920, 19.02300);
				fDefaultZoom = 6F;
			} else if (sCountry.equalsIgnoreCase("DE")) {
				defaultLocation = new LatLng(52.50690, 13.28460);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("DK")) {
				defaultLocation = new LatLng(55.67130, 12.52370);
				fDefaultZoom = 6F;
			} else if (sCountry.equalsIgnoreCase("ES")) {
				defaultLocation = new LatLng(40.42357, -3.74367);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("AT")) {
				defaultLocation = new LatLng(48.22080, 16.23990);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("NL")) {
				defaultLocation = new LatLng(52.35470, 4.82850);
				fDefaultZoom = 6F;
			} else if (sCountry.equalsIgnoreCase("SE")) {
				defaultLocation = new LatLng(59.32600, 17.84190);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("HR")) {
				defaultLocation = new LatLng(44.70402, 15.12138);
				fDefaultZoom = 6F;
			} else if (sCountry.equalsIgnoreCase("US")) {
				defaultLocation = new LatLng(38.99940, -77.09510);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("JP")) {
				defaultLocation = new LatLng(35.66930, 139.60120);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("CN")) {
				defaultLocation = new LatLng(39.86130, 116.32130);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("PH")) {
				defaultLocation = new LatLng(14.34280, 118.66950);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("IN")) {
				defaultLocation = new LatLng(28.69260, 76.95120);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("ID")) {
				defaultLocation = new LatLng(-2.33890, 109.63704);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("BR")) {
				defaultLocation = new LatLng(-15.72158, -48.00730);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("AU")) {
				defaultLocation = new LatLng(-40.15340, 132.75680);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("RU")) {
				defaultLocation = new LatLng(51.27811, 75.93710);
				fDefaultZoom = 2F;
			} else if (sCountry.equalsIgnoreCase("MM")) {
				defaultLocation = new LatLng(18.80190, 87.64380);
				fDefaultZoom = 2F;
			} else if (sCountry.equalsIgnoreCase("NG")) {
				defaultLocation = new LatLng(9.01740, 4.18138);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("ZA")) {
				defaultLocation = new LatLng(-33.30680, 19.86390);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("TH")) {
				defaultLocation = new LatLng(13.01100, 96.99440);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("PK")) {
				defaultLocation = new LatLng(29.46200, 66.39930);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("CA")) {
				defaultLocation = new LatLng(56.97720, -107.71660);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("MX")) {
				defaultLocation = new LatLng(21.53640, -104.78400);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("EG")) {
				defaultLocation = new LatLng(29.74240, 29.81280);
				fDefaultZoom = 5F;
			} else if (sCountry.equalsIgnoreCase("BD")) {
				defaultLocation = new LatLng(23.71170, 89.56800);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("VN")) {
				defaultLocation = new LatLng(12.60110, 106.55320);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("IR")) {
				defaultLocation = new LatLng(32.59900, 51.42700);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("TR")) {
				defaultLocation = new LatLng(39.06310, 31.92170);
				fDefaultZoom = 3F;
			} else if (sCountry.equalsIgnoreCase("UA")) {
				defaultLocation = new LatLng(48.88800, 29.16010);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("AE")) {
				defaultLocation = new LatLng(24.35230, 52.83470);
				fDefaultZoom = 4F;
			} else if (sCountry.equalsIgnoreCase("VN")) {
				defaultLocation = new LatLng(12.96080, 107.29200);
				fDefaultZoom = 6F;
			}
			// The caller passes this zoom straight to newLatLngZoom together with the possibly
			// updated defaultLocation.
			return fDefaultZoom;

		}

	}
