/*
 * Binds a list of Beaufort scale entries to single-card rows of an Android list view. The
 * constructor captures the layout inflater and the device's country code once. getView then
 * inflates a row or recycles one, caches its text views in a ViewHolderSingle tag, and fills them
 * from the item at the given position. The country code decides whether the sea-description fields
 * are shown.
 */
package com.fendania.navalflags.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fendania.navalflags.DataTypes.BeaufortItem;
import com.fendania.navalflags.Global.GlobalMethods;
import com.fendania.navalflags.R;

import java.util.ArrayList;
import java.util.Locale;

public class BeaufortAdapter extends BaseAdapter {
	/**
	 * Cached child views of one inflated row, stored as the row's tag so a recycled row skips the
	 * findViewById lookups.
	 */
	static class ViewHolderSingle {
       TextView beaufortScale, windDesc, seaDesc, seaDescTitle, windSpeed, waveHeight;

    }
	
    private Activity activity;
    private LayoutInflater inflater=null;
    private ArrayList<BeaufortItem> _items;
	private String _myLocale;
     
    public BeaufortAdapter(Activity a, ArrayList<BeaufortItem> singleItems) {
        activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _items = singleItems;
		// Read once here, so a locale change while the adapter exists is not picked up until a new
		// adapter is built.
		_myLocale = Locale.getDefault().getCountry();
    }
 
    public int getCount() {
        return _items.size();

    }
 
    public Object getItem(int position) {
        return _items.get(position);

    }
 
    public long getItemId(int position) {
        return position;
    }
 
    public View getView(int position, View convertView, ViewGroup parent) {
    	ViewHolderSingle holder;
    	// Only a null convertView triggers inflation; any view the list hands back came from this
    	// method, so its tag is a ViewHolderSingle.
    	if (convertView == null) {
			convertView = inflater.inflate(R.layout.beaufort_card_row, null);
			holder = new ViewHolderSingle();
			holder.beaufortScale = (TextView)convertView.findViewById(R.id.beaufort_scale);
            holder.windDesc = (TextView)convertView.findViewById(R.id.txtWindDesc);
			holder.seaDesc = (TextView)convertView.findViewById(R.id.txtSeaDesc);
			holder.seaDescTitle = (TextView)convertView.findViewById(R.id.txtSeaDescTitle);
			holder.windSpeed = (TextView)convertView.findViewById(R.id.WindSpeed);
			holder.waveHeight = (TextView)convertView.findViewById(R.id.WaveHeight);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderSingle) convertView.getTag();
		}

		BeaufortItem i = _items.get(position);

        holder.beaufortScale.setText(i.getBeaufortScale());
        // The scale text must parse as an integer for the colour lookup, e.g. "5" becomes 5; a
        // non-numeric value makes Integer.valueOf throw NumberFormatException.
        holder.beaufortScale.setBackgroundColor(GlobalMethods.getBeaufortScaleColor(activity.getResources(), Integer.valueOf(i.getBeaufortScale())));
        holder.windDesc.setText(i.getWindDesc());
        holder.seaDesc.setText(i.getSeaDesc());
        holder.windSpeed.setText(i.getWindSpeed());
        holder.waveHeight.setText(i.getWaveHeight());
		// the sea description is only shown for the Greek locale
		if(!_myLocale.equalsIgnoreCase("GR")) {
            holder.seaDesc.setVisibility(View.GONE);
            holder.seaDescTitle.setVisibility(View.GONE);
		} else {
            holder.seaDesc.setVisibility(View.VISIBLE);
            holder.seaDescTitle.setVisibility(View.VISIBLE);
		}

        return convertView;
    }

}
