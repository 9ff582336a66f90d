/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.application.xeropan.models.responses;

public class RedeemCouponRestResponse {
}
