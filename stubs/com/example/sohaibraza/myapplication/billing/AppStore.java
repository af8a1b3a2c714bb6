// Stands in for the app store's billing service, which can't be had here. It answers unpaid; only
// a test's own call may make it answer paid.
package com.example.sohaibraza.myapplication.billing;

import android.app.Activity;

public final class AppStore {

    private static boolean paidForTests = false;

    private AppStore() {
    }

    /** Whether the purchase of the product was paid. */
    public static boolean purchase(Activity activity, String productId) {
        return paidForTests;
    }

    /** For tests only: makes purchase answer paid (or unpaid again). */
    public static void answerPaidForTests(boolean paid) {
        paidForTests = paid;
    }
}
