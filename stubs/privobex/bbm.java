package privobex;

/** Stand-in for the ad listener; c() is called when an ad is closed. */
public class bbm {

    public void c() {
    }
}
