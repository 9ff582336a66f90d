// Stand-in for the app server's subscription products: the pro products of each store, with their
// price and the discount from the full price.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Subscriptions {
	/** Store, product id, price and full price in cents. */
	private static final Object[][] PRODUCTS = {{"playstore", "pro_yearly", 4799, 7999},
			{"playstore", "pro_monthly", 999, 999}};

	private Subscriptions() {
	}

	static void register() {
		AppServlet.openRoute("GET", "/subscriptions/product_list/?", (request, none, path) -> {
			List<Map<String, Object>> products = new ArrayList<>();
			for (Object[] product : PRODUCTS) {
				if (product[0].equals(request.getParameter("provider"))) {
					int price = (int) product[2];
					products.add(Map.of("product_id", product[1],
							"price", String.format(Locale.ROOT, "€%d.%02d", price / 100, price % 100),
							"discount", 100 - Math.round(price * 100f / (int) product[3])));
				}
			}
			return Map.of("products", products);
		});
	}
}
