/*
 * Shows a scrolling list of place categories, three to a row, with ad rows placed between them,
 * and opens a map search for whichever category the user taps. setupViews runs once from
 * onCreateView: it prepares a full-screen ad, fills the places list through initPlaces, and gives
 * the list to PlaceAdapter. A tap stores the category title in placeQuery and then shows the
 * full-screen ad if one is ready, or else calls openInMaps at once. When the ad is closed, its
 * listener calls openInMaps, which reads placeQuery, so the title must be stored before show() is
 * called.
 */
package privobex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nas.gps.traffic.driving.route.finder.map.direction.free.view.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of place categories, three per row, with ad rows mixed in. Tapping a place opens Google
 * Maps searching for that place's title near the last known location, after an interstitial ad
 * when interstitialAd.isLoaded() is true.
 */
public class NearByPlacesFragment extends Fragment {

    // Interstitial (full-screen) ad shown before the map is opened
    private InterstitialAd interstitialAd;
    /**
     * Set from getActivity() in setupViews and used as the Context for the ads, Glide, inflation
     * and location lookups, so it is only valid once setupViews has run.
     */
    private Activity activity;
    /**
     * Each entry is either one row of three categories or an ad marker; the adapter's position is
     * an index into this list.
     */
    List<PlaceItem> places;
    /**
     * The title of the last tapped category, shared between the click listeners and openInMaps; it
     * keeps its value across the ad display so the closed-ad callback can still read it.
     */
    String placeQuery = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container (false), because the fragment
        // manager attaches the returned root itself.
        View root = inflater.inflate(R.layout.fragment_near_by_places, container, false);
        setupViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupViews(View root) {
        // Stored first because every later step in this method and in the adapter needs a Context;
        // getActivity() is non-null here while the fragment is attached during onCreateView.
        NearByPlacesFragment.this.activity = getActivity();

        // Built once per view creation; the same instance is shown for every tap and reloaded
        // after each close.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
        AdRequest requestFullAdFullScreen = new AdRequest.Builder().build();
        interstitialAd.loadAd(requestFullAdFullScreen);

        // When the ad is closed, load the next one and open the map
        interstitialAd.setAdListener(new AdListener() {
            // Runs after the user dismisses the full-screen ad that a tap triggered with show().
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A new request is loaded before opening the map so the next tap can find
                // isLoaded() true; without it, later taps would skip the ad and go straight to
                // openInMaps.
                AdRequest requestFullAdFullScreen = new AdRequest.Builder().build();
                interstitialAd.loadAd(requestFullAdFullScreen);

                // Completes the tap: placeQuery still holds the title set by the listener that
                // called show().
                openInMaps();
            }
        });

        // Must finish before setAdapter below, because the adapter reads places in getItemCount
        // and getItemViewType as soon as it is attached.
        initPlaces();

        RecyclerView recyclerView = root.findViewById(R.id.rvItems);
        // A vertical linear manager is used; the three-across layout comes from each row's own
        // layout, not from a grid manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(NearByPlacesFragment.this.activity));
        recyclerView.setAdapter(new PlaceAdapter());
    }

    /**
     * Builds the fixed list in display order: rows of three drawable and title pairs, with an ad
     * marker inserted after every few rows. If any getString call throws (for example, when the
     * fragment is detached), the exception is swallowed and the list keeps only the rows added so
     * far.
     */
    private void initPlaces() {
        try {
            // A new list replaces any earlier one, so calling this again does not duplicate rows.
            NearByPlacesFragment.this.places = new ArrayList<>();

            // The arguments go in column order: icon and title for the left, middle and right
            // cells, which onBindViewHolder reads as iconRes1/title1, iconRes2/title2 and
            // iconRes3/title3.
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.accountant, getString(R.string.txt_accounting), R.drawable.airport, getString(R.string.txt_airport), R.drawable.amusementpark, getString(R.string.txt_amusement_park)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.aquarium, getString(R.string.txt_aquarium), R.drawable.artgallery, getString(R.string.txt_art_gallery), R.drawable.atm, getString(R.string.txt_atm)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.bakery, getString(R.string.txt_bakery), R.drawable.bank, getString(R.string.txt_bank), R.drawable.bar, getString(R.string.txt_bar)));

            // A marker entry, not a place: getItemViewType recognizes iconRes1 equal to 0 with
            // title1 "AdView" and turns this position into an ad view. Here it lands at index 3,
            // after three place rows.
            NearByPlacesFragment.this.places.add(new PlaceItem(0, "AdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.beauty_salon, getString(R.string.txt_beauty_salon), R.drawable.bicycle, getString(R.string.txt_bicycle_store), R.drawable.bookstore, getString(R.string.txt_book_store)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.bowlingalley, getString(R.string.txt_bowling_alley), R.drawable.bus_station, getString(R.string.txt_bus_stop), R.drawable.cafe, getString(R.string.txt_cafe)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.car_dealer, getString(R.string.txt_car_dealer), R.drawable.car_rental, getString(R.string.txt_car_rental), R.drawable.car_repair, getString(R.string.txt_car_repair)));
            // The second marker kind; a title1 of "FAdView" with iconRes1 0 gives view type 1. At
            // index 7, this is the first one in the list.
            NearByPlacesFragment.this.places.add(new PlaceItem(0, "FAdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.car_wash, getString(R.string.txt_car_wash), R.drawable.casino, getString(R.string.txt_casino), R.drawable.cemetery, getString(R.string.txt_cemetery)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.church, getString(R.string.txt_church), R.drawable.city_hall, getString(R.string.txt_city_hall), R.drawable.clothing_store, getString(R.string.txt_clothing_store)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.convenience_store, getString(R.string.txt_convenience_store), R.drawable.courthouse, getString(R.string.txt_court), R.drawable.dentist, getString(R.string.txt_dentist)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "AdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.department_store, getString(R.string.txt_department_store), R.drawable.doctor, getString(R.string.txt_doctor), R.drawable.electrician, getString(R.string.txt_electrician)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.electronics_store, getString(R.string.txt_electronics_store), R.drawable.embassy, getString(R.string.txt_embassy), R.drawable.establishment, getString(R.string.txt_establishment)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.finance, getString(R.string.txt_finance), R.drawable.fire_station, getString(R.string.txt_fire_station), R.drawable.florist, getString(R.string.txt_florist)));
            NearByPlacesFragment.this.places.add(new PlaceItem(0, "FAdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.food, getString(R.string.txt_food), R.drawable.funeral_home, getString(R.string.txt_funeral_home), R.drawable.furniture_store, getString(R.string.txt_furniture_store)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.gas_station, getString(R.string.txt_gas_station), R.drawable.general_contractor, getString(R.string.txt_general_contractor), R.drawable.gym, getString(R.string.txt_gym)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.hair_care, getString(R.string.txt_hair_care), R.drawable.hardware_store, getString(R.string.txt_hardware_store), R.drawable.health, getString(R.string.txt_health)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "AdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.hindu_temple, getString(R.string.txt_temple), R.drawable.home_goods_store, getString(R.string.txt_home_goods_store), R.drawable.hospital, getString(R.string.txt_hospital)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.insurance_agency, getString(R.string.txt_insurance_agency), R.drawable.jewelry_store, getString(R.string.txt_jewelry_store), R.drawable.laundry, getString(R.string.txt_laundry)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.lawyer, getString(R.string.txt_lawyer), R.drawable.library, getString(R.string.txt_library), R.drawable.liquor_store, getString(R.string.txt_liquor_store)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "FAdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.local_government_office, getString(R.string.txt_local_government_office), R.drawable.locksmith, getString(R.string.txt_locksmith), R.drawable.lodging, getString(R.string.txt_lodging)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.meal_delivery, getString(R.string.txt_meal_delivery), R.drawable.meal_takeaway, getString(R.string.txt_meal_takeaway), R.drawable.mosque, getString(R.string.txt_mosque)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.movie_rental, getString(R.string.txt_movie_rental), R.drawable.movie_theater, getString(R.string.txt_movie_theater), R.drawable.moving_company, getString(R.string.txt_moving_company)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "AdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.museum, getString(R.string.txt_museum), R.drawable.night_club, getString(R.string.txt_night_club), R.drawable.painter, getString(R.string.txt_painter)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.park, getString(R.string.txt_park), R.drawable.parking, getString(R.string.txt_parking), R.drawable.pet_store, getString(R.string.txt_pet_store)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.pharmacy, getString(R.string.txt_pharmacy), R.drawable.physiotherapist, getString(R.string.txt_physiotherapist), R.drawable.place_of_worship, getString(R.string.txt_place_worship)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "FAdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.plumber, getString(R.string.txt_plumber), R.drawable.police, getString(R.string.txt_police), R.drawable.post_office, getString(R.string.txt_post_office)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.real_estate_agency, getString(R.string.txt_real_estate_agency), R.drawable.restaurant, getString(R.string.txt_restaurant), R.drawable.roofing_contractor, getString(R.string.txt_roofing_contractor)));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.rv_park, getString(R.string.txt_rv_park), R.drawable.school, getString(R.string.txt_school), R.drawable.shoe_store, getString(R.string.txt_shoe_store)));
            NearByPlacesFragment.this.places.add(new PlaceItem(0, "AdView"));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.shopping_mall, getString(R.string.txt_shopping_mall), R.drawable.spa, getString(R.string.txt_spa), R.drawable.stadium, getString(R.string.txt_stadium)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.storage, getString(R.string.txt_storage), R.drawable.store, getString(R.string.txt_store), R.drawable.subway_station, getString(R.string.txt_subway_station)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.supermarket, getString(R.string.txt_super_market), R.drawable.synagogue, getString(R.string.txt_synagogue), R.drawable.taxi_stand, getString(R.string.txt_taxi_stand)));

            NearByPlacesFragment.this.places.add(new PlaceItem(0, "FAdView"));

            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.train_station, getString(R.string.txt_train_station), R.drawable.bus_station, getString(R.string.txt_transit_station), R.drawable.travel_agency, getString(R.string.txt_travel_agency)));
            NearByPlacesFragment.this.places.add(new PlaceItem(R.drawable.university, getString(R.string.txt_university), R.drawable.veterinary_care, getString(R.string.txt_veterinary_care), R.drawable.zoo, getString(R.string.txt_zoo)));

        } catch (Exception ex) {
        }
    }

    /**
     * Turns each entry of places into one list row and chooses the view kind from the entry
     * itself, so the order of ads and places is fixed entirely by initPlaces.
     */
    public class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // 0: rectangle ad from com.facebook.ads, 1: banner AdView, 2: row of three places
        @Override
        public int getItemViewType(int position) {
            // Every position maps directly to one list entry, with no offset for the ad rows,
            // because the ad rows are entries themselves.
            PlaceItem item = places.get(position);
            // Both checks must hold; a real place whose left title happens to be "AdView" still
            // counts as a place because its icon resource is non-zero. Tracing the list: position
            // 3 gives 0, position 7 gives 1, and position 0 gives 2.
            if (item.iconRes1 == 0 && item.title1.equals("AdView")) {
                return 0;
            } else if (item.iconRes1 == 0 && item.title1.equals("FAdView")) {
                return 1;
            }
            return 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each branch below assigns this, so a null is never returned for the three types that
            // getItemViewType produces.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 0) {
                // The ad is created and loaded once per holder, not per bind, so a recycled holder
                // keeps its already-loaded ad when it scrolls back into view.
                com.facebook.ads.AdView rectangleAd = new com.facebook.ads.AdView(activity, activity.getString(R.string.facebook_rectangle), com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
                rectangleAd.loadAd();
                holder = new AdHolder(rectangleAd);
            } else if (viewType == 1) {
                // A full-width horizontal wrapper whose gravity centers the fixed-size medium
                // rectangle inside the row.
                LinearLayout layoutAdView = new LinearLayout(activity);
                layoutAdView.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutAdViewLparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutAdViewLparams.gravity = Gravity.CENTER;
                layoutAdView.setLayoutParams(layoutAdViewLparams);
                layoutAdView.setGravity(Gravity.CENTER);

                // This Google banner is likewise requested once, when the holder is created;
                // onBindViewHolder does not touch ad holders.
                AdView bannerAd = new AdView(activity);
                bannerAd.setAdUnitId(activity.getString(R.string.rectangle_ad_unit_id));
                bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);

                AdRequest request = new AdRequest.Builder().build();
                bannerAd.loadAd(request);

                layoutAdView.addView(bannerAd);

                // Both ad kinds share AdHolder because nothing is bound to them after creation.
                holder = new AdHolder(layoutAdView);
            } else {
                // The row is inflated with the RecyclerView as parent but not attached (false), so
                // its layout params are resolved while the RecyclerView adds it itself.
                holder = new PlaceHolder(LayoutInflater.from(activity).inflate(R.layout.grid_single_row, parent, false));
            }
            return holder;
        }

        /**
         * Only place rows need data at bind time; ad rows are complete from onCreateViewHolder, so
         * other types are left as they are.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The holder's own type is checked instead of recomputing it, which keeps the cast to
            // PlaceHolder below in step with the holder that onCreateViewHolder built.
            if (holder.getItemViewType() == 2) {
                PlaceItem item = places.get(position);

                PlaceHolder placeHolder = (PlaceHolder) holder;
                placeHolder.label1.setText(item.title1);

                // Glide loads the drawable resource id into the image view; each call replaces
                // whatever image a recycled holder showed before.
                Glide.with(activity).load(item.iconRes1).into(placeHolder.icon1);

                placeHolder.label2.setText(item.title2);

                Glide.with(activity)
                        .load(item.iconRes2)
                        .into(placeHolder.icon2);


                placeHolder.label3.setText(item.title3);

                Glide.with(activity)
                        .load(item.iconRes3)
                        .into(placeHolder.icon3);
            }
        }

        @Override
        public int getItemCount() {
            // This includes the ad marker entries, so the count is the number of visible rows, not
            // the number of places.
            return places.size();
        }

        /**
         * A bare holder for the two ad views; it carries no fields because nothing is bound to it.
         */
        class AdHolder extends RecyclerView.ViewHolder {
            AdHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holds the three icon and label pairs of one row; the number in each name is the column,
         * and it matches the number in the PlaceItem field that the column reads.
         */
        class PlaceHolder extends RecyclerView.ViewHolder {
            private ImageView icon1;
            private TextView label1;

            private ImageView icon2;
            private TextView label2;

            private ImageView icon3;
            private TextView label3;

            /**
             * The views are looked up once here, and every listener is set once per holder. The
             * listeners read the row at tap time through getAdapterPosition, so a recycled holder
             * still searches for the row it currently shows.
             */
            PlaceHolder(View itemView) {
                super(itemView);

                icon1 = itemView.findViewById(R.id.iv1);
                label1 = itemView.findViewById(R.id.tv1);

                icon2 = itemView.findViewById(R.id.iv2);
                label2 = itemView.findViewById(R.id.tv2);

                icon3 = itemView.findViewById(R.id.iv3);
                label3 = itemView.findViewById(R.id.tv3);

                // The left icon and the left label (further below) do the same thing: they store
                // title1 and then show the ad or open the map.
                icon1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getAdapterPosition can be -1 when the row is being removed or
                            // rebound; get then throws, the catch swallows it, and the tap does
                            // nothing.
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title1;

                            // When an ad is ready, the map opens later from onAdClosed instead of
                            // here, so the map is never opened twice for one tap.
                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                // The fallback for when no ad has loaded yet or loading failed, so
                                // a tap still leads to the map right away.
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

                // The right column; it stores title3 and follows the same ad-or-map choice as the
                // left column.
                icon3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title3;

                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

                // The middle column; it stores title2 with the same flow.
                icon2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title2;

                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

                // Having the label respond as well as the icon makes the whole cell tappable; it
                // uses the same column title as icon1.
                label1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title1;

                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

                label3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title3;

                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });

                label2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PlaceItem item = places.get(getAdapterPosition());
                            placeQuery = item.title2;

                            if (null != interstitialAd && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            } else {
                                openInMaps();
                            }

                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a geo: URI from placeQuery, centered on the last known location when there is one,
     * and hands it only to the Google Maps app. Every early return and every swallowed exception
     * leaves the screen as it is, with no message to the user.
     */
    private void openInMaps() {
        try {
            Intent geoIntent;
            Uri uri;

            // getSystemService may return null; the else branch still opens a search without
            // coordinates.
            LocationManager locationMgr = (LocationManager) NearByPlacesFragment.this.activity.getSystemService(Context.LOCATION_SERVICE);
            if (null != locationMgr) {
                // Passing true limits the choice to enabled providers, so with location turned off
                // this returns null and the search falls back to 0,0.
                String provider = locationMgr.getBestProvider(new Criteria(), true);

                // Nothing is opened when neither location permission is granted
                if (ContextCompat.checkSelfPermission(NearByPlacesFragment.this.activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(NearByPlacesFragment.this.activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // The permission check above must stay before this call; without either permission
                // it throws SecurityException, caught below, and no map opens. A null provider is
                // not looked up: it gives no location.
                Location location = null == provider ? null : locationMgr.getLastKnownLocation(provider);

                // With the latitude 12.5, the longitude 77.6 and the title Bank, the URI becomes
                // geo:12.5,77.6?q=Bank.
                if (null != location) {
                    uri = Uri.parse("geo:" + location.getLatitude() + "," + location.getLongitude() + "?q=" + placeQuery);
                } else {
                    // With no fix available, the same query is sent with 0,0 coordinates, for
                    // example geo:0,0?q=Bank.
                    uri = Uri.parse("geo:0,0?q=" + placeQuery);
                }
                geoIntent = new Intent(Intent.ACTION_VIEW, uri);
            } else {
                // This is the same fallback URI for when no LocationManager is available; no
                // permission check is needed here because no location is read.
                uri = Uri.parse("geo:0,0?q=" + placeQuery);
                geoIntent = new Intent(Intent.ACTION_VIEW, uri);
            }
            // Restricting the intent to this package means that no other map app can handle it.
            geoIntent.setPackage("com.google.android.apps.maps");
            // With the package fixed above, this is null when that app is not installed, and the
            // method then returns quietly instead of letting startActivity throw.
            if (null == geoIntent.resolveActivity(NearByPlacesFragment.this.activity.getPackageManager())) {
                return;
            }

            // The fragment's startActivity is used, which needs the fragment to still be attached;
            // a failure is absorbed by the catch below.
            startActivity(geoIntent);
        } catch (Exception ex) {
        }
    }
}
