package privobex;

/** Stand-in for an ad request, with its builder a; ads are services that are not rebuilt here. */
public class bbo {

    public static class a {

        public bbo a() {
            return new bbo();
        }
    }
}
