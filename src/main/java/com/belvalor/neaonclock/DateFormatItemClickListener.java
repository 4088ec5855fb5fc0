/*
 * Handles taps in the date format list by storing the tapped row's position as the date format
 * choice and then redrawing the list.
 */
package com.belvalor.neaonclock;

import android.view.View;
import android.widget.AdapterView;

import com.belvalor.neaonclock.util.ClockPrefs;

final class DateFormatItemClickListener implements AdapterView.OnItemClickListener {
    final DateformateSelectionActivity dateFormatActivity;

    DateFormatItemClickListener(DateformateSelectionActivity dateFormatActivity) {
        this.dateFormatActivity = dateFormatActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position itself is the stored value, so the list's row order has to match the
        // order of format indices that readers of this preference use.
        ClockPrefs.setDateFormat(dateFormatActivity.context, position);
        // Rebinding the rows after the write lets them show the newly stored choice.
        dateFormatActivity.adapter.notifyDataSetChanged();
    }
}
