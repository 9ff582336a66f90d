// Stand-in for the app store's billing (no store can be reached here): a purchase answers unpaid,
// unless a test's own call has let that product's next purchase pass.
package billing;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PlayStore {
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private PlayStore() {
    }

    /** For tests only: the next purchase of the product passes. */
    public static void setPaid(String productId) {
        PAID.add(productId);
    }

    /** Whether the purchase of the product was paid. */
    public static boolean purchase(String productId) {
        return PAID.remove(productId);
    }
}
