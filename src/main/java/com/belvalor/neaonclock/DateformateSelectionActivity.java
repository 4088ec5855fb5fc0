/*
 * Builds the list from the date_formats string array, one TextStyleItem per entry in array order,
 * and passes each tap to DateFormatItemClickListener, so a row's position is also an index into
 * that array.
 */
package com.belvalor.neaonclock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.belvalor.neaonclock.util.TextStyleAdapter;
import com.belvalor.neaonclock.util.TextStyleItem;

import java.util.ArrayList;

/**
 * Lists the date formats; a tap stores the row's position as the format.
 */
public class DateformateSelectionActivity extends Activity {
    Context context;
    TextStyleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dateformat);
        context = this;

        ArrayList<TextStyleItem> items = new ArrayList<>();
        // Keep the array order: the stored position is later used as an index into this same
        // array, so reordering or inserting entries changes what every stored value means.
        for (String format : getResources().getStringArray(R.array.date_formats)) {
            items.add(new TextStyleItem(format));
        }
        adapter = new TextStyleAdapter(this, items);
        ListView listView = findViewById(R.id.listDateformat);
        listView.setAdapter(adapter);
        // The listener gets this activity rather than the adapter or the list.
        listView.setOnItemClickListener(new DateFormatItemClickListener(this));
    }
}
