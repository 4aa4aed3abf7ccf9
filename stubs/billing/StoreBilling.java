/*
 * Stand-in for the app store's billing service, which can't be had here and is not rebuilt.
 * It holds only the member that BuyActivity calls and always answers that nothing was bought,
 * so the trial version stays locked.
 */
package billing;

public final class StoreBilling {

    private StoreBilling() {
    }

    /**
     * Asks the store to buy the full version; true only when the purchase went through.
     */
    public static boolean buyFullVersion() {
        return false;
    }
}
