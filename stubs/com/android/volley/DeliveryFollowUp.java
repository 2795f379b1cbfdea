// Stand-in for the follow-up runnable run after a response is delivered.
package com.android.volley;

public interface DeliveryFollowUp extends Runnable {
}
