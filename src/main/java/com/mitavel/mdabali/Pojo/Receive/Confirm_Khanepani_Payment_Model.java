/*
 * Has no fields or methods, so an instance carries no values.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class Confirm_Khanepani_Payment_Model {
}
