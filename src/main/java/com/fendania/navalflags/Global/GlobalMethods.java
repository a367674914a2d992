/*
 * Builds the app's fixed reference lists and holds small device and ad helpers, all as static
 * methods with no shared state. The list builders create a fresh ArrayList on each call and fill
 * it in a fixed order from string and drawable resources, so they need a Context whose resources
 * are available. The list order is the only link between entries and positions, so the position of
 * an entry is decided entirely by where it is added. Separately, the class offers a connectivity
 * check, a wide-landscape layout test built on a private pixel-to-dp conversion, a colour lookup
 * keyed by Beaufort level, and setup for a banner ad view.
 */
package com.fendania.navalflags.Global;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fendania.navalflags.DataTypes.BeaufortItem;
import com.fendania.navalflags.DataTypes.DrawerListItem;
import com.fendania.navalflags.DataTypes.FlagItem;
import com.fendania.navalflags.DataTypes.MultipleFlagItem;
import com.fendania.navalflags.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;

/**
 * Stateless holder of static helpers; it has no fields, so calls from any screen are independent
 * of one another and of call order.
 */
public class GlobalMethods {
	
	/**
	 * Returns true only when the system reports an active network that is connected; being in a
	 * connecting state is not enough. The ConnectivityManager lookup and getActiveNetworkInfo need
	 * the ACCESS_NETWORK_STATE permission declared by the app.
	 */
	public static boolean isOnline(Context _context){
		ConnectivityManager cm = (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, such as in airplane
		// mode, so the null test comes before isConnected to avoid a NullPointerException.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
		    return true;
		}
		return false;
	}	
	
	/**
	 * Builds the four navigation drawer entries in a fixed order, each made from a title string, a
	 * description string and an icon drawable. A caller that maps a clicked position to a screen
	 * depends on this order, so inserting or reordering entries shifts every later position.
	 */
	public static ArrayList<DrawerListItem> getDrawerListItems(Context _context){
		ArrayList<DrawerListItem> drawerListItems = new ArrayList<>();
		drawerListItems.add(new DrawerListItem(_context.getString(R.string.letterFlags), _context.getString(R.string.letterFlags_Desc), R.drawable.icd_letter_icon));
		drawerListItems.add(new DrawerListItem(_context.getString(R.string.numberFlags), _context.getString(R.string.numberFlags_Desc), R.drawable.icd_number_icon));
		drawerListItems.add(new DrawerListItem(_context.getString(R.string.bfScale), _context.getString(R.string.bfScale_Desc), R.drawable.beaufort_icon));
		drawerListItems.add(new DrawerListItem(_context.getString(R.string.WeatherForecast), _context.getString(R.string.WeatherForecast_Desc), R.drawable.forecast_menu));
	
		// A new list is returned on each call, so a caller may modify it without affecting later
		// calls.
		return drawerListItems;
	}
	
	/**
	 * Builds the multi-flag signal list filtered by section and category. Each filter is a
	 * case-insensitive match against a resource string, and an empty string matches everything.
	 * With both filters empty, all 43 entries are returned: 12 in the first category, 13 in the
	 * second and 18 in the third, in source order. A section that matches neither "" nor the one
	 * section resource gives an empty list. A null section or category throws
	 * NullPointerException, because equalsIgnoreCase is called on the argument itself.
	 */
	public static ArrayList<MultipleFlagItem> getMultipleFlagItems(Context _context, String selectedSection, String selectedCategory, String selectedSubCategory){
		ArrayList<MultipleFlagItem> multipeFlagsItems = new ArrayList<>();
		// The only section handled here. Every item below repeats this same section resource as
		// its section field, so the section filter and the stored section always agree.
		if(selectedSection.equalsIgnoreCase("") || selectedSection.equalsIgnoreCase(_context.getString(R.string.multipleFlagsSectionDistressEmergency))){
			// Category filter for the first group. An empty category passes every group's test
			// below, and a named category passes only the groups that compare against the same
			// resource.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON))){
				// Argument order for every MultipleFlagItem below: title, description string,
				// section, category, subcategory, an extra string, a semicolon-separated code
				// list, then the drawables shown left to right. This title is the concatenation of
				// two letter-flag titles with a leading "*". For example, titles "A" and "A" would
				// give "*AA".
				multipeFlagsItems.add(new MultipleFlagItem("*" + _context.getString(R.string.alphaTitle) + _context.getString(R.string.alphaTitle), _context.getString(R.string.mulAATitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.mulAA_AuxString), "", new int[]{R.drawable.alpha, R.drawable.alpha}));
				// This entry and the one above are the only ones with a leading "*" in the title
				// and a non-empty extra string. Both pass the same extra-string resource.
				multipeFlagsItems.add(new MultipleFlagItem("*" + _context.getString(R.string.alphaTitle) + _context.getString(R.string.bravoTitle), _context.getString(R.string.mulABTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON),
											_context.getString(R.string.mulAA_AuxString), "", new int[]{R.drawable.alpha, R.drawable.bravo}));
				// From here on, titles are plain concatenations of flag titles. The drawable array
				// has one image per flag, in the same order as the title parts.
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.charlieTitle), _context.getString(R.string.mulACTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.charlie}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.deltaTitle), _context.getString(R.string.mulADTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.delta}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.echoTitle), _context.getString(R.string.mulAΕTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.echo}));
				// A suffix such as " 1" in the title always comes with a third drawable for the
				// matching number flag. This one gets R.drawable.one, and " 2" entries get
				// R.drawable.two. A new numbered variant must keep the suffix and the third
				// drawable in step.
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.echoTitle) + " 1", _context.getString(R.string.mulAΕ1Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.echo, R.drawable.one}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.echoTitle) + " 2", _context.getString(R.string.mulAΕ2Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.echo, R.drawable.two}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.foxtrotTitle), _context.getString(R.string.mulAFTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.foxtrot}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.foxtrotTitle) + " 1", _context.getString(R.string.mulAF1Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.foxtrot, R.drawable.one}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.golfTitle), _context.getString(R.string.mulAGTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.golf}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.hotelTitle), _context.getString(R.string.mulAHTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.hotel}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.indiaTitle), _context.getString(R.string.mulAITitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ABANDON), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ABANDON), "", "", new int[]{R.drawable.alpha, R.drawable.india}));
			}
			// Opens the first of three consecutive groups that test the same category resource.
			// Choosing that category therefore returns all three groups together: 2, then 5, then
			// 6 items, 13 in all. Each group differs only in the subcategory resource its items
			// carry.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK))){
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.julietTitle), _context.getString(R.string.mulAJTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_ACCIDENT), "", "", new int[]{R.drawable.alpha, R.drawable.juliet}));
				// The seventh argument here is a semicolon-separated list of multi-flag codes
				// written with a space before any number suffix. Only three entries in this method
				// set it: this one and the later ones with "BR 2;BT 2" and "AZ 1;BA 2;BR 3;BS;BU".
				// All the others pass "".
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.kiloTitle), _context.getString(R.string.mulAKTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_ACCIDENT), "", 
						"AD;SB;FE;FE 1;FL;BJ;BJ 1;FJ;FJ 1;FJ 2;FJ 3;FJ 4;FJ 5;FK;GC 2;GW", new int[]{R.drawable.alpha, R.drawable.kilo}));
			}
			// Second group under the same category test as above. Its items use the doctor
			// subcategory resource, so one category can hold several subcategories that a caller
			// may group or label separately.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK))){
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.limaTitle), _context.getString(R.string.mulALTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_DOCTOR), "", "", new int[]{R.drawable.alpha, R.drawable.lima}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.mikeTitle), _context.getString(R.string.mulAMTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_DOCTOR), "", "", new int[]{R.drawable.alpha, R.drawable.mike}));
				// Has a non-empty code list while its numbered variants below pass "". The list
				// belongs to each entry individually and is not inherited by variants.
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.novemberTitle), _context.getString(R.string.mulANTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_DOCTOR), "", "BR 2;BT 2", new int[]{R.drawable.alpha, R.drawable.november}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.novemberTitle) + " 1", _context.getString(R.string.mulAN1Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_DOCTOR), "", "", new int[]{R.drawable.alpha, R.drawable.november, R.drawable.one}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.novemberTitle) + " 2", _context.getString(R.string.mulAN2Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_DOCTOR), "", "", new int[]{R.drawable.alpha, R.drawable.november, R.drawable.two}));		
			}
			// Third group under the same category test. Its items carry the injured/sick
			// subcategory resource.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK))){
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.oscarTitle), _context.getString(R.string.mulAOTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "", new int[]{R.drawable.alpha, R.drawable.oscar}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.oscarTitle) + " 1", _context.getString(R.string.mulAO1Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "", new int[]{R.drawable.alpha, R.drawable.oscar, R.drawable.one}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.oscarTitle) + " 2", _context.getString(R.string.mulAO2Title),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "", new int[]{R.drawable.alpha, R.drawable.oscar, R.drawable.two}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.papaTitle), _context.getString(R.string.mulAPTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "", new int[]{R.drawable.alpha, R.drawable.papa}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.quebecTitle), _context.getString(R.string.mulAQTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "AZ 1;BA 2;BR 3;BS;BU", new int[]{R.drawable.alpha, R.drawable.quebec}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.tangoTitle), _context.getString(R.string.mulAΤTitle),
											_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK), 
											_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_ACCIDENT_DOCTOR_INJURED_SICK_INJURED_SICK), "", "", new int[]{R.drawable.alpha, R.drawable.tango}));
			}
			// First of two consecutive groups sharing the aircraft/helicopter category test.
			// Choosing that category yields these 16 items followed by the 2 in the next group, 18
			// in all.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER))){
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.uniformTitle), _context.getString(R.string.mulAUTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.uniform}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.victorTitle), _context.getString(R.string.mulAVTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.victor}));
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.whiskeyTitle), _context.getString(R.string.mulAWTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.whiskey}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.xrayTitle), _context.getString(R.string.mulAXTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.xray}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.xrayTitle) + " 1", _context.getString(R.string.mulAX1Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.xray, R.drawable.one}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.yankeeTitle), _context.getString(R.string.mulAYTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.yankee}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.zuluTitle), _context.getString(R.string.mulAZTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.zulu}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.alphaTitle) + _context.getString(R.string.zuluTitle) + " 1", _context.getString(R.string.mulAZ1Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.alpha, R.drawable.zulu, R.drawable.one}));			
				// Titles switch from a leading alpha to a leading bravo while staying in the same
				// category and subcategory. The grouping follows the resource arguments, not the
				// first letter of the title.
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.alphaTitle), _context.getString(R.string.mulBATitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.alpha}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.alphaTitle) + " 1", _context.getString(R.string.mulBA1Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.alpha, R.drawable.one}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.alphaTitle) + " 2", _context.getString(R.string.mulBA2Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.alpha, R.drawable.two}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.bravoTitle), _context.getString(R.string.mulBBTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.bravo}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.bravoTitle) + " 1", _context.getString(R.string.mulBB1Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.bravo, R.drawable.one}));		
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.bravoTitle) + " 2", _context.getString(R.string.mulBB2Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.bravo, R.drawable.two}));		
				// Numbered variants go up to " 4" in this run. Each suffix is matched by
				// R.drawable.three or R.drawable.four as the third image, following the same
				// suffix-to-drawable rule as above.
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.bravoTitle) + " 3", _context.getString(R.string.mulBB3Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.bravo, R.drawable.three}));		
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.bravoTitle) + " 4", _context.getString(R.string.mulBB4Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Alight_Landing), "", "", new int[]{R.drawable.bravo, R.drawable.bravo, R.drawable.four}));		
			}
			// Second group under the aircraft/helicopter category test. Its two items carry the
			// communications subcategory resource rather than the landing one.
			if(selectedCategory.equalsIgnoreCase("") || selectedCategory.equalsIgnoreCase(_context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER))){
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.charlieTitle), _context.getString(R.string.mulBCTitle),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Communications), "", "", new int[]{R.drawable.bravo, R.drawable.charlie}));			
				multipeFlagsItems.add(new MultipleFlagItem(_context.getString(R.string.bravoTitle) + _context.getString(R.string.charlieTitle) + " 1", _context.getString(R.string.mulBC1Title),
						_context.getString(R.string.multipleFlagsSectionDistressEmergency), _context.getString(R.string.multipleFlagsCategoryDistressEmergency_AIRCRAFT_HELICOPTER), 
						_context.getString(R.string.multipleFlagsSubCategoryDistressEmergency_AIRCRAFT_HELICOPTER_Communications), "", "", new int[]{R.drawable.bravo, R.drawable.charlie, R.drawable.one}));		
			}
		}
		// The list keeps insertion order, so a caller showing it directly shows entries grouped as
		// written above, first category first.
		return multipeFlagsItems;
	}

	/**
	 * Builds 26 letter-flag entries in alphabetical order from alpha to zulu, so index 0 is alpha
	 * and index 25 is zulu. Each entry takes a title, subtitle, two meaning strings, the flag
	 * drawable and a Morse string, all read from resources named after the flag word.
	 */
	public static ArrayList<FlagItem> getAllFlagItems(Context _context){
		ArrayList<FlagItem> flagItems = new ArrayList<>();
		// Every entry in this list and in the number list passes "" as the last constructor
		// argument.
		flagItems.add(new FlagItem(_context.getString(R.string.alphaTitle), _context.getString(R.string.alphaSubtitle), _context.getString(R.string.alphaMeaningMain), _context.getString(R.string.alphaMeaningSecond),
				R.drawable.alpha, _context.getString(R.string.alphaMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.bravoTitle), _context.getString(R.string.bravoSubtitle), _context.getString(R.string.bravoMeaningMain), _context.getString(R.string.bravoMeaningSecond),
				R.drawable.bravo, _context.getString(R.string.bravoMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.charlieTitle), _context.getString(R.string.charlieSubtitle), _context.getString(R.string.charlieMeaningMain), _context.getString(R.string.charlieMeaningSecond),
				R.drawable.charlie, _context.getString(R.string.charlieMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.deltaTitle), _context.getString(R.string.deltaSubtitle), _context.getString(R.string.deltaMeaningMain), _context.getString(R.string.deltaMeaningSecond),
				R.drawable.delta, _context.getString(R.string.deltaMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.echoTitle), _context.getString(R.string.echoSubtitle), _context.getString(R.string.echoMeaningMain), _context.getString(R.string.echoMeaningSecond),
				R.drawable.echo, _context.getString(R.string.echoMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.foxtrotTitle), _context.getString(R.string.foxtrotSubtitle), _context.getString(R.string.foxtrotMeaningMain), _context.getString(R.string.foxtrotMeaningSecond),
				R.drawable.foxtrot, _context.getString(R.string.foxtrotMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.golfTitle), _context.getString(R.string.golfSubtitle), _context.getString(R.string.golfMeaningMain), _context.getString(R.string.golfMeaningSecond),
				R.drawable.golf, _context.getString(R.string.golfMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.hotelTitle), _context.getString(R.string.hotelSubtitle), _context.getString(R.string.hotelMeaningMain), _context.getString(R.string.hotelMeaningSecond),
				R.drawable.hotel, _context.getString(R.string.hotelMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.indiaTitle), _context.getString(R.string.indiaSubtitle), _context.getString(R.string.indiaMeaningMain), _context.getString(R.string.indiaMeaningSecond),
				R.drawable.india, _context.getString(R.string.indiaMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.julietTitle), _context.getString(R.string.julietSubtitle), _context.getString(R.string.julietMeaningMain), _context.getString(R.string.julietMeaningSecond),
				R.drawable.juliet, _context.getString(R.string.julietMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.kiloTitle), _context.getString(R.string.kiloSubtitle), _context.getString(R.string.kiloMeaningMain), _context.getString(R.string.kiloMeaningSecond),
				R.drawable.kilo, _context.getString(R.string.kiloMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.limaTitle), _context.getString(R.string.limaSubtitle), _context.getString(R.string.limaMeaningMain), _context.getString(R.string.limaMeaningSecond),
				R.drawable.lima, _context.getString(R.string.limaMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.mikeTitle), _context.getString(R.string.mikeSubtitle), _context.getString(R.string.mikeMeaningMain), _context.getString(R.string.mikeMeaningSecond),
				R.drawable.mike, _context.getString(R.string.mikeMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.novemberTitle), _context.getString(R.string.novemberSubtitle), _context.getString(R.string.novemberMeaningMain), _context.getString(R.string.novemberMeaningSecond),
				R.drawable.november, _context.getString(R.string.novemberMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.oscarTitle), _context.getString(R.string.oscarSubtitle), _context.getString(R.string.oscarMeaningMain), _context.getString(R.string.oscarMeaningSecond),
				R.drawable.oscar, _context.getString(R.string.oscarMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.papaTitle), _context.getString(R.string.papaSubtitle), _context.getString(R.string.papaMeaningMain), _context.getString(R.string.papaMeaningSecond),
				R.drawable.papa, _context.getString(R.string.papaMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.quebecTitle), _context.getString(R.string.quebecSubtitle), _context.getString(R.string.quebecMeaningMain), _context.getString(R.string.quebecMeaningSecond),
				R.drawable.quebec, _context.getString(R.string.quebecMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.romeoTitle), _context.getString(R.string.romeoSubtitle), _context.getString(R.string.romeoMeaningMain), _context.getString(R.string.romeoMeaningSecond),
				R.drawable.romeo, _context.getString(R.string.romeoMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.sierraTitle), _context.getString(R.string.sierraSubtitle), _context.getString(R.string.sierraMeaningMain), _context.getString(R.string.sierraMeaningSecond),
				R.drawable.sierra, _context.getString(R.string.sierraMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.tangoTitle), _context.getString(R.string.tangoSubtitle), _context.getString(R.string.tangoMeaningMain), _context.getString(R.string.tangoMeaningSecond),
				R.drawable.tango, _context.getString(R.string.tangoMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.uniformTitle), _context.getString(R.string.uniformSubtitle), _context.getString(R.string.uniformMeaningMain), _context.getString(R.string.uniformMeaningSecond),
				R.drawable.uniform, _context.getString(R.string.uniformMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.victorTitle), _context.getString(R.string.victorSubtitle), _context.getString(R.string.victorMeaningMain), _context.getString(R.string.victorMeaningSecond),
				R.drawable.victor, _context.getString(R.string.victorMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.whiskeyTitle), _context.getString(R.string.whiskeySubtitle), _context.getString(R.string.whiskeyMeaningMain), _context.getString(R.string.whiskeyMeaningSecond),
				R.drawable.whiskey, _context.getString(R.string.whiskeyMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.xrayTitle), _context.getString(R.string.xraySubtitle), _context.getString(R.string.xrayMeaningMain), _context.getString(R.string.xrayMeaningSecond),
				R.drawable.xray, _context.getString(R.string.xrayMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.yankeeTitle), _context.getString(R.string.yankeeSubtitle), _context.getString(R.string.yankeeMeaningMain), _context.getString(R.string.yankeeMeaningSecond),
				R.drawable.yankee, _context.getString(R.string.yankeeMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.zuluTitle), _context.getString(R.string.zuluSubtitle), _context.getString(R.string.zuluMeaningMain), _context.getString(R.string.zuluMeaningSecond),
				R.drawable.zulu, _context.getString(R.string.zuluMorseCode), ""));
		// A fresh list on every call, built by 26 separate resource lookups for each of the seven
		// fields, so callers that need it repeatedly may prefer to keep the result.
		return flagItems;
	}
	
	/**
	 * Builds 10 number-flag entries from zero to nine with the same field layout as the letter
	 * list. Because of this order, index i holds the flag for digit i. For example, get(7) is the
	 * seven flag.
	 */
	public static ArrayList<FlagItem> getNumberFlagItems(Context _context){
		ArrayList<FlagItem> flagItems = new ArrayList<>();
		flagItems.add(new FlagItem(_context.getString(R.string.zeroTitle), _context.getString(R.string.zeroSubtitle), _context.getString(R.string.zeroMeaningMain), _context.getString(R.string.zeroMeaningSecond),
				R.drawable.zero, _context.getString(R.string.zeroMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.oneTitle), _context.getString(R.string.oneSubtitle), _context.getString(R.string.oneMeaningMain), _context.getString(R.string.oneMeaningSecond),
				R.drawable.one, _context.getString(R.string.oneMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.twoTitle), _context.getString(R.string.twoSubtitle), _context.getString(R.string.twoMeaningMain), _context.getString(R.string.twoMeaningSecond),
				R.drawable.two, _context.getString(R.string.twoMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.threeTitle), _context.getString(R.string.threeSubtitle), _context.getString(R.string.threeMeaningMain), _context.getString(R.string.threeMeaningSecond),
				R.drawable.three, _context.getString(R.string.threeMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.fourTitle), _context.getString(R.string.fourSubtitle), _context.getString(R.string.fourMeaningMain), _context.getString(R.string.fourMeaningSecond),
				R.drawable.four, _context.getString(R.string.fourMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.fiveTitle), _context.getString(R.string.fiveSubtitle), _context.getString(R.string.fiveMeaningMain), _context.getString(R.string.fiveMeaningSecond),
				R.drawable.five, _context.getString(R.string.fiveMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.sixTitle), _context.getString(R.string.sixSubtitle), _context.getString(R.string.sixMeaningMain), _context.getString(R.string.sixMeaningSecond),
				R.drawable.six, _context.getString(R.string.sixMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.sevenTitle), _context.getString(R.string.sevenSubtitle), _context.getString(R.string.sevenMeaningMain), _context.getString(R.string.sevenMeaningSecond),
				R.drawable.seven, _context.getString(R.string.sevenMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.eightTitle), _context.getString(R.string.eightSubtitle), _context.getString(R.string.eightMeaningMain), _context.getString(R.string.eightMeaningSecond),
				R.drawable.eight, _context.getString(R.string.eightMorseCode), ""));
		flagItems.add(new FlagItem(_context.getString(R.string.nineTitle), _context.getString(R.string.nineSubtitle), _context.getString(R.string.nineMeaningMain), _context.getString(R.string.nineMeaningSecond),
				R.drawable.nine, _context.getString(R.string.nineMorseCode), ""));
		return flagItems;
	}

	/**
	 * Builds 13 Beaufort entries from level 0 to level 12, so index i is level i. This is the same
	 * 0 to 12 numbering that getBeaufortScaleColor switches on. Each entry reads the level name,
	 * wind and sea descriptions, speed and wave-height text, and land and sea examples as strings.
	 */
	public static ArrayList<BeaufortItem> getAllBeafortScaleItems(Context _context){
		ArrayList<BeaufortItem> beafortItems = new ArrayList<>();
		// Every entry passes -1 for both int parameters between the wave height and the land
		// example. Code reading those fields receives -1 for all 13 levels.
		beafortItems.add(new BeaufortItem(_context.getString(R.string.ZeroBeaufort), _context.getString(R.string.ZeroWindDesc), _context.getString(R.string.ZeroSeaDesc),
				_context.getString(R.string.ZeroWindSpeed), _context.getString(R.string.ZeroWaveHeight), -1, -1, _context.getString(R.string.ZeroLandExample), _context.getString(R.string.ZeroSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.OneBeaufort), _context.getString(R.string.OneWindDesc), _context.getString(R.string.OneSeaDesc),
				_context.getString(R.string.OneWindSpeed), _context.getString(R.string.OneWaveHeight), -1, -1, _context.getString(R.string.OneLandExample), _context.getString(R.string.OneSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.TwoBeaufort), _context.getString(R.string.TwoWindDesc), _context.getString(R.string.TwoSeaDesc),
				_context.getString(R.string.TwoWindSpeed), _context.getString(R.string.TwoWaveHeight), -1, -1, _context.getString(R.string.TwoLandExample), _context.getString(R.string.TwoSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.ThreeBeaufort), _context.getString(R.string.ThreeWindDesc), _context.getString(R.string.ThreeSeaDesc),
				_context.getString(R.string.ThreeWindSpeed), _context.getString(R.string.ThreeWaveHeight), -1, -1, _context.getString(R.string.ThreeLandExample), _context.getString(R.string.ThreeSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.FourBeaufort), _context.getString(R.string.FourWindDesc), _context.getString(R.string.FourSeaDesc),
				_context.getString(R.string.FourWindSpeed), _context.getString(R.string.FourWaveHeight), -1, -1, _context.getString(R.string.FourLandExample), _context.getString(R.string.FourSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.FiveBeaufort), _context.getString(R.string.FiveWindDesc), _context.getString(R.string.FiveSeaDesc),
				_context.getString(R.string.FiveWindSpeed), _context.getString(R.string.FiveWaveHeight), -1, -1, _context.getString(R.string.FiveLandExample), _context.getString(R.string.FiveSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.SixBeaufort), _context.getString(R.string.SixWindDesc), _context.getString(R.string.SixSeaDesc),
				_context.getString(R.string.SixWindSpeed), _context.getString(R.string.SixWaveHeight), -1, -1, _context.getString(R.string.SixLandExample), _context.getString(R.string.SixSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.SevenBeaufort), _context.getString(R.string.SevenWindDesc), _context.getString(R.string.SevenSeaDesc),
				_context.getString(R.string.SevenWindSpeed), _context.getString(R.string.SevenWaveHeight), -1, -1, _context.getString(R.string.SevenLandExample), _context.getString(R.string.SevenSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.EightBeaufort), _context.getString(R.string.EightWindDesc), _context.getString(R.string.EightSeaDesc),
				_context.getString(R.string.EightWindSpeed), _context.getString(R.string.EightWaveHeight), -1, -1, _context.getString(R.string.EightLandExample), _context.getString(R.string.EightSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.NineBeaufort), _context.getString(R.string.NineWindDesc), _context.getString(R.string.NineSeaDesc),
				_context.getString(R.string.NineWindSpeed), _context.getString(R.string.NineWaveHeight), -1, -1, _context.getString(R.string.NineLandExample), _context.getString(R.string.NineSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.TenBeaufort), _context.getString(R.string.TenWindDesc), _context.getString(R.string.TenSeaDesc),
				_context.getString(R.string.TenWindSpeed), _context.getString(R.string.TenWaveHeight), -1, -1, _context.getString(R.string.TenLandExample), _context.getString(R.string.TenSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.ElevenBeaufort), _context.getString(R.string.ElevenWindDesc), _context.getString(R.string.ElevenSeaDesc),
				_context.getString(R.string.ElevenWindSpeed), _context.getString(R.string.ElevenWaveHeight), -1, -1, _context.getString(R.string.ElevenLandExample), _context.getString(R.string.ElevenSeaExample)));
		beafortItems.add(new BeaufortItem(_context.getString(R.string.TwelveBeaufort), _context.getString(R.string.TwelveWindDesc), _context.getString(R.string.TwelveSeaDesc),
				_context.getString(R.string.TwelveWindSpeed), _context.getString(R.string.TwelveWaveHeight), -1, -1, _context.getString(R.string.TwelveLandExample), _context.getString(R.string.TwelveSeaExample)));
		return beafortItems;
	}

	// True for screens at least 600dp wide held in landscape.
	public static boolean checkForDoubleRowNewsScreen(FragmentActivity activity){
		// Holds the combined width-and-orientation result despite its name. It starts false, so a
		// narrow screen in landscape still returns false.
		boolean isLandscape = false;
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's current metrics. widthPixels is the width in the
        // present orientation, so in landscape it is normally the longer side.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Converts to dp so the 600 threshold does not depend on pixel density. For example, 1920
        // px at density 3.0 gives 640 dp, which passes, while 1024 px at density 2.0 gives 512 dp,
        // which fails.
        int dpWidth = ConvertPixelsToDp(dm.widthPixels, activity);
        // Orientation comes from the resource configuration rather than from comparing width with
        // height, so a square or near-square display still reports the orientation the system
        // assigned.
        int orientation = activity.getResources().getConfiguration().orientation;

        // Both conditions must hold. A 640 dp wide screen in portrait returns false, and 599 dp in
        // landscape also returns false.
        if(dpWidth >= 600 && orientation == Configuration.ORIENTATION_LANDSCAPE){
        	isLandscape = true;
        }
		return isLandscape;
	}
	
	/**
	 * Maps a Beaufort level 0 to 12 to its colour resource, one case per level in ascending order.
	 * Any other value, such as -1 or 13, falls to the default and gets the level 0 colour, so an
	 * out-of-range level never throws here.
	 */
	public static int getBeaufortScaleColor(Resources _resources, int _scale){
		// Always overwritten by one of the switch branches, so this initial 0 is never returned.
		int color = 0;
		switch(_scale){

		case 0:
			color = _resources.getColor(R.color.bfrt_scale_color_0);
			break;
		case 1:
			color = _resources.getColor(R.color.bfrt_scale_color_1);
			break;
		case 2:
			color = _resources.getColor(R.color.bfrt_scale_color_2);
			break;
		case 3:
			color = _resources.getColor(R.color.bfrt_scale_color_3);
			break;
		case 4:
			color = _resources.getColor(R.color.bfrt_scale_color_4);
			break;
		case 5:
			color = _resources.getColor(R.color.bfrt_scale_color_5);
			break;
		case 6:
			color = _resources.getColor(R.color.bfrt_scale_color_6);
			break;
		case 7:
			color = _resources.getColor(R.color.bfrt_scale_color_7);
			break;
		case 8:
			color = _resources.getColor(R.color.bfrt_scale_color_8);
			break;
		case 9:
			color = _resources.getColor(R.color.bfrt_scale_color_9);
			break;
		case 10:
			color = _resources.getColor(R.color.bfrt_scale_color_10);
			break;
		case 11:
			color = _resources.getColor(R.color.bfrt_scale_color_11);
			break;
		case 12:
			color = _resources.getColor(R.color.bfrt_scale_color_12);
			break;
		// The default repeats the level 0 resource. Adding a thirteenth level means adding a case,
		// or that level would silently show the level 0 colour.
		default:
			color = _resources.getColor(R.color.bfrt_scale_color_0);
			break;
		}
		return color;
	}
	
	/**
	 * Divides a pixel length by the display density from the activity's base context and truncates
	 * toward zero with the int cast. For example, 1199 px at density 2.0 is 599.5, which becomes
	 * 599 and just misses the 600 dp test above.
	 */
	private static int ConvertPixelsToDp(float pixelValue, FragmentActivity a){
	    return (int) (pixelValue / a.getBaseContext().getResources().getDisplayMetrics().density);
	}

	/**
	 * Requests a banner ad only when Google Play services reports ConnectionResult.SUCCESS. On
	 * any other status the view is left as it is, with no request and no listener. The view
	 * starts in whatever visibility its layout gave it. It only becomes visible once an ad has
	 * actually loaded.
	 */
	public static void setAdds(final Activity _activity, final AdView _adView, final int _color) {
		
    	// The availability check uses the activity's base context. Any result other than SUCCESS
    	// skips the whole block, so nothing below runs.
    	if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(_activity.getBaseContext()) == ConnectionResult.SUCCESS){
    		try{
    			// Starts loading with a default, empty request. The listener attached next is what
    			// later changes the view's visibility and background.
    			_adView.loadAd(new AdRequest.Builder().build());
        		// The listener captures the final _adView and _color parameters, so later
        		// callbacks act on the same view and colour passed in this call.
        		_adView.setAdListener(new AdListener() {
        			@Override
        			public void onAdLoaded() {
        				// Visibility is changed only on a successful load, which is how the view
        				// comes to show only after an ad has arrived.
        				_adView.setVisibility(View.VISIBLE);
            			// Applies the caller's colour as the background behind the ad. If that
            			// call throws, the catch below falls back to black, so the view still gets
            			// a background.
            			try {
    		            	_adView.setBackgroundColor(_color);
    					} catch (Exception e2) {
    						_adView.setBackgroundColor(Color.BLACK);
    					}
        			}
        			@Override
        			public void onAdFailedToLoad(LoadAdError adError) {
        				// Keeps the base AdListener handling before the visibility decision below.
        				super.onAdFailedToLoad(adError);
        				// Hides the view with GONE only if it is not already visible. A view that
        				// showed an earlier ad stays visible after a later failed load, while a
        				// view that never loaded collapses and takes no layout space.
        				if(_adView.getVisibility() != View.VISIBLE){
        					_adView.setVisibility(View.GONE);
        				}
        		    } 
        		});
    		} catch (OutOfMemoryError  | StackOverflowError | Exception  e){
    			
    		}
    	}
	}	
}
