/*
 * Stand-in sign-in account: the one account that the Facebook SDK and Google Sign-In stand-ins
 * sign in, and that the game-server stand-in can know. Its values are fixed here only.
 */
package standin;

public final class StandInAccount {

    public static final String NAME = "Stand-in Player";
    public static final String FIRST_NAME = "Stand-in";
    public static final String LAST_NAME = "Player";
    public static final String EMAIL = "player@standin.local";

    public static final String FACEBOOK_ID = "100000000000001";
    public static final String FACEBOOK_TOKEN = "standin-facebook-token";

    public static final String GOOGLE_ID = "200000000000001";
    public static final String GOOGLE_ID_TOKEN = "standin-google-id-token";

    private StandInAccount() {
    }
}
