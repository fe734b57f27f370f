// Stand-in for the cooperative's server, reached only on this machine: its small data set (users, accounts, slider, images, pending OTPs).
package standin;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows. The server reads and changes it only while holding the lock of
 * this object, so a test that changes it while calls may be in flight should do the same
 * ({@code synchronized (server.data()) { ... }}). Between calls, plain access is fine.
 */
public final class StandInData {

    /** A member of a cooperative who uses mobile banking. */
    public static final class User {
        public String mobile;
        public String pin;
        public String username;
        public String customercode;
        public String cooperative;
        public final List<Account> accounts = new ArrayList<>();
        /** Device bound by the last registration or re-registration (null until then). */
        public String imei;
        public String installationId;

        User(String mobile, String pin, String username, String customercode, String cooperative, Account... accounts) {
            this.mobile = mobile;
            this.pin = pin;
            this.username = username;
            this.customercode = customercode;
            this.cooperative = cooperative;
            this.accounts.addAll(Arrays.asList(accounts));
        }

        public Account account(String number) {
            for (Account a : accounts) {
                if (a.number.equals(number)) {
                    return a;
                }
            }
            return null;
        }
    }

    /** A deposit account; the access code is the letter the app uses to pick it. */
    public static final class Account {
        public String number;
        public String type;
        public String accessCode;
        public BigDecimal balance;

        Account(String number, String type, String accessCode, String balance) {
            this.number = number;
            this.type = type;
            this.accessCode = accessCode;
            this.balance = new BigDecimal(balance);
        }
    }

    /** One page of the welcome slider; icon and image are names of entries in {@link #pictures}. */
    public static final class SliderItem {
        public String text;
        public String textNep;
        public String icon;
        public String image;

        public SliderItem(String text, String textNep, String icon, String image) {
            this.text = text;
            this.textNep = textNep;
            this.icon = icon;
            this.image = image;
        }
    }

    /** A generated solid-colour PNG. */
    public static final class Picture {
        public int rgb;
        public int width;
        public int height;

        public Picture(int rgb, int width, int height) {
            this.rgb = rgb;
            this.width = width;
            this.height = height;
        }
    }

    /** Users by mobile number. */
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<SliderItem> sliderItems = new ArrayList<>();
    /** Pictures by name; served as /mobilebanking/uploads/{name}.png. */
    public final Map<String, Picture> pictures = new LinkedHashMap<>();
    /** Picture name by screen_type (1 register, 2 login, 3 re-register). */
    public final Map<String, String> screenImages = new LinkedHashMap<>();
    /** OTPs sent and not yet used, by mobile number. */
    public final Map<String, String> pendingOtps = new LinkedHashMap<>();
    /** Cooperatives whose login and re-registration need an OTP. */
    public final Set<String> otpCooperatives = new HashSet<>();

    private final SecureRandom random = new SecureRandom();
    private int nextCustomer;
    private int nextAccount;

    public StandInData() {
        reset();
    }

    /** Puts back the initial data set. */
    public synchronized void reset() {
        users.clear();
        sliderItems.clear();
        pictures.clear();
        screenImages.clear();
        pendingOtps.clear();
        otpCooperatives.clear();

        add(new User("9841000001", "12345", "Ram Bahadur Thapa", "C0001", "866",
                new Account("00101000101", "Saving", "a", "25000.00"),
                new Account("00102000102", "Current", "b", "1200.50")));
        add(new User("9851000002", "54321", "Sita Kumari Sharma", "C0002", "866",
                new Account("00101000201", "Saving", "a", "150000.75")));
        add(new User("9801000003", "11223", "Hari Prasad Gurung", "C0003", "710",
                new Account("00101000301", "Saving", "a", "500.00"),
                new Account("00103000302", "Fixed", "c", "100000.00")));
        nextCustomer = 4;
        nextAccount = 400;

        pictures.put("slider-1-icon", new Picture(0x1E88E5, 16, 16));
        pictures.put("slider-1", new Picture(0x90CAF9, 32, 18));
        pictures.put("slider-2-icon", new Picture(0x43A047, 16, 16));
        pictures.put("slider-2", new Picture(0xA5D6A7, 32, 18));
        pictures.put("slider-3-icon", new Picture(0xFB8C00, 16, 16));
        pictures.put("slider-3", new Picture(0xFFCC80, 32, 18));
        sliderItems.add(new SliderItem("Bank anytime, anywhere", "जुनसुकै समय, जहाँसुकै बैंकिङ", "slider-1-icon", "slider-1"));
        sliderItems.add(new SliderItem("Pay bills and top up in seconds", "केही सेकेन्डमै बिल भुक्तानी र टपअप", "slider-2-icon", "slider-2"));
        sliderItems.add(new SliderItem("Your savings, safe with us", "तपाईंको बचत, हामीसँग सुरक्षित", "slider-3-icon", "slider-3"));

        pictures.put("screen-register", new Picture(0x6D4C41, 24, 24));
        pictures.put("screen-login", new Picture(0x00897B, 24, 24));
        pictures.put("screen-re-register", new Picture(0x5E35B1, 24, 24));
        screenImages.put("1", "screen-register");
        screenImages.put("2", "screen-login");
        screenImages.put("3", "screen-re-register");

        otpCooperatives.add("866");
    }

    public synchronized User user(String mobile) {
        return mobile == null ? null : users.get(mobile);
    }

    public synchronized String pendingOtp(String mobile) {
        return pendingOtps.get(mobile);
    }

    private void add(User user) {
        users.put(user.mobile, user);
    }

    /** Creates a member with one empty saving account. */
    User register(String mobile, String pin, String cooperative) {
        String code = String.format("C%04d", nextCustomer++);
        User user = new User(mobile, pin, "Member " + mobile.substring(mobile.length() - 4), code, cooperative,
                new Account(String.format("00101%06d", nextAccount++), "Saving", "a", "0.00"));
        add(user);
        return user;
    }

    /** Creates and keeps a 4-digit OTP for the mobile number. */
    String sendOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        pendingOtps.put(mobile, otp);
        return otp;
    }

    /** A new 5-digit PIN, different from the old one. */
    String newPin(String old) {
        String pin;
        do {
            pin = String.valueOf(10000 + random.nextInt(90000));
        } while (pin.equals(old));
        return pin;
    }
}
