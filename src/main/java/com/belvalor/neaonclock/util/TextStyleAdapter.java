/*
 * Renders each TextStyleItem as a row with its text in the Avenir font and a checkbox image. The
 * row whose position equals the date format index stored in ClockPrefs is marked checked. Rows are
 * reused through convertView, with a ViewHolder kept in each row's tag.
 */
package com.belvalor.neaonclock.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.belvalor.neaonclock.R;

import java.util.ArrayList;

/**
 * The adapter to display item in list view.
 */
public final class TextStyleAdapter extends ArrayAdapter {

	int layoutResId = R.layout.listitem_textstyle;
	Context context;
	ArrayList items = new ArrayList();

	public TextStyleAdapter(Context context, ArrayList items) {
		super(context, R.layout.listitem_textstyle, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final ViewHolder holder;
		if (row == null) {
			// The cast requires the Context passed to the constructor to be an Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResId, parent, false);

			holder = new ViewHolder();
			holder.label = row.findViewById(R.id.textItem);
			holder.checkBox = row.findViewById(R.id.imageItem);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}

		final TextStyleItem item = (TextStyleItem) items.get(position);
		holder.label.setText(item.text);
		holder.label.setTypeface(FontLoader.getAvenirTypeface(context));
		// The unchecked image is set first because a reused row may still show the checked image
		// from another position.
		holder.checkBox.setBackgroundResource(R.drawable.checkbox_unchecked);
		
		// The selected date format is marked as checked
		int dateFormat = ClockPrefs.getDateFormat(context);
		if (position == dateFormat){
			holder.checkBox.setBackgroundResource(R.drawable.checkbox_checked);
		}
	
		return row;
	}
}
