package com.mitavel.mdabali.Activities.wepay.statusCheck;

/**
 * Declares no fields; any values in a reply parsed into it are dropped.
 */
public class WePayStatusResponse {
}
