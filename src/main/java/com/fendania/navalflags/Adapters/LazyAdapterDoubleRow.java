/*
 * Shows flag entries two per list row, pairing item 2*position on the left with item 2*position+1
 * on the right. getView caches the row's views in a ViewHolderDouble tag, fills titles, subtitles,
 * meanings and a morse line through updateItems, and sets the flag drawables directly. When an
 * odd-length list leaves the right half empty, its texts are blanked and its image is hidden.
 * Tapping a filled half starts FlagsPagerActivity with the item's list index and with the reverse
 * flag and flag category current at the time of the tap, which updateIsReversed and
 * updateFlagCategory can change.
 */
package com.fendania.navalflags.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fendania.navalflags.DataTypes.FlagItem;
import com.fendania.navalflags.FlagsPagerActivity;
import com.fendania.navalflags.R;

import java.util.ArrayList;

public class LazyAdapterDoubleRow extends BaseAdapter {
	/**
	 * Cached views for the left (1) and right (2) halves of a wide row, stored as the row's tag.
	 */
	static class ViewHolderDouble {
		CardView cv1, cv2;
		TextView title1, title2, subtitle1, subtitle2, meaningmain1, meaningmain2, morseCode1, morseCode2;
        ImageView flag_image1, flag_image2;
        RelativeLayout rl1, rl2;
    }
	
    private Activity activity;
    private LayoutInflater inflater=null;
    /**
     * The empty list is replaced in the constructor by the given list reference.
     */
    private ArrayList<FlagItem> _singleItems = new ArrayList<>();
	boolean _bIsReversed;
	int _iFlagCategory;
	
	public LazyAdapterDoubleRow(Activity a, ArrayList<FlagItem> singleItems, boolean bIsReversed, int iFlagCategory) {
        activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _singleItems = singleItems;
		_bIsReversed = bIsReversed;
		_iFlagCategory = iFlagCategory;
    }
	
	/**
	 * Affects only the extras sent on the next tap, so the list needs no redraw.
	 */
	public void updateIsReversed(boolean bIsReversed) {
		_bIsReversed = bIsReversed;
	}
	
	public void updateFlagCategory(int iCurrentFlagCategory) {
		_iFlagCategory = iCurrentFlagCategory;
	}
	
	// two items per row
    public int getCount() {
    	// Rounds up so the last item of an odd-length list gets its own row: 5 items give 3 rows,
    	// and row 2 holds only item 4.
    	if(_singleItems.size() % 2 == 0)
    		return _singleItems.size()/2;
    	else
    		return (_singleItems.size()+1)/2;

    }

    /**
     * Returns the row index boxed as an Integer, not a FlagItem.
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
			vi = inflater.inflate(R.layout.list_card_row_wide, null);
			holder = new ViewHolderDouble();
            holder.title1 = (TextView)vi.findViewById(R.id.title1);
            holder.subtitle1 = (TextView)vi.findViewById(R.id.subtitle1);
            holder.morseCode1 = (TextView)vi.findViewById(R.id.morsecode1);
            holder.meaningmain1 = (TextView)vi.findViewById(R.id.meaningmain1);
            holder.flag_image1 = (ImageView)vi.findViewById(R.id.list_image1);
            holder.rl1 = (RelativeLayout)vi.findViewById(R.id.leftRow);
			holder.cv1 = (CardView)vi.findViewById(R.id.card_view_left);
            holder.title2 = (TextView)vi.findViewById(R.id.title2);
            holder.subtitle2 = (TextView)vi.findViewById(R.id.subtitle2);
            holder.morseCode2 = (TextView)vi.findViewById(R.id.morsecode2);
            holder.meaningmain2 = (TextView)vi.findViewById(R.id.meaningmain2);
            holder.flag_image2 = (ImageView)vi.findViewById(R.id.list_image2);
            holder.rl2 = (RelativeLayout)vi.findViewById(R.id.rightRow);
			holder.cv2 = (CardView)vi.findViewById(R.id.card_view_right);

			vi.setTag(holder);
        }
		else
			holder = (ViewHolderDouble) vi.getTag();
 
		// the right item is missing in the last row of an odd-sized list
		FlagItem i2 = null;
		// On the last row of an odd-length list, 2*position+1 equals the size, so get throws and
		// i2 stays null; with 5 items, row 2 asks for index 5.
		try {
		  i2 = _singleItems.get((position*2)+1);
		}
		catch(Exception e) {
			i2 = null;
		}

		// The morse text is the localized morseCode label, a colon and three spaces, then the
		// item's code.
		updateItems(holder.title1, _singleItems.get(position*2).getTitle(), holder.subtitle1, _singleItems.get(position*2).getSubtitle(), holder.meaningmain1, _singleItems.get(position*2).getMeaningMain(), holder.morseCode1, activity.getString(R.string.morseCode) + ":   " + _singleItems.get(position*2).getMorseCode());
		holder.rl1.setOnClickListener(new StartFlipBoardClick(position*2));

		if(i2 != null) {
			holder.rl2.setOnClickListener(new StartFlipBoardClick((position*2)+1));
			updateItems(holder.title2, _singleItems.get((position*2)+1).getTitle(), holder.subtitle2, _singleItems.get((position*2)+1).getSubtitle(), holder.meaningmain2, _singleItems.get((position*2)+1).getMeaningMain(), holder.morseCode2, activity.getString(R.string.morseCode) + ":   " + _singleItems.get((position*2)+1).getMorseCode());
		} else {
			// A recycled row may still hold a listener for an earlier right item; clearing it
			// stops a tap on the empty half from opening the pager.
			holder.rl2.setOnClickListener(null);
			holder.rl2.setOnLongClickListener(null);
			updateItems(holder.title2, "", holder.subtitle2, "", holder.meaningmain2, "", holder.morseCode2, "");
		}

		// getFlag supplies a drawable resource id.
		holder.flag_image1.setImageResource(_singleItems.get(position*2).getFlag());

        if(i2 != null) {
            holder.flag_image2.setImageResource(_singleItems.get((position * 2) + 1).getFlag());
            holder.flag_image2.setVisibility(View.VISIBLE);
        }  else {
            // Only the image is hidden here; rl2 stays visible with blank texts.
            holder.flag_image2.setImageResource(-1);
            holder.flag_image2.setVisibility(View.GONE);
        }

        return vi;
    }
	
	private void updateItems(TextView title, String titleItem, TextView subtitle, String subtitleItem, TextView meaning, String meaningItem, TextView morse, String morseItem) {
		title.setText(titleItem);
		subtitle.setText(subtitleItem);
		meaning.setText(meaningItem);
		morse.setText(morseItem);
	}
	
	private class StartFlipBoardClick implements View.OnClickListener {
		int _pos;
		
		public StartFlipBoardClick(int pos) {
			super();
			_pos = pos;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity.getBaseContext(), FlagsPagerActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("sIfFlagsOrderReversed", _bIsReversed);
			// Sends the index into the full item list: tapping the right half of row 1 sends 3.
			intent.putExtra("sFlagSelection", _pos);
			intent.putExtra("sFlagCategory", _iFlagCategory);
			activity.startActivity(intent);
			
		}	
	}
}
