/*
 * Declares a reply class with no fields, constructors or methods.
 */
package com.mitavel.mdabali.Activities.OffersAds.Model;

public class OffersAdsResponse {
}
