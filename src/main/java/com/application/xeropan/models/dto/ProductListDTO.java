/*
 * Read-only holder of a list of BillingVM products, null until filled.
 */
package com.application.xeropan.models.dto;

import com.application.xeropan.shop.model.BillingVM;

import java.util.List;

public class ProductListDTO {
    private List<BillingVM> products;

    public List<BillingVM> getProducts() {
        return products;
    }
}
