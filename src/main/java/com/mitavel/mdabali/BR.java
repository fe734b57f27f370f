package com.mitavel.mdabali;

/** Stand-in for the BR class the data-binding compiler would generate; the layouts declare no variables. */
public class BR {
    /**
     * 0 is the id data binding uses to mean every property of a binding.
     */
    public static final int _all = 0;
}
