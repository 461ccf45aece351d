package adstate;

/**
 * Set once the user has tapped the button of a full-screen ad.
 */
public class AdClickFlag {
    /**
     * Static and never stored, so it starts false in each new process.
     */
    public static boolean clicked;
}
