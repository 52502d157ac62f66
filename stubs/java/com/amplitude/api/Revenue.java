// Stand-in for Amplitude's Revenue (the Amplitude SDK is not served): price, quantity and
// event properties of one revenue entry.
package com.amplitude.api;

import org.json.JSONObject;

public class Revenue {
    private Double price;
    private int quantity = 1;
    private JSONObject eventProperties;

    public Revenue setPrice(double price) {
        this.price = price;
        return this;
    }

    public Revenue setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public Revenue setEventProperties(JSONObject eventProperties) {
        this.eventProperties = eventProperties;
        return this;
    }

    /** A revenue needs a price. */
    boolean isValid() {
        return price != null;
    }

    public Double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public JSONObject getEventProperties() {
        return eventProperties;
    }
}
