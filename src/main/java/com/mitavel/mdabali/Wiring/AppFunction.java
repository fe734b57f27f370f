package com.mitavel.mdabali.Wiring;

import android.util.Base64;

import com.mitavel.mdabali.BuildConfig;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request codec shared by every API call: the JSON body is signed as an HS256 JWT, and the token
 * is then Base64-encoded n times before it is sent as the {@code request} form field.
 */
public class AppFunction {

    /**
     * JWT segments use the URL-safe alphabet with no padding and no line breaks.
     */
    private static final int URL_SAFE = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    public static String encodeToJWT(JSONObject jsonObject) {
        String signingInput = base64Url(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + base64Url(sign(signingInput));
    }

    /**
     * Returns the JSON payload of a token signed with the app's key, or null when the token is
     * malformed or its signature does not match.
     */
    public static String decodeToJWT(String jwt) {
        // split takes a regex, so the dot is escaped. A null token yields no parts and returns
        // null.
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] signature = Base64.decode(parts[2], URL_SAFE);
            // isEqual takes time independent of where the bytes first differ.
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) {
                return null;
            }
            return new String(Base64.decode(parts[1], URL_SAFE), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on bad input, and that counts as a
            // malformed token.
            return null;
        }
    }

    public static String base64EncodeNtimes(String value, int times) {
        for (int i = 0; i < times; i++) {
            // For example, "a" encoded twice gives "YQ==" and then "WVE9PQ==". Each round grows
            // the text by about a third, and a times of 0 or less returns the value unchanged.
            value = Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return value;
    }

    public static String base64DecodeNtimes(String value, int times) {
        for (int i = 0; i < times; i++) {
            // This reverses base64EncodeNtimes only when times equals the count used to encode.
            value = new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        return value;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.encodeToString(bytes, URL_SAFE);
    }

    private static byte[] sign(String signingInput) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(BuildConfig.myToken.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(signingInput.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
