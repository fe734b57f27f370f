// Stand-in for the cooperative's server, reached only on this machine: login, OTP, registration, re-registration, PIN check and PIN reset.
package standin;

import java.util.Locale;

import static standin.StandInServer.json;

final class AccessEndpoints {

    static final String LOGIN = "/mobilebanking/api/v2/android_login";
    static final String VERIFY_OTP = "/mobilebanking/api/v2/verifyOTP";
    static final String REGISTER = "/mobilebanking/api/v2/registerUser";
    static final String RE_REGISTER = "/mobilebanking/api/v2/re_registerUser";
    static final String VALIDATE_PIN = "/mobilebanking/api/v2/validateAccountPin";
    static final String RESET_PIN = "/mobilebanking/v2/api/ay123opb25saW5lUGluUmVzZXRSZXF1ZXN0";

    private static final String OTP_SENT = "OTP has been sent to your mobile number";

    private AccessEndpoints() {
    }

    static void register(StandInServer server) {
        // J03 LoginActivity (cooperative 866) and the login presenter (BuildConfig.BASEURL3 + "android_login")
        server.post("https://coop-banking.example" + LOGIN, AccessEndpoints::login);
        server.post("https://coop.example" + LOGIN, AccessEndpoints::login);
        server.post("https://coop-banking.example" + VERIFY_OTP, AccessEndpoints::loginOtp);
        // J09 register presenter (RestClient.reRegisterV2)
        server.post("https://coop.example" + REGISTER, AccessEndpoints::registerUser);
        // J11 ReRegisterActivity
        server.post("https://api.coop.example" + RE_REGISTER, AccessEndpoints::reRegister);
        server.post("https://api.coop.example" + VERIFY_OTP, AccessEndpoints::reRegisterOtp);
        // J13/J14 StartActivity, J56/J58 e-Teller
        server.post("https://coop-bank.example" + VALIDATE_PIN, AccessEndpoints::validatePin);
        server.post("https://coop.example" + VALIDATE_PIN, AccessEndpoints::validatePin);
        // J05 LoginActivity, J15 StartActivity, MoreFragment
        for (String host : new String[] {"coop-banking.example", "coop-bank.example", "bank.example"}) {
            server.post("https://" + host + RESET_PIN, AccessEndpoints::resetPin);
        }
    }

    /** LoginV2Response {status, message, isOtp, userdetail}; keys cooperativeID, mobileno, IMEI, pin, installationId. */
    static Object login(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("mobileno"));
        if (user == null) {
            return json("status", "failed", "message", "Mobile number is not registered", "isOtp", false);
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN", "isOtp", false);
        }
        if (data.otpCooperatives.contains(request.get("cooperativeID"))) {
            data.sendOtp(user.mobile);
            return json("status", "success", "message", OTP_SENT, "isOtp", true);
        }
        return json("status", "success", "message", "Login successful", "isOtp", false, "userdetail", userdetail(user));
    }

    /** LoginV2Response; keys cooperativeID, mobileno, IMEI, otp. */
    static Object loginOtp(StandInServer.Request request, StandInData data) {
        StandInData.User user = useOtp(request, data);
        if (user == null) {
            return json("status", "failed", "message", "Invalid OTP", "isOtp", false);
        }
        return json("status", "success", "message", "Login successful", "isOtp", false, "userdetail", userdetail(user));
    }

    /** ReRegisterV2Response; keys cooperativeID, mobileno, IMEI, pin, installationId. A new mobile becomes a member. */
    static Object registerUser(StandInServer.Request request, StandInData data) {
        String mobile = request.get("mobileno");
        String pin = request.get("pin");
        if (!mobile.matches("\\d{10}") || !pin.matches("\\d{5}")) {
            return json("status", "failed", "message", "Invalid mobile number or PIN", "otpService", false);
        }
        if (data.users.containsKey(mobile)) {
            return json("status", "failed", "message", "User already registered", "otpService", false);
        }
        StandInData.User user = data.register(mobile, pin, request.get("cooperativeID"));
        bindDevice(user, request);
        return json("status", "success", "message", "Registration successful", "otpService", false, "userdetail", userdetail(user));
    }

    /** ReRegisterV2Response {status, message, otpService, userdetail}; keys as login. Binds this device to the member. */
    static Object reRegister(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("mobileno"));
        if (user == null) {
            return json("status", "failed", "message", "Mobile number is not registered", "otpService", false);
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("status", "failed", "message", "Invalid PIN", "otpService", false);
        }
        if (data.otpCooperatives.contains(request.get("cooperativeID"))) {
            data.sendOtp(user.mobile);
            return json("status", "success", "message", OTP_SENT, "otpService", true);
        }
        bindDevice(user, request);
        return json("status", "success", "message", "Device registered successfully", "otpService", false, "userdetail", userdetail(user));
    }

    /** ReRegisterV2Response; keys cooperativeID, mobileno, IMEI, otp. */
    static Object reRegisterOtp(StandInServer.Request request, StandInData data) {
        StandInData.User user = useOtp(request, data);
        if (user == null) {
            return json("status", "failed", "message", "Invalid OTP", "otpService", false);
        }
        bindDevice(user, request);
        return json("status", "success", "message", "Device registered successfully", "otpService", false, "userdetail", userdetail(user));
    }

    /** ValidatePinModel {success, status, message}; keys cooperativeID, req_mobile, IMEI, pin. */
    static Object validatePin(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("success", false, "status", "failed", "message", "User not found");
        }
        if (!user.pin.equals(request.get("pin"))) {
            return json("success", false, "status", "failed", "message", "Invalid PIN");
        }
        return json("success", true, "status", "success", "message", "PIN verified");
    }

    /** ResetPinResponse {status, message}; keys cooperativeID, req_mobile, IMEI, customer_name, account_number, post_login. */
    static Object resetPin(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null || !sameName(user.username, request.get("customer_name"))
                || user.account(request.get("account_number").trim()) == null) {
            return json("status", "failed", "message", "The details do not match our records");
        }
        user.pin = data.newPin(user.pin);
        return json("status", "success", "message", "A new PIN has been sent to your mobile number");
    }

    /** The member whose pending OTP the call gives (the OTP is then used up), or null. */
    private static StandInData.User useOtp(StandInServer.Request request, StandInData data) {
        String mobile = request.get("mobileno");
        String otp = data.pendingOtps.get(mobile);
        StandInData.User user = data.users.get(mobile);
        if (user == null || otp == null || !otp.equals(request.get("otp"))) {
            return null;
        }
        data.pendingOtps.remove(mobile);
        return user;
    }

    private static void bindDevice(StandInData.User user, StandInServer.Request request) {
        if (!request.get("IMEI").isEmpty()) {
            user.imei = request.get("IMEI");
        }
        if (!request.get("installationId").isEmpty()) {
            user.installationId = request.get("installationId");
        }
    }

    private static boolean sameName(String a, String b) {
        return normal(a).equals(normal(b));
    }

    private static String normal(String name) {
        return name.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    private static Object userdetail(StandInData.User user) {
        return json("username", user.username, "mobile", user.mobile, "customercode", user.customercode);
    }
}
