// Stand-in for the cooperative's server, reached only on this machine: Fonepay and cashless QR payments, the WorldLink bill, merchant shops and the member's own ads.
package standin;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.json;

final class QrBillEndpoints {

    static final String FONEPAY = "https://cooperative.example/mobilebanking/fonepay/api/v1/";
    static final String WORLDLINK = "https://api.cooperative.example/mobilebanking/api/v2/";
    static final String SHOPS = "https://mobile-api.example/mobilebanking/index.php/v1/api/";
    static final String ADS = "https://mobile-api.example/mobilebanking/api/v2/";

    private QrBillEndpoints() {
    }

    static void register(StandInServer server) {
        // J45 QrScannerActivity, FonepayQRDialog
        server.post(FONEPAY + "verifyFonepayQR", QrBillEndpoints::verifyQr);
        server.post(FONEPAY + "ay123opdmFsaWRhdGVPZmZsaW5lUVI=", QrBillEndpoints::validateOfflineQr);
        server.post(FONEPAY + "ay123opY29uZmlybVFSQ29kZVBheW1lbnQ=", QrBillEndpoints::confirmQrPayment);
        // J46 QrScannerActivity.onPinEntered
        server.post("https://cooperative.example/mobilebanking/api/v2/cashlessPayment", QrBillEndpoints::cashlessPayment);
        // J47 WorldLinkActivity
        server.post(WORLDLINK + "getUserDetailsWorldlink", QrBillEndpoints::worldLinkUser);
        server.post(WORLDLINK + "confirmWorldlinkPayment", QrBillEndpoints::worldLinkPayment);
        // J66 SubscriptionActivity (older `data` form)
        server.post(SHOPS + "ay123opZ2V0TWVyY2hhdFNob3BUeXBlcw==", QrBillEndpoints::shopTypes);
        server.post(SHOPS + "ay123opc2hvcGxpc3Q=", QrBillEndpoints::shopList);
        // J67 OffersAdsActivity
        server.post(ADS + "fetchMyAdvertisements", QrBillEndpoints::myAds);
        server.post(ADS + "deleteAdvertisement", QrBillEndpoints::deleteAd);
    }

    /** ValidateQrResponse {status, message, data:{logId, gatewayId, qrMessage:{qrType, merchantName, merchantCode, totalCalculatedAmount}}}; keys req_mobile, qr_text. */
    static Object verifyQr(StandInServer.Request request, StandInData data) {
        if (data.user(request.get("req_mobile")) == null) {
            return json("status", "failed", "message", "User not found");
        }
        StandInData.FonepayQr qr = data.fonepayQrs.get(request.get("qr_text"));
        if (qr == null) {
            return json("status", "failed", "message", "Invalid QR code");
        }
        String logId = data.nextId("LOG");
        data.qrPayments.put(logId, new StandInData.QrPayment(qr));
        return json("status", "success", "message", "QR verified", "data", json("logId", logId, "gatewayId", "FONEPAY",
                "qrMessage", json("qrType", qr.type, "merchantName", qr.merchantName, "merchantCode", qr.merchantCode,
                        "totalCalculatedAmount", qr.amount == null ? "" : AccountEndpoints.money(qr.amount))));
    }

    /** ValidateQrResponse {status, message}; keys log_id, amount, remarks: sets the amount of an OFFLINE QR payment. */
    static Object validateOfflineQr(StandInServer.Request request, StandInData data) {
        StandInData.QrPayment payment = data.qrPayments.get(request.get("log_id"));
        if (payment == null || !"OFFLINE".equals(payment.qr.type)) {
            return json("status", "failed", "message", "No offline QR payment with this log id");
        }
        BigDecimal amount = amount(request.get("amount"));
        if (amount == null) {
            return json("status", "failed", "message", "Invalid amount");
        }
        payment.amount = amount;
        payment.remarks = request.get("remarks");
        return json("status", "success", "message", "QR validated");
    }

    /** FonepayPaymentResponse {status, message}; keys req_mobile, access_code, pin, log_id. */
    static Object confirmQrPayment(StandInServer.Request request, StandInData data) {
        StandInData.QrPayment payment = data.qrPayments.get(request.get("log_id"));
        if (payment == null || payment.amount == null) {
            return json("status", "failed", "message", "No QR payment ready with this log id");
        }
        String failure = pay(request, data, payment.amount, "Fonepay QR payment to " + payment.qr.merchantName, null, payment.qr.merchantCode,
                new StandInData.Party("QR", payment.qr.merchantCode, payment.qr.merchantName, ""));
        if (failure != null) {
            return json("status", "failed", "message", failure);
        }
        data.qrPayments.remove(request.get("log_id"));
        return json("status", "success", "message", "Rs. " + AccountEndpoints.money(payment.amount) + " paid to " + payment.qr.merchantName);
    }

    /** MobileBankingResponse {status, message}; keys req_mobile, access_code, pin, merchant_account_no, amount, description. */
    static Object cashlessPayment(StandInServer.Request request, StandInData data) {
        String merchant = data.cashlessMerchants.get(request.get("merchant_account_no"));
        if (merchant == null) {
            return json("status", "failed", "message", "Merchant not found");
        }
        BigDecimal amount = amount(request.get("amount"));
        if (amount == null) {
            return json("status", "failed", "message", "Invalid amount");
        }
        String failure = pay(request, data, amount, "Payment to " + merchant + ": " + request.get("description"), null, request.get("merchant_account_no"),
                new StandInData.Party("QR", request.get("merchant_account_no"), merchant, ""));
        return failure != null ? json("status", "failed", "message", failure)
                : json("status", "success", "message", "Rs. " + AccountEndpoints.money(amount) + " paid to " + merchant);
    }

    /**
     * WLinkResponse {status, message, gatewayId, data:{sessionId, username, fullName, subscribedPackageName, message, renewOption,
     * amount, dueAmountTillNow, availableRenewOptions, packageOptions}}; keys beneficiary, service, req_mobile.
     */
    static Object worldLinkUser(StandInServer.Request request, StandInData data) {
        StandInData.WorldLinkUser user = data.worldLinkUsers.get(request.get("beneficiary"));
        if (data.user(request.get("req_mobile")) == null || user == null || !"WLINK".equals(request.get("service"))) {
            return json("status", "failed", "message", "Customer not found");
        }
        user.sessionId = data.nextId("WLS");
        List<Object> packages = new ArrayList<>();
        for (StandInData.Package p : user.packages) {
            packages.add(json("packageId", p.id, "packageName", p.name, "packageRate", p.rate.doubleValue()));
        }
        return json("status", "success", "message", "Customer found", "gatewayId", "WLINK", "data", json(
                "sessionId", user.sessionId, "username", user.username, "fullName", user.fullName,
                "subscribedPackageName", user.packageName,
                "message", "Due till now: Rs. " + AccountEndpoints.money(user.dues),
                "renewOption", user.renew, "amount", user.amount.doubleValue(), "dueAmountTillNow", user.dues.doubleValue(),
                "availableRenewOptions", user.renew ? packages : new ArrayList<>(),
                "packageOptions", user.renew ? new ArrayList<>() : packages));
    }

    /**
     * WLinkPaymentResponse {status, message}; keys beneficiary, session_id, access_code, pin, amount, package_id (may be absent).
     * The amount must be the plain amount, or the chosen package's total (a renew package's rate plus the dues, or a package
     * option's rate), which also moves the subscriber to that package. Paying clears the dues.
     */
    static Object worldLinkPayment(StandInServer.Request request, StandInData data) {
        StandInData.WorldLinkUser user = data.worldLinkUsers.get(request.get("beneficiary"));
        if (user == null || user.sessionId == null || !user.sessionId.equals(request.get("session_id"))) {
            return json("status", "failed", "message", "Session expired, look the customer up again");
        }
        StandInData.Package chosen = null;
        for (StandInData.Package p : user.packages) {
            if (String.valueOf(p.id).equals(request.get("package_id"))) {
                chosen = p;
            }
        }
        if (chosen == null && !request.get("package_id").isEmpty()) {
            return json("status", "failed", "message", "Package not found");
        }
        BigDecimal packageTotal = chosen == null ? null : user.renew ? chosen.rate.add(user.dues) : chosen.rate;
        BigDecimal amount = amount(request.get("amount"));
        boolean renewing = amount != null && packageTotal != null && amount.compareTo(packageTotal) == 0;
        if (amount == null || !renewing && amount.compareTo(user.amount) != 0) {
            return json("status", "failed", "message", "Amount must be Rs. " + AccountEndpoints.money(packageTotal == null ? user.amount : packageTotal));
        }
        String failure = pay(request, data, amount, "Worldlink internet payment", "WORLDLINK", user.username, null);
        if (failure != null) {
            return json("status", "failed", "message", failure);
        }
        user.dues = BigDecimal.ZERO;
        if (renewing) {
            user.packageName = chosen.name;
        }
        user.sessionId = null;
        return json("status", "success", "message", "Rs. " + AccountEndpoints.money(amount) + " paid for " + user.username);
    }

    /** Shoptypelist {status, message, data:[{ID, NAME}]}; keys COOPID, IMEI, MOBILENO, LANG. */
    static Object shopTypes(StandInServer.Request request, StandInData data) {
        if (data.user(request.get("MOBILENO")) == null) {
            return json("status", "failed", "message", "User not found");
        }
        List<Object> items = new ArrayList<>();
        for (Map.Entry<String, String> type : data.shopTypes.entrySet()) {
            items.add(json("ID", type.getKey(), "NAME", type.getValue()));
        }
        return json("status", "success", "message", "Choose a shop type", "data", items);
    }

    /** Shoplist {status, message, data:[{shop_id, shop_type_id, shop_name, shop_account_num}]}; keys as shopTypes plus SHOP_TYPE. */
    static Object shopList(StandInServer.Request request, StandInData data) {
        if (data.user(request.get("MOBILENO")) == null) {
            return json("status", "failed", "message", "User not found");
        }
        List<Object> items = new ArrayList<>();
        for (StandInData.Shop shop : data.shops) {
            if (shop.typeId.equals(request.get("SHOP_TYPE"))) {
                items.add(json("shop_id", shop.id, "shop_type_id", shop.typeId, "shop_name", shop.name, "shop_account_num", shop.accountNo));
            }
        }
        return json("status", "success", "message", items.isEmpty() ? "No shops found" : "Shops fetched", "data", items);
    }

    /** OffersDetailsResponse {status, message, data:[{advertisementId, status, imageBase64, webAddress}]}: the member's ads; key req_mobile. */
    static Object myAds(StandInServer.Request request, StandInData data) {
        if (data.user(request.get("req_mobile")) == null) {
            return json("status", "failed", "message", "User not found");
        }
        List<Object> items = new ArrayList<>();
        for (StandInData.Ad ad : data.ads) {
            if (ad.owner.equals(request.get("req_mobile"))) {
                items.add(json("advertisementId", ad.id, "status", ad.status, "webAddress", ad.webAddress,
                        "imageBase64", Base64.getEncoder().encodeToString(ImageEndpoints.png(data.pictures.get(ad.picture)))));
            }
        }
        return json("status", "success", "message", items.isEmpty() ? "No ads" : "Ads fetched", "data", items);
    }

    /** MessageAndStatus {status, message}; keys req_mobile, advertisement_id. The ad stays listed with status 2 (deleted). */
    static Object deleteAd(StandInServer.Request request, StandInData data) {
        for (StandInData.Ad ad : data.ads) {
            if (ad.owner.equals(request.get("req_mobile")) && String.valueOf(ad.id).equals(request.get("advertisement_id"))) {
                if (ad.status == 2) {
                    return json("status", "failed", "message", "The ad is already deleted");
                }
                ad.status = 2;
                return json("status", "success", "message", "Ad deleted");
            }
        }
        return json("status", "failed", "message", "Ad not found");
    }

    /** A positive amount, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Debits the member's account picked by access_code after checking the PIN and balance, and records the entry with
     * its other side (null for none); returns why it failed, or null.
     */
    static String pay(StandInServer.Request request, StandInData data, BigDecimal amount, String description, String service, String target,
                      StandInData.Party party) {
        StandInData.User user = data.user(request.get("req_mobile"));
        if (user == null) {
            return "User not found";
        }
        if (!user.pin.equals(request.get("pin"))) {
            return "Invalid PIN";
        }
        StandInData.Account account = user.accountByCode(request.get("access_code"));
        if (account == null) {
            return "No account with access code '" + request.get("access_code") + "'";
        }
        if (account.balance.compareTo(amount) < 0) {
            return "Insufficient balance";
        }
        account.balance = account.balance.subtract(amount);
        data.record(account, new StandInData.Transaction(data.nextId("Q"), LocalDate.now(), description, amount.negate().toPlainString(), service, target, "Success"), party);
        return null;
    }
}
