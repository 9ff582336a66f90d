package com.application.xeropan.shop.model;

/**
 * A subscription product as the pro offer shows it.
 */
public class BillingVM {
    private String productId;
    private String price;
    private int discount;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }
}
