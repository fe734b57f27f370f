package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse;

public class WLinkPaymentResponse {
}
