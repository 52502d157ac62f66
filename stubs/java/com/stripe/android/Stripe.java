// Stand-in for the Stripe SDK's client (com.stripe.android.Stripe; the rest of stripe-android 8.1.0 is the real package):
// Stripe's API server can't be reached here, so a card source is made here from the card the user typed, as the server
// would make it. The card is checked with the SDK's own rules (number length and check digit, an expiry not passed, a
// CVC of the brand's length); a card that fails is refused with a CardException. The source's id ends in the card's
// last four digits, which the backend stand-in shows for the saved card (it has no Stripe account to look sources up in).
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;

public class Stripe {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        if (publishableKey == null || !publishableKey.startsWith("pk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: a publishable key (pk_...) is needed to create a source.");
        }
        this.publishableKey = publishableKey;
    }

    public Source createSourceSynchronous(SourceParams params) throws CardException {
        if (!Source.CARD.equals(params.getType())) {
            throw new IllegalArgumentException("Only card sources can be made here, not " + params.getType());
        }
        Map<String, Object> fields = params.getApiParameterMap();
        Card card = new Card((String) fields.get("number"), (Integer) fields.get("exp_month"),
                (Integer) fields.get("exp_year"), (String) fields.get("cvc"));
        if (!card.validateNumber()) throw declined("Your card number is incorrect.", "incorrect_number", "number");
        if (!card.validateExpiryDate()) throw declined("Your card's expiration date is invalid.", "invalid_expiry_year", "exp_year");
        if (!card.validateCVC()) throw declined("Your card's security code is invalid.", "invalid_cvc", "cvc");
        try {
            JSONObject data = new JSONObject()
                    .put("brand", card.getBrand())
                    .put("last4", card.getLast4())
                    .put("exp_month", card.getExpMonth())
                    .put("exp_year", card.getExpYear())
                    .put("funding", "unknown")
                    .put("three_d_secure", "optional");
            JSONObject owner = new JSONObject();
            Map<String, Object> given = params.getOwner();
            if (given != null && given.get("name") != null) owner.put("name", given.get("name"));
            String id = "src_" + random(20) + card.getLast4();
            return Source.fromJson(new JSONObject()
                    .put("id", id)
                    .put("object", "source")
                    .put("type", Source.CARD)
                    .put("status", Source.CHARGEABLE)
                    .put("usage", Source.REUSABLE)
                    .put("flow", Source.NONE)
                    .put("client_secret", id + "_secret_" + random(20))
                    .put("created", System.currentTimeMillis() / 1000)
                    .put("livemode", !publishableKey.startsWith("pk_test_"))
                    .put("owner", owner)
                    .put(Source.CARD, data));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static CardException declined(String message, String code, String param) {
        return new CardException(message, null, code, param, null, null, 402, null);
    }

    private static String random(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++) s.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return s.toString();
    }
}
