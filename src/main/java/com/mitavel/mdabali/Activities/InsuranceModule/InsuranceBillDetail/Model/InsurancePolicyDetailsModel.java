/*
 * Declares a model class with no fields, constructors or methods.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model;

public class InsurancePolicyDetailsModel {
}
