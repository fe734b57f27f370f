// Stand-in for the cooperative's server, reached only on this machine: dashboard feature grid, counters, advertisements and the new-feature (login) messages.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.json;

final class DashboardEndpoints {

    static final String FEATURES = "/mobilebanking/api/v2/getLatestFeature";
    static final String OFFER_COUNTS = "/mobilebanking/v2/api/ay123opZmV0Y2hBZHZlcnRpc2VtZW50Q291bnRz";
    static final String NEWS_COUNTS = "/mobilebanking/v2/api/ay123opZmV0Y2hOZXdzRXZlbnRzQ291bnRz";
    static final String INTERNAL_MESSAGES = "/mobilebanking/v2/api/ay123opZmV0Y2hJbnRlcm5hbE1lc3NhZ2Vz";
    static final String EXTERNAL_MESSAGES = "/mobilebanking/v2/api/ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz";
    static final String CASHBACK = "/mobilebanking/v2/api/ay123opZmVjdGhNeUNhc2hiYWNrRGV0YWlscw==";
    static final String NEWS = "/mobilebanking/api/v2/fetchNewsInformation";
    static final String LOGIN_MESSAGES = "/mobilebanking/v2/api/ay123opZmV0Y2hMb2dpbk1lc3NhZ2Vz";
    static final String LOGIN_MESSAGE_SEEN = "/mobilebanking/v2/api/ay123opdXBkYXRlTG9naW5NZXNzYWdlU2VlblN0YXR1cw==";

    private static final String HOST = "https://mobile-api.example";

    private DashboardEndpoints() {
    }

    static void register(StandInServer server) {
        // J18 DashboardFragment.callDynamicDashboardApi
        server.post(HOST + FEATURES, DashboardEndpoints::features);
        // J22 DashboardFragment counters
        server.post(HOST + OFFER_COUNTS, DashboardEndpoints::offerCounts);
        server.post(HOST + NEWS_COUNTS, DashboardEndpoints::newsCounts);
        server.post(HOST + INTERNAL_MESSAGES, (request, data) -> messages(request, data, data.internalMessages));
        server.post(HOST + EXTERNAL_MESSAGES, (request, data) -> messages(request, data, data.externalMessages));
        server.post(HOST + CASHBACK, DashboardEndpoints::cashback);
        // J23 DashboardFragment.getAdvertisementData (type_id "2")
        server.post(HOST + NEWS, DashboardEndpoints::news);
        // J24 DashboardFragment.getLatestMessages and callMessageSeenStatusApi
        server.post(HOST + LOGIN_MESSAGES, DashboardEndpoints::loginMessages);
        server.post(HOST + LOGIN_MESSAGE_SEEN, DashboardEndpoints::loginMessageSeen);
    }

    /** DynamicDashboardResponse {status, data:[{id, title, icon, type, key}]}; key cooperativeID. */
    static Object features(StandInServer.Request request, StandInData data) {
        List<Object> items = new ArrayList<>();
        for (StandInData.Feature f : data.features) {
            items.add(json("id", f.id, "title", f.title,
                    "icon", f.icon == null ? "" : ImageEndpoints.url(request, f.icon), "type", f.type, "key", f.key));
        }
        return json("status", "success", "data", items);
    }

    /** OffersCountResponse {status, data:[{unSeenCount}]}, one item per offer category; keys std, language. */
    static Object offerCounts(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        Map<String, Integer> unseen = new LinkedHashMap<>();
        for (StandInData.Offer offer : data.offers) {
            unseen.merge(offer.category, offer.seenBy.contains(user.mobile) ? 0 : 1, Integer::sum);
        }
        List<Object> items = new ArrayList<>();
        for (int count : unseen.values()) {
            items.add(json("unSeenCount", count));
        }
        return json("status", "success", "data", items);
    }

    /** NewsCountResponse {status, newsCountData:{totalActiveCount}}: active news and events; keys std, category_id ("0" all). */
    static Object newsCounts(StandInServer.Request request, StandInData data) {
        String category = request.get("category_id");
        int active = 0;
        for (StandInData.News n : data.news) {
            if (n.active && !"2".equals(n.typeId) && (category.isEmpty() || "0".equals(category) || category.equals(n.categoryId))) {
                active++;
            }
        }
        return json("status", "success", "newsCountData", json("totalActiveCount", active));
    }

    /** InternalMessagesResponse / ExternalMessagesResponse {status, data:[…]}: the member's messages, newest first; keys std (+ language). */
    static Object messages(StandInServer.Request request, StandInData data, List<StandInData.Message> box) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        boolean nepali = "NP".equalsIgnoreCase(request.get("language"));
        List<StandInData.Message> mine = new ArrayList<>();
        for (StandInData.Message m : box) {
            if (m.recipient == null || m.recipient.equals(user.mobile)) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparing((StandInData.Message m) -> m.date).reversed());
        List<Object> items = new ArrayList<>();
        for (StandInData.Message m : mine) {
            items.add(json("id", m.id, "subject", m.subject,
                    "message", nepali && m.textNep != null ? m.textNep : m.text, "date", m.date.toString()));
        }
        return json("status", "success", "message", items.isEmpty() ? "No messages" : "Messages fetched", "data", items);
    }

    /** CashbackResponse {status, message, data:{totalCommissionAmount, totalTaxAmount}}; keys std, is_details, language. */
    static Object cashback(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (StandInData.Cashback c : user.cashback) {
            commission = commission.add(c.commission);
            tax = tax.add(c.tax);
        }
        return json("status", "success", "message", "Cashback details fetched",
                "data", json("totalCommissionAmount", commission.doubleValue(), "totalTaxAmount", tax.doubleValue()));
    }

    /** News_Events_Model {status, message, data:[{image}]}: active items of type_id ("2" advertisements), newest first; keys cooperativeID, type_id. */
    static Object news(StandInServer.Request request, StandInData data) {
        String type = request.get("type_id");
        List<StandInData.News> found = new ArrayList<>();
        for (StandInData.News n : data.news) {
            if (n.active && (type.isEmpty() || type.equals(n.typeId))) {
                found.add(n);
            }
        }
        found.sort(Comparator.comparing((StandInData.News n) -> n.date).reversed());
        List<Object> items = new ArrayList<>();
        for (StandInData.News n : found) {
            items.add(json("image", n.image == null ? "" : ImageEndpoints.url(request, n.image)));
        }
        return json("status", "success", "message", items.isEmpty() ? "No information found" : "Information fetched", "data", items);
    }

    /** LoginMessageResponse {status, data:[{messageId, message, imageBase64}]}: messages the member has not marked seen; keys std, language. */
    static Object loginMessages(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        boolean nepali = "NP".equalsIgnoreCase(request.get("language"));
        List<Object> items = new ArrayList<>();
        for (StandInData.LoginMessage m : data.loginMessages) {
            if (m.seenBy.contains(user.mobile)) {
                continue;
            }
            StandInData.Picture picture = m.picture == null ? null : data.pictures.get(m.picture);
            items.add(json("messageId", m.messageId,
                    "message", nepali && m.messageNep != null ? m.messageNep : m.message,
                    "imageBase64", picture == null ? "" : Base64.getEncoder().encodeToString(ImageEndpoints.png(picture))));
        }
        return json("status", "success", "message", items.isEmpty() ? "No new messages" : "Messages fetched", "data", items);
    }

    /** MessageAndStatus {status, message}; keys std, message_id. The message is not returned to this member again. */
    static Object loginMessageSeen(StandInServer.Request request, StandInData data) {
        StandInData.User user = data.users.get(request.get("req_mobile"));
        if (user == null) {
            return json("status", "failed", "message", "User not found");
        }
        for (StandInData.LoginMessage m : data.loginMessages) {
            if (m.messageId.equals(request.get("message_id"))) {
                m.seenBy.add(user.mobile);
                return json("status", "success", "message", "Message marked as seen");
            }
        }
        return json("status", "failed", "message", "Message not found");
    }
}
