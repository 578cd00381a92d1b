/*
 * Stand-in app store (in-app billing): nothing is ever paid. A purchase is refused as unpaid
 * unless a test's own call to setPaid says the store took the money for that product.
 */
package standin;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class StandInStore {

    private static final Set<String> paid = new HashSet<>();

    private StandInStore() {
    }

    public static synchronized void setPaid(String productId, boolean isPaid) {
        if (isPaid) {
            paid.add(productId);
        } else {
            paid.remove(productId);
        }
    }

    /**
     * The purchase token the store gives for a paid product, or null when nothing was paid.
     */
    public static synchronized String purchase(String productId) {
        return paid.contains(productId) ? "standin-purchase-" + UUID.randomUUID() : null;
    }
}
