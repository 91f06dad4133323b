/*
 * Launches MainActivity under Robolectric and gives Glide about half a second to load icons. It
 * then prints the title, the adapter's row count and one line per row currently laid out: ad rows
 * by their view class, place rows as three titles each flagged with or without an icon.
 */
package privobex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.GlideReset;
import com.nas.gps.traffic.driving.route.finder.map.direction.free.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric: launches MainActivity and prints the rows it shows.
 * Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainActivity {

    @Test
    public void show() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits a fixed ten passes of 50 ms and then prints whatever icons have arrived, without
        // polling until they load.
        for (int pass = 0; pass < 10; pass++) { // Glide decodes the icons on its own threads
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.rvItems);
        System.out.println("On screen: " + activity.getTitle() + ", " + list.getAdapter().getItemCount() + " rows");
        // getChildCount covers only rows laid out on screen, so fewer rows can be printed than the
        // adapter count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder line = new StringBuilder("row " + list.getChildAdapterPosition(row) + ":");
            // A row without iv1 is treated as an ad row, and the slot loop below skips it by the
            // same test.
            if (row.findViewById(R.id.iv1) == null) {
                line.append("  ad row (").append(row.getClass().getName()).append(")");
            }
            int[][] slots = {{R.id.iv1, R.id.tv1}, {R.id.iv2, R.id.tv2}, {R.id.iv3, R.id.tv3}};
            for (int k = 0; k < 3 && row.findViewById(R.id.iv1) != null; k++) {
                ImageView icon = row.findViewById(slots[k][0]);
                line.append(icon.getDrawable() != null ? "  [icon] " : "  [no icon] ")
                        .append(((TextView) row.findViewById(slots[k][1])).getText());
            }
            System.out.println(line);
        }
        // Drops Glide's static instance once printing is done.
        GlideReset.tearDown();
    }
}
