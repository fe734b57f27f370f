package com.mitavel.mdabali.Fragment.AccessCode;

/**
 * Holds the callback through which a screen is told which access code the user picked; the
 * access-code list that calls it is not built yet.
 */
public class AccessCodeFragmentAdapter {

    /**
     * A screen implements this to receive the chosen access code as a string.
     */
    public interface AccessCode {
        void AccessCode(String access_code);
    }
}
