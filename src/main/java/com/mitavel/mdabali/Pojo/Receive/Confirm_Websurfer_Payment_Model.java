/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class Confirm_Websurfer_Payment_Model {
}
