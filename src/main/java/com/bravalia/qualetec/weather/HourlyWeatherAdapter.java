/*
 * Renders one row per hourly forecast entry: condition, temperature in °C, time, humidity, wind
 * and an icon read from the app's assets. The entry whose day of month, 12-hour hour and AM/PM
 * match the device clock is drawn on a gradient with white text. Every other row is reset to a
 * white background with black text. The list may be null until setHours supplies one, and setHours
 * also redraws every row.
 */
package com.bravalia.qualetec.weather;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.CalendarApplication;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.databinding.WeatherHourItemBinding;
import com.panchang.malayalamcalender.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;

public class HourlyWeatherAdapter extends RecyclerView.Adapter<HourlyWeatherAdapter.HourViewHolder> {


    private List<HourWeatherBeen> hours;
    /**
     * Obtained once from the application in the constructor and used to open icon files under the
     * weather/ asset folder.
     */
    AssetManager assets;

    /**
     * HourlyWeatherAdapter constructor.
     */
    HourlyWeatherAdapter(List<HourWeatherBeen> hours) {
        this.hours = hours;
        assets = CalendarApplication.getInstance().getAssets();
    }

    /**
     * Bind views to the respected position.
     */
    @Override
    public void onBindViewHolder(HourViewHolder holder, int pos) {
        HourWeatherBeen hour = hours.get(pos);
        holder.binding.conditionText.setText(hour.getCondition().getText());
        holder.binding.temperatureText.setText(hour.getTemp_c() + CalendarApplication.getInstance().getString(R.string.degreeC));
        Calendar c = Calendar.getInstance();
        // time_epoch is in seconds, so it is multiplied by 1000 to get milliseconds. The 1000L
        // literal makes the product a long.
        c.setTimeInMillis(hour.getTime_epoch() * 1000L);
        Calendar current = Calendar.getInstance();
        Log.e("hour", c.get(Calendar.HOUR) + " : " + current.get(Calendar.HOUR));
        Log.e("day", c.get(Calendar.DATE) + " : " + current.get(Calendar.DATE));

        // highlight the entry of the current hour
        if (c.get(Calendar.DATE) == current.get(Calendar.DATE)
                && c.get(Calendar.HOUR) == current.get(Calendar.HOUR)
                && c.get(Calendar.AM_PM) == current.get(Calendar.AM_PM)) {
            // Reached only when day of month, HOUR (0 to 11) and AM_PM all match. For example, a
            // clock at 15:20 matches the 15:00 entry because both give HOUR 3 and PM.
            Log.e("comparehour", "in");
            holder.binding.itemContainer.setBackgroundResource(R.drawable.gradient_drawble);
            holder.binding.timeText.setTextColor(Color.WHITE);
            holder.binding.conditionText.setTextColor(Color.WHITE);
            holder.binding.windText.setTextColor(Color.WHITE);
            holder.binding.windDegreeText.setTextColor(Color.WHITE);
            holder.binding.humidityText.setTextColor(Color.WHITE);
            holder.binding.temperatureText.setTextColor(Color.WHITE);

        } else {
            // Every color is set in both branches because rows are recycled. Without this, a row
            // once highlighted would keep its gradient and white text.
            holder.binding.itemContainer.setBackgroundColor(Color.WHITE);
            holder.binding.timeText.setTextColor(Color.BLACK);
            holder.binding.conditionText.setTextColor(Color.BLACK);
            holder.binding.windText.setTextColor(Color.BLACK);
            holder.binding.windDegreeText.setTextColor(Color.BLACK);
            holder.binding.humidityText.setTextColor(Color.BLACK);
            holder.binding.temperatureText.setTextColor(Color.BLACK);

        }

        // Formatted with the 12-hour "hh:mm a" pattern from the same Calendar used for the
        // highlight check.
        holder.binding.timeText.setText(Utils.getStringByCalendar(c, "hh:mm a"));
        holder.binding.humidityText.setText("Humadity: " + hour.getHumidity());
        holder.binding.windText.setText("Wind: " + hour.getWind_kph());
        holder.binding.windDegreeText.setText("Wind Degree: " + hour.getWind_degree());

        String imgUrl = hour.getCondition().getIcon();
        // Keeps the text between the first and second "x" of the icon URL. For example,
        // "a/64x64/day/113.png" gives "64/day/113.png", so the asset opened is
        // "weather/64x64/day/113.png". A URL with no "x" has no index 1 and throws.
        String imgName = imgUrl.split("x")[1];
        // try-with-resources closes the stream. On an IOException the trace is printed and the
        // icon view keeps whatever image it already had.
        try (InputStream in = assets.open("weather/64x" + imgName)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            holder.binding.iconImage.setImageBitmap(image);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * create Viewholder
     */
    @Override
    public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WeatherHourItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.weather_hour_item, parent,
                        false);
        return new HourViewHolder(binding);
    }

    /**
     * get items size.
     */
    @Override
    public int getItemCount() {
        if (hours != null) {
            return hours.size();
        }
        return 0;
    }

    /**
     * set hours and refresh the list.
     */
    public void setHours(List<HourWeatherBeen> hours) {
        // Replaces the list and redraws all rows. Passing null shows zero rows.
        this.hours = hours;
        notifyDataSetChanged();
    }

    /**
     * Viewholder class.
     */
    static class HourViewHolder extends RecyclerView.ViewHolder {
        WeatherHourItemBinding binding;

        HourViewHolder(WeatherHourItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
