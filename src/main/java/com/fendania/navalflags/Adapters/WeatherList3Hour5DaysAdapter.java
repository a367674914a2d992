/*
 * Fills one detailed forecast row per WeatherDetailedDataItem: day, time, description, icon,
 * temperature, wind, clouds, rain, pressure and humidity. getView recycles rows through a
 * ViewHolderSingle tag and builds labelled texts from string resources and item values. It shows
 * the rain line only when the item's rain text differs from the no-rain marker, and runs a grow-in
 * animation on the icon once per item. That once-only rule is kept on the items themselves through
 * isAnimated, so it holds across scrolling and rebinding while the same item objects stay in the
 * list.
 */
package com.fendania.navalflags.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendania.navalflags.DataTypes.WeatherDetailedDataItem;
import com.fendania.navalflags.Global.GlobalConstants;
import com.fendania.navalflags.R;

import java.util.ArrayList;

public class WeatherList3Hour5DaysAdapter extends BaseAdapter {
    /**
     * Cached row views, stored as the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolderSingle {
        TextView txtDayOnlyForecast, txtTimeOnlyForecast, txtWeatherDesc, txtRainHeight;
        TextView txtTemp, txtWind, txtClouds, txtHumidity, txtPressure;
        ImageView imgWeatherIcon;

    }
	
    private Activity activity;
    private LayoutInflater inflater=null;
    /**
     * Held by reference; getView changes these items through setAnimated.
     */
    private ArrayList<WeatherDetailedDataItem> _items;
	
    public WeatherList3Hour5DaysAdapter(Activity a, ArrayList<WeatherDetailedDataItem> items) {
        activity = a;
        _items = items;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    	if (convertView == null) {
			convertView = inflater.inflate(R.layout.weather_row_detailed, null);
			holder = new ViewHolderSingle();
			holder.txtDayOnlyForecast = (TextView)convertView.findViewById(R.id.txtDayOnly);
			holder.txtTimeOnlyForecast = (TextView)convertView.findViewById(R.id.txtTimeOnly);
			holder.imgWeatherIcon = (ImageView)convertView.findViewById(R.id.imgViewWeatherIcon);
			holder.txtTemp = (TextView)convertView.findViewById(R.id.txtTemp);
			holder.txtWind = (TextView)convertView.findViewById(R.id.txtWindFull);
			holder.txtWeatherDesc = (TextView)convertView.findViewById(R.id.txtWeatherDesc);
			holder.txtRainHeight = (TextView)convertView.findViewById(R.id.txtRainHeight);
			holder.txtPressure = (TextView)convertView.findViewById(R.id.txtPressure);
			holder.txtClouds = (TextView)convertView.findViewById(R.id.txtClouds);
			holder.txtHumidity = (TextView)convertView.findViewById(R.id.txtHumidity);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderSingle) convertView.getTag();
		}
    	
    	holder.txtDayOnlyForecast.setText(_items.get(position).getDayOnlyOfForecast());
		holder.txtTimeOnlyForecast.setText(_items.get(position).getTimeOnlyOfForecast());
		holder.txtWeatherDesc.setText(_items.get(position).getWeatherDescription());
		holder.imgWeatherIcon.setImageResource(_items.get(position).getWeatherIcon());
		holder.txtTemp.setText(_items.get(position).getTemparature());
		// Speed and direction are joined with no separator between them.
		holder.txtWind.setText(_items.get(position).getWindSpeed() + _items.get(position).getWindDirection());
		// Reads as the CloudsText label, a space, the percentage and a percent sign, e.g. the
		// label followed by "40%".
		holder.txtClouds.setText(activity.getString(R.string.CloudsText) + " " + _items.get(position).getCloudPercentage() + "%");

        // NO_RAIN_TEXT, compared ignoring case, marks an entry without rain. getRainHeight_Text must
        // not return null, or this throws.
        if(!_items.get(position).getRainHeight_Text().equalsIgnoreCase(GlobalConstants.NO_RAIN_TEXT)) {
            holder.txtRainHeight.setVisibility(View.VISIBLE);
            holder.txtRainHeight.setText(activity.getString(R.string.WeatherRainHeight) + " " + _items.get(position).getRainHeight_Text() + " " + activity.getString(R.string.WeatherRainMessureUnit));
        } else {
            holder.txtRainHeight.setVisibility(View.GONE);
            // The text is cleared as well, so the view keeps no amount from a previously bound
            // item.
            holder.txtRainHeight.setText("");
        }

		// The label, value and unit resource are joined with single spaces.
		holder.txtPressure.setText(activity.getString(R.string.WeatherPressure) + " " + _items.get(position).getPressure() + " " + activity.getString(R.string.WeatherPressureMessureUnit));
		holder.txtHumidity.setText(activity.getString(R.string.HumidityText) + " " + _items.get(position).getHumidity() + "%");

        // animate the weather icon the first time its row is displayed
        if(_items.get(position).isAnimated() == false) {
            // The flag is set before the animation starts, so later getView calls for the same
            // item, such as after scrolling back, skip this block and leave the icon's scale as
            // the recycled view has it.
            _items.get(position).setAnimated(true);
            // The icon starts at 30% size and grows to full size over iANIMATION_DURATION_SIMPLE
            // with a decelerating curve. The zero rotation and translation targets also return any
            // leftover offsets to rest.
            holder.imgWeatherIcon.setScaleX(0.3f);
            holder.imgWeatherIcon.setScaleY(0.3f);
            holder.imgWeatherIcon.animate().rotationX(0f).rotationY(0f)
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(GlobalConstants.iANIMATION_DURATION_SIMPLE)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(0)
                    .start();
        }
        return convertView;
    }

}
