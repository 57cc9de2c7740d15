/*
 * Part of the web-service stand-in (see WebService): the CCAvenue payment gateway, a billing
 * service that is not rebuilt. It gives an RSA public key for the app to encrypt the order with
 * and answers every payment as not paid, recording the order as failed.
 */
package standin;

import org.json.JSONObject;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

class Gateway {

    private static KeyPair keys;

    static synchronized String publicKey() throws Exception {
        if (keys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        }
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** The gateway's answer page for a posted order: always a failure. */
    static String answer(Store store, Map<String, String> form) throws Exception {
        String orderId = String.valueOf(form.get("order_id"));
        synchronized (store) {
            JSONObject order = Store.find(store.orders, "OrderNo", orderId);
            if (order != null) {
                order.put("GatewayStatus", "Failure");
            }
        }
        return "<html><head><title>Payment</title></head><body><table><tr><td>order_id</td><td>" + WebService.escape(orderId)
                + "</td></tr><tr><td>order_status</td><td>Failure</td></tr><tr><td>status_message</td><td>Payment could not be completed</td></tr></table></body></html>";
    }
}
