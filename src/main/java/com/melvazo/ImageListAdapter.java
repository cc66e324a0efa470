/*
 * Adapter that draws each row with an image, a title and a description, taken from three parallel
 * arrays by the row position. The row count comes from the titles array passed to the superclass.
 * getView indexes the images and descriptions arrays with the same position, so those arrays must
 * be at least as long as titles.
 */
package com.melvazo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class ImageListAdapter extends ArrayAdapter<String>
{
	Context context;
	int[] images;
	String[] titleArray;
	String[] descriptionArray;

	ImageListAdapter(Context c,String[] titles,String[] descriptions,int[] imgs) 
	{
		// The superclass gets titles as its data, so getCount equals titles.length. If titles has
		// 5 entries, positions 0 to 4 are read from all three arrays.
		super(c, R.layout.main_activity_single_row, R.id.titleTextView, titles);
		context = c;
		images = imgs;
		titleArray = titles;
		descriptionArray = descriptions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused.
		View view = inflater.inflate(R.layout.main_activity_single_row, parent, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.listImage);
		TextView titleText = (TextView) view.findViewById(R.id.titleTextView);	
		TextView descriptionText = (TextView) view.findViewById(R.id.descriptionTextView);	
		// images[position] throws if images is shorter than titles.
		imageView.setImageResource(images[position]);

		titleText.setText(titleArray[position]);
		descriptionText.setText(descriptionArray[position]);
		return view;
	}
}
