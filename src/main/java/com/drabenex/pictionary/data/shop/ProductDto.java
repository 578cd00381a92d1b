/*
 * Common type for shop products. The implementations here each return a fixed tag: "CURRENCY",
 * "NO_ADS" or "UPGRADE_TOOL".
 */
package com.drabenex.pictionary.data.shop;

public interface ProductDto {
    String getType();
}
