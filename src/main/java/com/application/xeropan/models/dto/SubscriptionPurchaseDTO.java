/*
 * Declares SubscriptionPurchaseDTO, a class with no fields or methods.
 */
package com.application.xeropan.models.dto;

public class SubscriptionPurchaseDTO {
}
