/*
 * Has no fields or methods, so an instance holds no state.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class CBS_Branches_Model {
}
