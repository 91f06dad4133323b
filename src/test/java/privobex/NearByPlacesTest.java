/*
 * Robolectric tests that drive MainActivity end to end. They check the list's row count and its
 * mix of ad and place rows, the titles and Glide-loaded icons of the first row, and the map intent
 * that a tap on the third row starts. start() sets the permission, a maps activity that handles
 * geo: views and a simulated location before launch. tap() clicks a view and reads back the intent
 * it started. Glide's static instance is dropped after each test so its threads and loads do not
 * carry over.
 */
package privobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.GlideReset;
import com.google.android.gms.ads.AdView;
import com.nas.gps.traffic.driving.route.finder.map.direction.free.view.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class NearByPlacesTest {

    /**
     * The map intent must target this package; start() registers an activity under it.
     */
    private static final String MAPS = "com.google.android.apps.maps";

    @After
    public void resetGlide() {
        GlideReset.tearDown();
    }

    @Test
    public void startShowsThePlacesWithAdRowsBetween() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof NearByPlacesFragment);
        // Index 1 holds coarse location because MainActivity requests fine first, then coarse.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        RecyclerView list = activity.findViewById(R.id.rvItems);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        assertEquals(42, adapter.getItemCount());
        int adRows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 2 is a places row and every other type counts as an ad, so 42 rows split
            // into 32 place rows and 10 ad rows.
            adRows += adapter.getItemViewType(i) == 2 ? 0 : 1;
        }
        assertEquals(10, adRows);
        // Type 0 builds the Facebook rectangle view and type 1 builds a LinearLayout whose first
        // child is the AdMob view; positions 3 and 7 pin which ad type appears where.
        assertEquals(0, adapter.getItemViewType(3));
        assertEquals(1, adapter.getItemViewType(7));
        assertTrue(adapter.createViewHolder(list, 0).itemView instanceof com.facebook.ads.AdView);
        assertTrue(((LinearLayout) adapter.createViewHolder(list, 1).itemView).getChildAt(0) instanceof AdView);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Accounting", ((TextView) row.findViewById(R.id.tv1)).getText().toString());
        assertEquals("Airport", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        assertEquals("Amusement Park", ((TextView) row.findViewById(R.id.tv3)).getText().toString());
        for (int icon : new int[]{R.id.iv1, R.id.iv2, R.id.iv3}) {
            // Polls up to 100 times, 20 ms apart (about 2 s per icon), and drains the main looper
            // each time so results that Glide posts there get delivered.
            for (int pass = 0; pass < 100 && ((ImageView) row.findViewById(icon)).getDrawable() == null; pass++) {
                Thread.sleep(20); // Glide decodes on its own threads
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(((ImageView) row.findViewById(icon)).getDrawable());
        }
    }

    @Test
    public void tapOpensTheMapOnThatPlaceHere() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.5);
        here.setLongitude(2.25);
        // Each icon and each title of a slot must start the same search, so both views of all
        // three slots are tapped.
        int[][] slots = {{R.id.iv1, R.id.tv1}, {R.id.iv2, R.id.tv2}, {R.id.iv3, R.id.tv3}};
        String[] names = {"Bakery", "Bank", "Bar"};
        MainActivity activity = start(true, true, here);
        for (int slot = 0; slot < 3; slot++) {
            for (int view : slots[slot]) {
                Intent map = tap(activity, view);
                assertEquals(Intent.ACTION_VIEW, map.getAction());
                assertEquals(MAPS, map.getPackage());
                // With latitude 48.5 and longitude 2.25, slot 2 expects geo:48.5,2.25?q=Bank: the
                // coordinates, then the slot's title as the query.
                assertEquals("geo:48.5,2.25?q=" + names[slot], map.getData().toString());
            }
        }
    }

    @Test
    public void tapOpensNothingWithoutPermissionOrMapsApp() {
        // The first case has the permission but no maps activity, the second has the maps activity
        // but a denied permission; in both, the tap must start nothing.
        assertNull(tap(start(true, false, null), R.id.tv1));
        assertNull(tap(start(false, true, null), R.id.tv1));
    }

    @Test
    @Config(shadows = NullProviderThrows.class)
    public void tapWithNoLastLocationOrNoEnabledProviderSearchesAtZero() {
        // No location is simulated, so the first tap expects the coordinates to fall back to 0,0.
        MainActivity activity = start(true, true, null);
        assertEquals("geo:0,0?q=Bakery", tap(activity, R.id.iv1).getData().toString());

        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // With every provider disabled, the second tap still expects geo:0,0 and no exception from
        // the shadow.
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        assertEquals("geo:0,0?q=Bank", tap(activity, R.id.tv2).getData().toString());
    }

    /** Android throws for a null provider; Robolectric's own shadow returns null. */
    @Implements(LocationManager.class)
    public static class NullProviderThrows extends ShadowLocationManager {
        @Implementation
        @Override
        protected Location getLastKnownLocation(String provider) {
            // Only a null name throws; any other provider falls through to Robolectric's simulated
            // locations.
            if (provider == null) {
                throw new IllegalArgumentException("invalid null provider");
            }
            return super.getLastKnownLocation(provider);
        }
    }

    /** Starts the app with or without the permission, a maps app and a last known location. */
    private MainActivity start(boolean permission, boolean mapsApp, Location here) {
        Application app = RuntimeEnvironment.getApplication();
        // Only fine location is granted or denied, and this happens on the application before
        // launch so that MainActivity's check in onCreate sees it.
        if (permission) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The ACTION_VIEW, DEFAULT-category, geo-scheme filter lets an implicit geo intent aimed
        // at the maps package resolve to this activity.
        if (mapsApp) {
            ComponentName maps = new ComponentName(MAPS, MAPS + ".MapsActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("geo");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(maps);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(maps, filter);
        }
        if (here != null) {
            // Makes here the last known location reported for its GPS provider.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Consuming this entry leaves tap() reading only what the tap itself started.
        shadowOf(activity).getNextStartedActivity(); // the permission request, when one is made
        return activity;
    }

    /** Taps a view of the third row (bakery, bank, bar) and returns what that started. */
    private Intent tap(MainActivity activity, int viewId) {
        RecyclerView list = activity.findViewById(R.id.rvItems);
        // Position 2 must already be laid out, otherwise findViewHolderForAdapterPosition returns
        // null and the click throws.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
