// Stand-in for the cooperative's server, reached only on this machine: decodes the app's `request` field (Base64 x3 of an HS256 JWT).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The server side of the app's AppFunction: 3x standard Base64, then header.payload.signature. */
public final class RequestCodec {

    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private RequestCodec() {
    }

    /** Returns the JSON payload, or null when the value does not decode, verify or parse as an object. */
    public static JsonObject decode(String value, String secret) {
        if (value == null) {
            return null;
        }
        try {
            String jwt = value;
            for (int i = 0; i < 3; i++) {
                jwt = new String(Base64.getDecoder().decode(jwt), StandardCharsets.UTF_8);
            }
            String[] parts = jwt.split("\\.", -1);
            if (parts.length != 3) {
                return null;
            }
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1], secret))) {
                return null;
            }
            JsonElement header = JsonParser.parseString(text(parts[0]));
            if (!header.isJsonObject() || !header.getAsJsonObject().has("alg")
                    || !"HS256".equals(header.getAsJsonObject().get("alg").getAsString())) {
                return null;
            }
            JsonElement payload = JsonParser.parseString(text(parts[1]));
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (IllegalArgumentException | JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * The older `data` form: BuildConfig.fCombination, Base64 of a map's text ("{K=V, K=V}"), then
     * "||})%". Returns the map as a JSON object of strings, or null when the value is not of that form.
     */
    public static JsonObject decodeData(String value) {
        String head = com.mitavel.mdabali.BuildConfig.fCombination;
        if (value == null || !value.startsWith(head) || !value.endsWith("||})%")) {
            return null;
        }
        try {
            String map = new String(Base64.getMimeDecoder().decode(value.substring(head.length(), value.length() - 5)), StandardCharsets.UTF_8).trim();
            if (!map.startsWith("{") || !map.endsWith("}")) {
                return null;
            }
            JsonObject body = new JsonObject();
            for (String pair : map.substring(1, map.length() - 1).split(", ")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            return body;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Encodes a JSON body the way the app does (for calling the stand-in without the app). */
    public static String encode(String json, String secret) {
        Base64.Encoder url = Base64.getUrlEncoder().withoutPadding();
        String input = url.encodeToString(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + url.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        String value = input + "." + url.encodeToString(sign(input, secret));
        for (int i = 0; i < 3; i++) {
            value = Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
        }
        return value;
    }

    private static String text(String base64Url) {
        return new String(Base64.getUrlDecoder().decode(base64Url), StandardCharsets.UTF_8);
    }

    private static byte[] sign(String input, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(input.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
