package privobex;

/** Stand-in for the banner ad's size; ads are services that are not rebuilt here. */
public class bbp {

    public static final bbp e = new bbp();
}
