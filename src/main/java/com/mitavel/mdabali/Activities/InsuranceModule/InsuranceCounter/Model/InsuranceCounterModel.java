/*
 * Declares a model class that holds no fields and defines no methods.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model;

public class InsuranceCounterModel {
}
