/*
 * Checks the date-format flow from list to wallpaper. The list activity must show all 13 entries
 * of date_formats, and a tap must store the row index in ClockPrefs and move the check mark.
 * MyWallpaperService.getDateString must then format with the stored pattern. The second test
 * compares every index against SimpleDateFormat with Locale.ENGLISH, and shows that stored values
 * outside 0..12 fall back to a day-first long date.
 */
package com.belvalor.neaonclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalor.neaonclock.util.ClockPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates the engine before formatting, as the system would. Month 2 is March, matching the
     * zero-based month of the GregorianCalendar used below.
     */
    private String dateOf5March2024() {
        MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
        service.onCreateEngine();
        return MyWallpaperService.getDateString(service, 5, 2, 2024);
    }

    /**
     * Compares the resource id the check image was created from, not its pixels.
     */
    private static int checkMark(View row) {
        return shadowOf(row.findViewById(R.id.imageItem).getBackground()).getCreatedFromResId();
    }

    @Test
    public void tappingAFormatStoresItMovesTheCheckAndTheWallpaperUsesIt() {
        DateformateSelectionActivity activity = Robolectric.setupActivity(DateformateSelectionActivity.class);
        ListView list = activity.findViewById(R.id.listDateformat);
        // 13 rows, one per array entry; row 0 starts checked, which is the starting stored index.
        assertEquals(13, list.getAdapter().getCount());
        View row9 = list.getAdapter().getView(9, null, list);
        assertEquals("yyyy-MM-dd", ((TextView) row9.findViewById(R.id.textItem)).getText().toString());
        assertEquals(R.drawable.checkbox_checked, checkMark(list.getAdapter().getView(0, null, list)));

        // Passes position 9 and id 9 to the click listener, as a real tap on row 9 would.
        list.performItemClick(row9, 9, 9);

        assertEquals(9, ClockPrefs.getDateFormat(app));
        // New getView calls must reflect the stored index: row 0 loses its check, and row 9,
        // rebuilt from its old view as convertView, gains it.
        assertEquals(R.drawable.checkbox_unchecked, checkMark(list.getAdapter().getView(0, null, list)));
        assertEquals(R.drawable.checkbox_checked, checkMark(list.getAdapter().getView(9, row9, list)));
        // Index 9 is yyyy-MM-dd, so 5 March 2024 becomes 2024-03-05.
        assertEquals("2024-03-05", dateOf5March2024());
    }

    @Test
    public void eachListedFormatMatchesTheWallpaperDateAndOthersFallBack() {
        String[] formats = app.getResources().getStringArray(R.array.date_formats);
        assertEquals(13, formats.length);
        GregorianCalendar march5 = new GregorianCalendar(2024, 2, 5);
        for (int i = 0; i < formats.length; i++) {
            ClockPrefs.setDateFormat(app, i);
            // The expected text uses the same pattern with Locale.ENGLISH, so month and day names
            // must come out in English.
            String expected = new SimpleDateFormat(formats[i], Locale.ENGLISH).format(march5.getTime());
            assertEquals("format " + i, expected, dateOf5March2024());
        }
        // Index 1 gives a month-first form that differs from the fallback, so the fallback check
        // below cannot pass by reading the default.
        ClockPrefs.setDateFormat(app, 1);
        assertEquals("March 5, 2024", dateOf5March2024());
        // -1 and 13 lie one step outside each end of 0..12; both must give the day-first form.
        for (int outside : new int[] {-1, 13}) {
            ClockPrefs.setDateFormat(app, outside);
            assertEquals("5 March 2024", dateOf5March2024());
        }
    }
}
