// Stand-in for the Play Billing Library's ProductDetails (not on Maven Central) under the R8 name and
// field names the purchase screen's Java holders read: the offers, each with its pricing phases.
// A subscription's offers are its subscription offers; a one-time product has one offer of one
// phase, its one-time price. ProductDetails is this same object under its real name.
package billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class ProductDetailsModel {
    public final ArrayList<Offer> offers;

    protected ProductDetailsModel(JSONObject json) throws JSONException {
        JSONArray subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
        JSONObject oneTimeOffer = json.optJSONObject("oneTimePurchaseOfferDetails");
        if (subscriptionOffers != null) {
            offers = new ArrayList<>();
            for (int i = 0; i < subscriptionOffers.length(); i++) {
                offers.add(new Offer(subscriptionOffers.getJSONObject(i).getJSONArray("pricingPhases")));
            }
        } else if (oneTimeOffer != null) {
            offers = new ArrayList<>();
            offers.add(new Offer(new JSONArray().put(oneTimeOffer)));
        } else {
            offers = null;
        }
    }

    public static final class Offer {
        public final PhaseList phases;

        Offer(JSONArray pricingPhases) throws JSONException {
            phases = new PhaseList(pricingPhases);
        }
    }

    public static final class PhaseList {
        public final ArrayList<Phase> items = new ArrayList<>();

        PhaseList(JSONArray pricingPhases) throws JSONException {
            for (int i = 0; i < pricingPhases.length(); i++) {
                items.add(new Phase(pricingPhases.getJSONObject(i)));
            }
        }
    }

    public static final class Phase {
        public final String formattedPrice;

        Phase(JSONObject json) {
            formattedPrice = json.optString("formattedPrice");
        }
    }
}
