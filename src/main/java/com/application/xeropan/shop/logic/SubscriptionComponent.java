/*
 * Offers the store's subscription products by fetching them from the web server service, and
 * starts a purchase by passing a product's id to PlayStore. Both go through the injected
 * webServerService or the static PlayStore, and this class keeps no state of its own.
 */
package com.application.xeropan.shop.logic;

import com.application.xeropan.models.dto.ProductListDTO;
import com.application.xeropan.net.WebServerService;
import com.application.xeropan.shop.model.BillingVM;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import billing.PlayStore;
import retrofit.Callback;

/**
 * The store's subscription products and their purchase.
 */
@EBean
public class SubscriptionComponent {

    @Bean
    WebServerService webServerService;

    /**
     * Asynchronous: the product list or the failure arrives later through the callback.
     */
    public void getProducts(Callback<ProductListDTO> callback) {
        webServerService.getProductList(callback);
    }

    /**
     * Returns PlayStore's own result for the purchase of the product's id.
     */
    public boolean purchase(BillingVM product) {
        return PlayStore.purchase(product.getProductId());
    }
}
