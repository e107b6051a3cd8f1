/*
 * Subscription record; its start and end times stay raw strings, unparsed.
 */
package com.cyrazo.medical.response;

public class SubscriptionResponse {
    public long id;
    public String status;
    public String started_at;
    public String ends_at;
}
