/*
 * Lays out Beaufort scale entries two per list row, pairing item 2*position on the left with item
 * 2*position+1 on the right. getCount halves the item count, rounding up, and getView fills both
 * halves through updateItems, hiding the right half when the list has an odd length. Each filled
 * half gets a StartFlipBoardClick that opens BeaufortPagerActivity with the tapped item's index,
 * the reverse flag and the flag category. updateIsReversed and updateFlagCategory change those
 * values for later taps. The device country code, read once in the constructor, controls the
 * sea-description fields.
 */
package com.fendania.navalflags.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendania.navalflags.BeaufortPagerActivity;
import com.fendania.navalflags.DataTypes.BeaufortItem;
import com.fendania.navalflags.Global.GlobalMethods;
import com.fendania.navalflags.R;

import java.util.ArrayList;
import java.util.Locale;

public class BeaufortAdapterDoubleRow extends BaseAdapter {
	/**
	 * Cached views for both halves of a wide row: rl1 and the _1 fields belong to the left item,
	 * rl2 and the _2 fields to the right.
	 */
	static class ViewHolderDouble {
		RelativeLayout rl1, rl2;
		TextView beaufortScale_1, windDesc_1, seaDescTitle_1, seaDesc_1, windSpeed_1, waveHeight_1, beaufortScale_2, windDesc_2, seaDescTitle_2, seaDesc_2, windSpeed_2, waveHeight_2;

    }
	
    private Activity activity;
    private LayoutInflater inflater=null;
    /**
     * The empty list is replaced in the constructor by the given list reference, so later changes
     * to that list show up here.
     */
    private ArrayList<BeaufortItem> _singleItems = new ArrayList<>();
	boolean _bIsReversed;
	int _iFlagCategory;
	private String _myLocale;
	
	public BeaufortAdapterDoubleRow(Activity a, ArrayList<BeaufortItem> singleItems, boolean bIsReversed, int iFlagCategory) {
        activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _singleItems = singleItems;
		_bIsReversed = bIsReversed;
		_iFlagCategory = iFlagCategory;
		_myLocale = Locale.getDefault().getCountry();
    }
	
	/**
	 * No notifyDataSetChanged is needed: nothing drawn depends on this field, only the extras sent
	 * on the next tap.
	 */
	public void updateIsReversed(boolean bIsReversed) {
		_bIsReversed = bIsReversed;
	}

	public void updateFlagCategory(int iCurrentFlagCategory) {
		_iFlagCategory = iCurrentFlagCategory;
	}
	
	// two items per row
    public int getCount() {
    	// Rounds up: 7 items give (7+1)/2 = 4 rows, the last holding only item 6; 6 items give 3
    	// rows.
    	if(_singleItems.size() % 2 == 0)
    		return _singleItems.size()/2;
    	else
    		return (_singleItems.size()+1)/2;

    }

    /**
     * Returns the row position itself, boxed as an Integer, not a BeaufortItem.
     */
    public Object getItem(int position) {
    	return position;

    }
 
    public long getItemId(int position) {
        return position;
    }
 
	public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
		ViewHolderDouble holder;

        if(vi==null) {
			vi = inflater.inflate(R.layout.beaufort_card_row_wide, null);
			holder = new ViewHolderDouble();
            holder.beaufortScale_1 = (TextView)vi.findViewById(R.id.beaufort_scale_1);
            holder.rl1 = (RelativeLayout)vi.findViewById(R.id.leftRow);
			holder.windDesc_1 = (TextView)vi.findViewById(R.id.txtWindDesc_1);
			holder.seaDesc_1 = (TextView)vi.findViewById(R.id.txtSeaDesc_1);
			holder.seaDescTitle_1 = (TextView)vi.findViewById(R.id.txtSeaDescTitle_1);
			holder.windSpeed_1 = (TextView)vi.findViewById(R.id.WindSpeed_1);
			holder.waveHeight_1 = (TextView)vi.findViewById(R.id.WaveHeight_1);
			holder.beaufortScale_2 = (TextView)vi.findViewById(R.id.beaufort_scale_2);
            holder.rl2 = (RelativeLayout)vi.findViewById(R.id.rightRow);
			holder.windDesc_2 = (TextView)vi.findViewById(R.id.txtWindDesc_2);
			holder.seaDesc_2 = (TextView)vi.findViewById(R.id.txtSeaDesc_2);
			holder.seaDescTitle_2 = (TextView)vi.findViewById(R.id.txtSeaDescTitle_2);
			holder.windSpeed_2 = (TextView)vi.findViewById(R.id.WindSpeed_2);
			holder.waveHeight_2 = (TextView)vi.findViewById(R.id.WaveHeight_2);

			vi.setTag(holder);
        }
		else
			holder = (ViewHolderDouble) vi.getTag();
 
		// the right item is missing in the last row of an odd-sized list
		BeaufortItem i2 = null;
		// On the last row of an odd-length list the index 2*position+1 equals the size, so get
		// throws IndexOutOfBoundsException and i2 stays null; with 7 items, row 3 asks for index
		// 7.
		try {
		  i2 = _singleItems.get((position*2)+1);
		}
		catch(Exception e) {
			i2 = null;
		}

		// The left item always exists: position is below getCount, so 2*position is at most
		// size-1.
		updateItems(holder.beaufortScale_1, _singleItems.get(position*2).getBeaufortScale(), holder.windDesc_1, _singleItems.get(position*2).getWindDesc(), holder.seaDesc_1, _singleItems.get(position*2).getSeaDesc(), holder.windSpeed_1, _singleItems.get(position*2).getWindSpeed(), holder.waveHeight_1, _singleItems.get(position*2).getWaveHeight(), position*2);
		holder.rl1.setOnClickListener(new StartFlipBoardClick(position*2));

		if(i2 != null) {
			holder.rl2.setOnClickListener(new StartFlipBoardClick((position*2)+1));
			updateItems(holder.beaufortScale_2, _singleItems.get((position*2)+1).getBeaufortScale(), holder.windDesc_2, _singleItems.get((position*2)+1).getWindDesc(), holder.seaDesc_2, _singleItems.get((position*2)+1).getSeaDesc(), holder.windSpeed_2, _singleItems.get((position*2)+1).getWindSpeed(), holder.waveHeight_2, _singleItems.get((position*2)+1).getWaveHeight(), (position*2)+1);
		} else {
			// A recycled row may still hold a listener for a right item from an earlier binding;
			// clearing it stops taps on the empty half.
			holder.rl2.setOnClickListener(null);
			holder.rl2.setOnLongClickListener(null);
			// Empty strings blank the right texts, and updateItems skips the colour lookup for "",
			// so nothing is parsed.
			updateItems(holder.beaufortScale_2, "", holder.windDesc_2, "", holder.seaDesc_2, "", holder.windSpeed_2, "", holder.waveHeight_2, "", 0);
		}

        if(i2 != null) {
            holder.rl2.setVisibility(View.VISIBLE);
        }  else {
            holder.rl2.setVisibility(View.GONE);
        }

		// the sea description is only shown for the Greek locale
		if(!_myLocale.equalsIgnoreCase("GR")) {
            holder.seaDesc_1.setVisibility(View.GONE);
            holder.seaDescTitle_1.setVisibility(View.GONE);
            holder.seaDesc_2.setVisibility(View.GONE);
            holder.seaDescTitle_2.setVisibility(View.GONE);
		} else {
            holder.seaDesc_1.setVisibility(View.VISIBLE);
            holder.seaDescTitle_1.setVisibility(View.VISIBLE);
            holder.seaDesc_2.setVisibility(View.VISIBLE);
            holder.seaDescTitle_2.setVisibility(View.VISIBLE);
		}

        return vi;
    }
	
	/**
	 * Writes one half's texts. The background colour is set only when the scale text is non-empty,
	 * and that text must then parse as an integer, e.g. "9" gives 9.
	 */
	private void updateItems(TextView beaufortScale, String beaufortScaleItem, TextView windDesc, String windDescString, TextView seaDesc, String seaDescString, TextView windSpeed, String windSpeedItem, TextView waveHeight, String waveHeightItem, int pos) {
		beaufortScale.setText(beaufortScaleItem);
		if(!beaufortScaleItem.equals(""))
			beaufortScale.setBackgroundColor(GlobalMethods.getBeaufortScaleColor(activity.getResources(), Integer.valueOf(beaufortScaleItem)));
		windDesc.setText(windDescString);
		seaDesc.setText(seaDescString);
		windSpeed.setText(windSpeedItem);
		waveHeight.setText(waveHeightItem);
	}
	
	/**
	 * Holds a fixed item index, so each bind attaches a new listener for the row's current pair.
	 */
	private class StartFlipBoardClick implements View.OnClickListener {
		int _pos;
		
		public StartFlipBoardClick(int pos) {
			super();
			_pos = pos;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity.getBaseContext(), BeaufortPagerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// _bIsReversed and _iFlagCategory are read when the tap happens, so the latest
			// updateIsReversed or updateFlagCategory values are sent.
			intent.putExtra("sIfFlagsOrderReversed", _bIsReversed);
			// Carries the index into the full item list, not the row position: tapping the right
			// half of row 2 sends 5.
			intent.putExtra("sFlagSelection", _pos);
			intent.putExtra("sFlagCategory", _iFlagCategory);
			activity.startActivity(intent);
			
		}	
	}
}
