package privobex;

/**
 * One row of the places list: three places (icon and title each), or an ad row marked by an icon
 * of 0 and the title "AdView" or "FAdView".
 */
public class PlaceItem {

    int iconRes1;
    String title1;
    int iconRes2;
    String title2;
    int iconRes3;
    String title3;

    public PlaceItem(int iconRes1, String title1) {
        this.iconRes1 = iconRes1;
        this.title1 = title1;
    }

    public PlaceItem(int iconRes1, String title1, int iconRes2, String title2, int iconRes3, String title3) {
        this(iconRes1, title1);
        this.iconRes2 = iconRes2;
        this.title2 = title2;
        this.iconRes3 = iconRes3;
        this.title3 = title3;
    }
}
