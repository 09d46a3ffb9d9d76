package com.android.billingclient.api;

/**
 * Test code only: the account behind the Play Billing stand-in (stubs/com/android/billingclient/api).
 * The app itself can never make it paid; a test sets it here and resets it afterwards.
 */
public final class PlayAccount {
    private PlayAccount() {
    }

    /** Purchase flows complete (the user pays). */
    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
    }

    /** The account already owns the product. */
    public static void own(String productId) {
        BillingClient.owned.add(productId);
    }

    public static void reset() {
        BillingClient.paid = false;
        BillingClient.owned.clear();
    }
}
