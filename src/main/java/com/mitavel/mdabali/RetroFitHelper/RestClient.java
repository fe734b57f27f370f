/*
 * Builds and hands out one shared Retrofit proxy through which the app's screens reach the server,
 * each request being one annotated method of the nested interface. Most methods post a single form
 * field named "request" to a URL the caller passes in and let Gson parse the reply into a response
 * model. Others post a field named "data" to a fixed path, and a few use retrofit2 multipart
 * annotations with an Authorization header. getClient assembles the OkHttp client, the converters
 * and the Retrofit instance on its first call and caches the proxy in a static field, so every
 * later caller shares that one configuration. Calling an interface method sends nothing; the
 * caller must execute or enqueue the returned call.
 */
package com.mitavel.mdabali.RetroFitHelper;

import com.facebook.stetho.okhttp.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitavel.mdabali.Activities.Cashback.Model.CashbackResponse;
import com.mitavel.mdabali.Activities.Cashback.Model.ServiceListResponse;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionHistory.model.Cashless_Transaction_History_Model;
import com.mitavel.mdabali.Activities.CashlessPayment.CashlessTransactionList.model.CashlessTransactionListModel;
import com.mitavel.mdabali.Activities.CentreMeeting.Model.CentreMeetingResponse;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.CreateConversationResponse;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread.FetchThreadResponse;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.CustomerQueryModel;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.AgentListResponse.CityExpressAgentListResponse;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.PurposeOfRemit.CityExpressPurposeOfRemitResponse;
import com.mitavel.mdabali.Activities.CityExpressRemit.Model.ServiceChargeResponse.CityExpressServiceChargeResponse;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse.DistrictListResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.DocTypeListResponse.DocTypeListResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceiveCheckTransactionResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse.RemitReceivePayTxnRespose.RemitReceivePayTxnResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse.PurposeOfRemitResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RelationshipResponse.RelationshipResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse.RemitHistoryResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse.RemittanceServiceChargeResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse.SendMoneyResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.SourceOfIncomeResponse.SourceOfIncomeResponse;
import com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse.TransactionUnlockResponse;
import com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse.GetBeneficiaryDetailsResponse;
import com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse.VideoListResponse;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementModel;
import com.mitavel.mdabali.Activities.LoanPayment.DepositScheduleResponse.DepositScheduleResponse;
import com.mitavel.mdabali.Activities.LoanPayment.GoodBalanceResponse.GoodBalanceResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanDepositDueListResponse.LoanDepositDueListResponse;
import com.mitavel.mdabali.Activities.LoanPayment.LoanScheduleResponse.LoanScheduleResponse;
import com.mitavel.mdabali.Activities.LoanPayment.model.LoanPaymentResponse;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model.MerchantSchoolPaymentRequest;
import com.mitavel.mdabali.Activities.MerchantSchoolActivity.Model.MerchantSchoolPaymentResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareDpResponse.MeroShareDpResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareGetDetailsResponse.MeroShareDetailsResponse;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.Model.MyAccountInfoResponse;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.NcellDataPackResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.Model.NewsDynamicDetailResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.Model.NewsEventDynamicResponse;
import com.mitavel.mdabali.Activities.NewsEventDynamic.NewsCountResponse.NewsCountResponse;
import com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackResponse.NtcDataPackResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersAdsResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersCount.OffersCountResponse;
import com.mitavel.mdabali.Activities.OffersAds.Model.OffersDetailsResponse;
import com.mitavel.mdabali.Activities.School.Model.Response.SchoolPayResponse;
import com.mitavel.mdabali.Activities.School.Model.SchoolResponse;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.SchoolListResponse;
import com.mitavel.mdabali.Activities.SecurityTips.Response.SecurityTipsResponse;
import com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.AccessCodeListResponse.AccessCodeListResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.CashlessHistoryResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.Model.MerchantDataResponse.MerchantDataResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.Model.CashlessMerchantResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.Model.FetchFilterOptionsResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo.WalletTransactionResponse;
import com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo.NewTransactionDetailResponse;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Activities.Wallet.WalletListResponse.WalletListResponse;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse.DepositAccountListResponse;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse.DepositAccountStatementResponse;
import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse.LoanAccountListResponse;
import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse.LoanAccountStatementResponse;
import com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse.ShareStatementResponse;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse;
import com.mitavel.mdabali.Activities.feedbackOnApp.model.FeedbackPostResponse;
import com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse;
import com.mitavel.mdabali.Activities.viewFeedbacks.model.FetchFeedbackResponse;
import com.mitavel.mdabali.Activities.wepay.serviceCharge.WePayServiceChargeResponse;
import com.mitavel.mdabali.Activities.wepay.statusCheck.WePayStatusResponse;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionResponse;
import com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse.FonepayPaymentResponse;
import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Login.LoginV2Response;
import com.mitavel.mdabali.Pojo.AddProductResponse;
import com.mitavel.mdabali.Pojo.GetUserBalanceResponse;
import com.mitavel.mdabali.Pojo.LoanStatementResponse;
import com.mitavel.mdabali.Pojo.LoginImageResponse;
import com.mitavel.mdabali.Pojo.MerchantTransactionListResponse;
import com.mitavel.mdabali.Pojo.MerchantValidationResponse;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.NotificationResponse;
import com.mitavel.mdabali.Pojo.Receive.ArrownetDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.BankList;
import com.mitavel.mdabali.Pojo.Receive.CBS_Branches_Model;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.Pojo.Receive.FlightDestination;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanProductCalc;
import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation;
import com.mitavel.mdabali.Pojo.Receive.LoanTotalRepayment;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.Receive.NeaOfflineCenters;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.Pojo.Receive.PreviewTicketModel;
import com.mitavel.mdabali.Pojo.Receive.SendNpayResponse;
import com.mitavel.mdabali.Pojo.Receive.ServiceChargeReturn;
import com.mitavel.mdabali.Pojo.Receive.ValidateMerchant;
import com.mitavel.mdabali.Pojo.Receive.VianetResponse;
import com.mitavel.mdabali.Pojo.Receive.WebsurferDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.WorldLinkResponse;
import com.mitavel.mdabali.Pojo.ResetPinResponse;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.Pojo.Shoptypelist;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
import com.mitavel.mdabali.ReRegister.ReRegisterV2Response;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.details.TransactionDetailsResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentFundSettlementResponse.AgentFundSettlementResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentFundTransferResponse.AgentFundTransferResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentResponse.AgentResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementResponse.AgentSettlementResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.BeneficiaryInformationResponse.BeneficiaryInformationResponse;
import com.mitavel.mdabali.ui.AgentModule.Model.FundSourceResponse.FundSourceResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentDepositScheduleResponse.AgentDepositScheduleResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentGoodBalanceResponse.AgentGoodBalanceResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanDepositDueListResponse.AgentLoanDepositDueListResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanPaymentResponse.AgentLoanPaymentResponse;
import com.mitavel.mdabali.ui.AgentModule.agentLoanPayment.agentLoanScheduleResponse.AgentLoanScheduleResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceChargeResponse.IBFTServiceChargeResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankFundTransferResponse.BankFundTransferResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.BankListResponse;
import com.mitavel.mdabali.ui.BankFundTransfer.Response.IBFTServiceProviderListResponse.IBFTServiceProviderListResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcBankListResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BtcPaymentResponse.BtcPaymentResponse;
import com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse.BtcStatusResponse;
import com.mitavel.mdabali.ui.ETeller.Model.GetTokenResponse;
import com.mitavel.mdabali.ui.ETeller.Model.SetupDataResponse;
import com.mitavel.mdabali.ui.topup.Tv.ClearTV.ClearTVPaymentResponse;
import com.mitavel.mdabali.ui.topup.Tv.DishHome.GetDetailsResponse.DTHGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTVUserDetail;
import com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTvPaymentResponse.MaxTvPaymentResponse;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserResponse;
import com.mitavel.mdabali.ui.topup.Tv.NetTv.NetTvModel;
import com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse.PrabhuTvGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SimTv.GetDetailsResponse.SimTvGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyInternetGetDetailsResponse.SkyInternetGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvGetDetailsResponse.SkyTvGetDetailsResponse;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyWalletGetDetailsResponse.SkyWalletGetDetailsResponse;
import com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse.BarahiGetDetailsResponse;
import com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse.BroadLinkGetDetailsResponse;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkPaymentResponse.WLinkPaymentResponse;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkResponse;
import com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_Bill_model;
import com.mitavel.mdabali.ui.utilities.khanepani.model.Khanepani_counter_model;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit.Call;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Url;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

/**
 * Every member is static, so callers use the API through getClient rather than through an instance
 * of this class.
 */
public class RestClient {

    /**
     * Root against which every relative path is resolved, and it must end in a slash for relative
     * paths to be appended. Worked example: the fixed path "mobilebanking/v1/api/…" and the form
     * "/mobilebanking/v1/api/…" resolve to the same URL here, because this base has only "/" as
     * its path. A leading slash replaces the base path, while a bare relative path is appended to
     * it. The value is read only when the proxy is first built.
     */
    private static String baseUrl = "https://mobile-api.example/";

    /**
     * Holds the cached proxy. It is null until the first getClient call and is returned unchanged
     * on every call after that.
     */
    private static RetroApiInterface retroApiInterface;

    /**
     * Each method tells Retrofit how to build one HTTP request. Invoking a method only creates a
     * call object, and a call can be executed once; to retry, the caller clones it. Two
     * conventions appear throughout: a "request" field posted to a URL passed per call, or a
     * "data" field posted to a path fixed in the annotation. The content of that string is
     * prepared entirely by callers.
     */
    public interface RetroApiInterface {

        /**
         * The String body goes through the converter that getClient registers for String, not
         * through Gson. The explicit header tells the server to read it as JSON, so the caller
         * must pass JSON text.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolResponse> getSchoolData(@Url String url, @Body String request);

        /**
         * Same JSON-string body and header as the call above but a different response model; which
         * reply comes back depends only on the URL the caller passes.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolListResponse> getSchoolList(@Url String url, @Body String request);

        /**
         * The body is a typed object rather than a String, so the Gson converter factory
         * serialises it and supplies the JSON media type itself; that is why no Content-Type
         * header is declared here.
         */
        @POST
        Call<MerchantSchoolPaymentResponse> getMerchantSchoolDetails(@Url String url, @Body MerchantSchoolPaymentRequest request);

        /**
         * A JSON-string body like the first two methods. The method below switches to a
         * form-encoded field named "data", so those two steps use different encodings and the
         * caller must build each accordingly.
         */
        @Headers("Content-Type: application/json")
        @POST
        Call<SchoolPayResponse> processPayRequest(@Url String url, @Body String request);

        /**
         * Form encoding URL-encodes the string into one field, "data". MessageAndStatus is a
         * generic reply model that many payment, update and delete calls in this interface share,
         * so callers receive only a status and a message.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> schoolPaymentFinalApi(@Url String url, @Field("data") String data);

        /**
         * Login posts the packed request string; verifyLoginOTP further down returns the same
         * LoginV2Response, so one model must cover both the first login reply and the OTP reply.
         */
        @FormUrlEncoded
        @POST
        Call<LoginV2Response> callLoginV2Api(@Url String url, @Field("request") String request);

        /**
         * Dashboard content comes from a caller-supplied URL like most calls here, so the endpoint
         * can change without changing this interface.
         */
        @FormUrlEncoded
        @POST
        Call<DynamicDashboardResponse> callDynamicDashboardApi(@Url String url, @Field("request") String request);

        /**
         * The details call here and the history call below form a pair: the history list is
         * fetched first, and details are requested for one entry, both with a caller-packed
         * "request" string.
         */
        @FormUrlEncoded
        @POST
        Call<TransactionDetailsResponse> getTransactionDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<TransactionHistoryResponse> getTransactionHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<FetchFilterOptionsResponse> fetchFilterOptions(@Url String url, @Field("request") String request);

        /**
         * A second transaction-details call with its own response model. Which of the two details
         * calls a screen uses decides which model it must read.
         */
        @FormUrlEncoded
        @POST
        Call<NewTransactionDetailResponse> getnewTransactionDetails(@Url String url, @Field("request") String request);

        /**
         * Deposit statement and the account list below are separate calls: the account list
         * supplies the choices, and the statement request is built for one of them.
         */
        @FormUrlEncoded
        @POST
        Call<DepositStatementModelV2> getDepositStatement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositAccountListModel> getDepositStatementAccounts(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<LoanStatementModel> requestLoanStatementV2(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<InsurancePolicyDetailsModel> getInsurancePolicyDetails(@Url String url, @Field("request") String request);

        /**
         * Declared as Call<String>, so the reply goes through the String converter instead of
         * Gson. The caller receives raw text and parses it itself, unlike
         * getInsurancePolicyDetails above, which returns a parsed model.
         */
        @FormUrlEncoded
        @POST
        Call<String> getInsuranceDetailNew(@Url String url, @Field("request") String request);

        /**
         * Submits a user query and gets back a dedicated model instead of the shared status model.
         */
        @FormUrlEncoded
        @POST
        Call<CustomerQueryModel> submitQuery(@Url String url, @Field("request") String request);

        /**
         * This method and the next two state the form Content-Type explicitly; the other
         * form-encoded methods rely on form encoding alone, which sets the same media type.
         */
        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        Call<ClassicTechGetDetailsResponse> getUserDetailsForClassicTech(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        Call<CTechUtilityPaymentResponse> confirmClassicTechUtilityPayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST
        Call<TechMindGetDetailsResponse> getUserDetailsForTechMind(@Url String url, @Field("request") String request);

        /**
         * This is a details lookup followed by its payment call. The lookup returns a
         * provider-specific model, while the payment returns only MessageAndStatus, so any data
         * the payment step needs must be kept from the lookup.
         */
        @FormUrlEncoded
        @POST
        Call<BarahiGetDetailsResponse> getUserDetailsForBarahi(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBarahi(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BroadLinkGetDetailsResponse> getUserDetailsForBroadlink(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payBroadlink(@Url String url, @Field("request") String request);

        /**
         * The same lookup-then-pay pair as above. The confirm call below parses only into the
         * shared status model.
         */
        @FormUrlEncoded
        @POST
        Call<DTHGetDetailsResponse> getUserDetailsForDishHome(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmDishHomePayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<PrabhuTvGetDetailsResponse> getUserDetailsForPrabhuTv(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payPrabhuTv(@Url String url, @Field("request") String request);

        /**
         * Two payment methods below serve this provider with different models, one returning a
         * dedicated payment model and one returning the same model as the WLink details call.
         * Callers must pick the method that matches the reply they read.
         */
        @FormUrlEncoded
        @POST
        Call<WorldLinkResponse> getWorldLinkUserDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WLinkPaymentResponse> worldLinkPaymentRequest(@Url String url, @Field("request") String request);

        /**
         * The details call here and the payment call two methods below both parse into the same
         * response model, so that one class must describe both the lookup reply and the payment
         * reply.
         */
        @FormUrlEncoded
        @POST
        Call<VianetResponse> getVianetUserDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WLinkResponse> getWLinkUserDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<VianetResponse> doVianetPaymentRequest(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WLinkResponse> doWorldLinkPaymentRequest(@Url String url, @Field("request") String request);

        /**
         * The data-pack list calls return one model per operator. A pay call is declared for only
         * one of them, and it returns the shared status model.
         */
        @FormUrlEncoded
        @POST
        Call<NtcDataPackResponse> getNtcDataPacks(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NcellDataPackResponse> getNcellDataPacks(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> payNcellDataPack(@Url String url, @Field("request") String request);

        /**
         * Loan and deposit schedule calls come in customer and agent versions. The agent versions
         * parse into separate Agent* models, so the two can change independently.
         */
        @FormUrlEncoded
        @POST
        Call<LoanScheduleResponse> fetchLoanSchedule(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentLoanScheduleResponse> fetchLoanScheduleAgent(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositScheduleResponse> fetchDepositSchedule(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentDepositScheduleResponse> fetchDepositScheduleAgent(@Url String url, @Field("request") String request);

        /**
         * The passbook calls work in two stages. The account-list calls near the end of this group
         * supply the account choices, and each statement call is built for one chosen loan,
         * deposit or share account.
         */
        @FormUrlEncoded
        @POST
        Call<LoanAccountStatementResponse> getPassbookLoanAccountStatement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositAccountStatementResponse> getPassbookDepositAccountStatement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ShareStatementResponse> getPassbookShareAccountStatement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<LoanAccountListResponse> getPassbookLoanAccountList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DepositAccountListResponse> getPassbookDepositAccountList(@Url String url, @Field("request") String request);

        /**
         * Three methods in this interface (this one, requestMobileBanking and cashlessPayment)
         * parse into MobileBankingResponse, so changing that model affects all three flows.
         */
        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> mobileBanking(@Url String url, @Field("request") String request);

        /**
         * Each of the three service pairs below pairs a confirm call returning MessageAndStatus
         * with a details call returning its own model.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyTv(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SkyTvGetDetailsResponse> getDetailsSkyTv(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyInternet(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SkyInternetGetDetailsResponse> getDetailsSkyInternet(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmPaymentSkyWallet(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SkyWalletGetDetailsResponse> getDetailsSkyWallet(@Url String url, @Field("request") String request);

        /**
         * Confirm_Websurfer_Payment_Model is reused as the reply for three confirm calls: this
         * one, confirmMeroTVPayment and confirmWebsurferPayment. A field added for one provider
         * appears in all three.
         */
        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmNetTVPayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NetTvModel> getNetTVUserDetails(@Url String url, @Field("request") String request);

        /**
         * The response type is written fully qualified because the simple name Response is already
         * taken by the imported OkHttp Response used in getClient.
         */
        @FormUrlEncoded
        @POST
        Call<com.mitavel.mdabali.Activities.MeroShare.MeroSharePaymentResponse.Response> getMeroSharePaymentResponse(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> confirmSimTvPayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SimTvGetDetailsResponse> getUserDetailsForSimTv(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> sendNeaFinalPayment(@Url String url, @Field("request") String request);

        /**
         * Registration and its OTP check share ReRegisterV2Response, so the same model must hold
         * both the first reply and the verification result.
         */
        @FormUrlEncoded
        @POST
        Call<ReRegisterV2Response> reRegisterV2(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ReRegisterV2Response> verifyOTP(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<LoginV2Response> verifyLoginOTP(@Url String url, @Field("request") String request);

        /**
         * Customer loan payment. agentPayLoan further down covers the agent side with its own
         * model.
         */
        @FormUrlEncoded
        @POST
        Call<LoanPaymentResponse> payLoan(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MaxTVUserDetail> getUserDetailsForMAXTV(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MaxTvPaymentResponse> payMaxTV(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MeroTvUserResponse> getMeroTVUserDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmMeroTVPayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ClearTVPaymentResponse> payClearTV(@Url String url, @Field("request") String request);

        /**
         * The fund transfer here and loadWallet below share BankFundTransferResponse, so a change
         * to that model touches both flows.
         */
        @FormUrlEncoded
        @POST
        Call<BankFundTransferResponse> transferFund(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BankFundTransferResponse> loadWallet(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BankListResponse> fetchBankList(@Url String url, @Field("request") String request);

        /**
         * Fetches the bill list. The final payment is a separate call, sendNeaFinalPayment above,
         * which returns only status and message.
         */
        @FormUrlEncoded
        @POST
        Call<NeaOnlineBill> getNeaBills(@Url String url, @Field("request") String request);

        /**
         * The path has no leading slash and resolves against baseUrl. The packed string travels in
         * a field named "data" rather than "request".
         */
        @FormUrlEncoded
        @POST("fundtransfer/api/v1/getBankList")
        Call<BankList> getBankList(@Field("data") String data);

        /**
         * sendDetailsToNpay near the end posts to the same validation path, written with a leading
         * slash. With this base both resolve to one URL, but they parse the reply into different
         * models.
         */
        @FormUrlEncoded
        @POST("fundtransfer/api/v1/validateMerchant")
        Call<ValidateMerchant> getValidateMerchantBankDeposite(@Field("data") String data);

        /**
         * Beneficiary lookup through a caller-supplied URL. verifyBeneficiaryDetails further down
         * is a separate check with its own model.
         */
        @FormUrlEncoded
        @POST
        Call<BeneficiaryInformationResponse> getBeneficiaryInformation(@Url String url, @Field("request") String request);

        /**
         * A fixed path posting a "data" field. The path segment is used exactly as written, and
         * any change to it must match the server.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opZ2V0Tm90aWZpY2F0aW9uSGlzdG9yeQ==")
        Call<NotificationResponse> getNotificationHistory(@Field("data") String data);

        //getFlightDestination
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0")
        Call<FlightDestination> getFlightDestination();

        //getFlightDestination
        @POST
        Call<FlightDestination> getFlightDestination(@Url String url);

        //searchFlights
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0bGlzdA==")
        Call<FlightDestination> searchFlights(@Field("way") String way, @Field("from") String from, @Field("to") String to, @Field("ddate") String departureDate, @Field("rdate") String returnDate, @Field("adult") String noOfAdult, @Field("child") String noOfChild, @Field("nationality") String nationality);

        /**
         * Same fixed path as the eight-field searchFlights above, but with the search packed into
         * one "data" field and parsed into FlightListReturn instead. It overloads the next method,
         * and Java picks between them by parameter count.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opZmxpZ2h0bGlzdA==")
        Call<FlightListReturn> searchDomesticFlights(@Field("data") String data);

        /**
         * Overload that takes a URL and a "request" field. Passing one string selects the
         * fixed-path version above, and passing two selects this one.
         */
        @FormUrlEncoded
        @POST
        Call<FlightListReturn> searchDomesticFlights(@Url String url, @Field("request") String request);

        /**
         * Sends two form fields in one body: the packed request and a separate passenger-list
         * string, each URL-encoded on its own.
         */
        @FormUrlEncoded
        @POST
        Call<FlightReceipantPojo> sendFlightPassengerDetail(@Url String url, @Field("request") String request, @Field("passengerList") String passengerList);

        @FormUrlEncoded
        @POST
        Call<MyBookingsModel> fetchMyBookingsList(@Url String url, @Field("request") String request);

        /**
         * The verify call here and the confirm call below form a pair. validateOfflineQR further
         * down also returns ValidateQrResponse, so one model serves both validation paths.
         */
        @FormUrlEncoded
        @POST
        Call<ValidateQrResponse> verifyFonepayQR(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<FonepayPaymentResponse> confirmFonepayQRCodePayment(@Url String url, @Field("request") String request);

        /**
         * This history call and fetchIBFTHistory below both parse into IBFTResponse, so the two
         * history screens read the same structure.
         */
        @FormUrlEncoded
        @POST
        Call<IBFTResponse> fetchFonepayQRHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WalletTransactionResponse> fetchWalletHistory(@Url String url, @Field("request") String request);

        /**
         * Lists the wallets. The wallet history call above is made separately and its model is
         * unrelated to this list.
         */
        @FormUrlEncoded
        @POST
        Call<WalletListResponse> fetchWalletList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<IBFTResponse> fetchIBFTHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ValidateQrResponse> validateOfflineQR(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> requestMobileBanking(@Url String url, @Field("request") String request);

        /**
         * The remittance lookup lists (relationship, source of income, purpose, document types,
         * districts) each return their own small model, and each is fetched separately.
         */
        @FormUrlEncoded
        @POST
        Call<RelationshipResponse> getRelationshipData(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SourceOfIncomeResponse> getSourceOfIncomeData(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentResponse> getAgentData(@Url String url, @Field("request") String request);

        /**
         * An older fixed-path service-charge call using a "data" field. The service-charge methods
         * after it take a URL and a "request" field, and each returns a model specific to its
         * service.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opc2VydmljZUNoYXJnZQ==")
        Call<ServiceChargeReturn> getServiceCharge(@Field("data") String data);

        @FormUrlEncoded
        @POST
        Call<IBFTServiceChargeResponse> getServiceChargeData(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<IBFTServiceProviderListResponse> fetchServiceProviderList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemittanceServiceChargeResponse> fetchServiceChargeRemit(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WePayServiceChargeResponse> fetchServiceChargeWePay(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CityExpressServiceChargeResponse> fetchServiceChargeCityExpressRemit(@Url String url, @Field("request") String request);

        /**
         * The agent list and purpose list for this remittance service use separate models from the
         * other remittance lookups above.
         */
        @FormUrlEncoded
        @POST
        Call<CityExpressAgentListResponse> getCityExpressAgentList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CityExpressPurposeOfRemitResponse> getCityExpressPurposeOfRemit(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<PurposeOfRemitResponse> getPurposeOfRemit(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DocTypeListResponse> getIdentificationDocTypeList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DistrictListResponse> getDistrictList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemitHistoryResponse> fetchRemitHistory(@Url String url, @Field("request") String request);

        /**
         * The send call returns SendMoneyResponse. Receiving is split into two calls below: a
         * transaction check first, then the pay call.
         */
        @FormUrlEncoded
        @POST
        Call<SendMoneyResponse> processRemitSendMoneyRequest(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemitReceiveCheckTransactionResponse> remitReceiveCheckTransaction(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<RemitReceivePayTxnResponse> remitReceivePayTransaction(@Url String url, @Field("request") String request);

        /**
         * The agent settlement and fund-transfer calls each have a dedicated model. getFundSource
         * supplies the fund choices used by the transfer.
         */
        @FormUrlEncoded
        @POST
        Call<AgentSettlementResponse> getAgentSettlementData(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentFundSettlementResponse> agentFundSettlement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<FundSourceResponse> getFundSource(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentFundTransferResponse> agentFundTransfer(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentSettlementRequestsResponse> getAgentSettlementRequests(@Url String url, @Field("request") String request);

        /**
         * The document list call is followed by the detail call for one chosen document.
         */
        @FormUrlEncoded
        @POST
        Call<DocumentListResponse> getDocumentList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<DocumentResponse> fetchDocumentDetail(@Url String url, @Field("request") String request);

        /**
         * This call takes a URL like the "request"-style methods but names its field "data", so
         * the caller must pack the string in the data-style format. getCashlessTransactionList
         * further down follows the same mix.
         */
        @FormUrlEncoded
        @POST
        Call<LoanAccountReturn> getLoanAcccountList(@Url String url, @Field("data") String data);

        /**
         * The loan account details, schedule, product list, product calculation and total
         * repayment calls all post "data" to fixed paths without a leading slash, each parsed into
         * its own model.
         */
        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hbkFjY291bnREZXRhaWxz")
        Call<LoanAccountDetails> getLoanAccountDetails(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblNjaGVkdWxlSW5mb3JtYXRpb24=")
        Call<LoanScheduleInformation> getLoanScheduleInformation(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblByb2R1Y3RMaXN0")
        Call<LoanProductList> getLoanProductList(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblByb2R1Y3RDYWw=")
        Call<LoanProductCalc> getLoanProductListCalc(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/v1/api/ay123opbG9hblRvdGFsUmVwYXlJbmZv")
        Call<LoanTotalRepayment> getLoanTotalRepayment(@Field("data") String data);

        /**
         * This method and dateStatement below use the same path and the same DStatement model and
         * differ only in name. Which statement the server returns depends entirely on the packed
         * data string.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbW9iaWxlYmFua2luZ29ubGluZQ==")
        Call<DStatement> loanStatement(@Field("data") String data);

        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbW9iaWxlYmFua2luZ29ubGluZQ==")
        Call<DStatement> dateStatement(@Field("data") String data);

        /**
         * MeroShare details and DP list calls; the payment reply for this service is the fully
         * qualified Response type declared earlier.
         */
        @FormUrlEncoded
        @POST
        Call<MeroShareDetailsResponse> getMeroShareDetailsResponse(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MeroShareDpResponse> getMeroShareDpResponse(@Url String url, @Field("request") String request);

        /**
         * The bank list call precedes the payment call, and a separate status call is available to
         * check the result.
         */
        @FormUrlEncoded
        @POST
        Call<BtcBankListResponse> getBtcBankList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BtcPaymentResponse> payBtc(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BtcStatusResponse> checkBtcStatus(@Url String url, @Field("request") String request);

        /**
         * Posts username, password and grant_type as separate form fields, the shape of an OAuth
         * 2.0 token request. The multipart calls below take an authorization string as a per-call
         * argument, so the token is not stored in this class.
         */
        @FormUrlEncoded
        @POST
        Call<GetTokenResponse> getETellerToken(@Url String url, @Field("username") String username, @Field("password") String password, @Field("grant_type") String grantType);

        /**
         * A retrofit2 multipart call. The "Header" part is a RequestBody whose media type the
         * caller sets. Every e-Teller call parses into SetupDataResponse, so the caller
         * distinguishes replies by content rather than by type.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/SetupData")
        retrofit2.Call<SetupDataResponse> getSetupData(@Header("Authorization") String token, @Part("Header") RequestBody header);

        /**
         * Adds a second named part, "Data", alongside "Header". The account-info and payment calls
         * below use the same two-part shape.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/TransactionHistory")
        retrofit2.Call<SetupDataResponse> fetchPaymentRequestTranHistory(@Header("Authorization") String token, @Part("Header") RequestBody header, @Part("Data") RequestBody data);

        @Multipart
        @retrofit2.http.POST("api/eteller/GetAcInfo")
        retrofit2.Call<SetupDataResponse> getAccountListAndGoodBalance(@Header("Authorization") String token, @Part("Header") RequestBody header, @Part("Data") RequestBody data);

        /**
         * The file list parameter has no part name because each MultipartBody.Part carries its own
         * name and filename headers. An empty list adds no file parts. Withdraw below has the
         * identical shape.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/Deposit")
        retrofit2.Call<SetupDataResponse> processTellerDeposit(@Header("Authorization") String token, @Part("Header") RequestBody header, @Part("Data") RequestBody data, @Part List<MultipartBody.Part> files);

        @Multipart
        @retrofit2.http.POST("api/eteller/Withdraw")
        retrofit2.Call<SetupDataResponse> processTellerWithdraw(@Header("Authorization") String token, @Part("Header") RequestBody header, @Part("Data") RequestBody data, @Part List<MultipartBody.Part> files);

        /**
         * Same header and data parts as the deposit and withdraw calls but with no file list, so
         * no attachments can be sent.
         */
        @Multipart
        @retrofit2.http.POST("api/eteller/Payment")
        retrofit2.Call<SetupDataResponse> processPaymentRequest(@Header("Authorization") String token, @Part("Header") RequestBody header, @Part("Data") RequestBody data);

        /**
         * News arrives through three separate calls: the event list, the dynamic categories, and a
         * count. getNewsDynamicDetails near the end fetches one item.
         */
        @FormUrlEncoded
        @POST
        Call<News_Events_Model> getNewsEvents(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NewsEventDynamicResponse> fetchNewsEventsCategories(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NewsCountResponse> getNewsCount(@Url String url, @Field("request") String request);

        /**
         * A count-only request for the dashboard, kept separate from fetchAdvertisementCategories
         * so the full lists need not be loaded just to show the number.
         */
        @FormUrlEncoded
        @POST
        Call<OffersCountResponse> getDashBoardOffersCount(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CentreMeetingResponse> getCentreMeeting(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ServiceListResponse> getServiceList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CashbackResponse> getCashbackDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<OffersDetailsResponse> fetchAdvertisementDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<OffersAdsResponse> fetchAdvertisementCategories(@Url String url, @Field("request") String request);

        /**
         * Adding, deleting and later marking an advertisement as viewed all return only
         * MessageAndStatus, so the caller refetches the list to see the updated state.
         */
        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> addAdvertisement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> deleteAdvertisement(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<Confirm_Websurfer_Payment_Model> confirmWebsurferPayment(@Url String url, @Field("request") String request);

        /**
         * The water-bill confirm call has its own confirm model. Its counters and bill lookup are
         * declared further down.
         */
        @FormUrlEncoded
        @POST
        Call<Confirm_Khanepani_Payment_Model> confirmbKhapaniPayment(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WebsurferDetailsModel> getWebsurferUserDetails(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ArrownetDetailsModel> getArrownetUserDetails(@Url String url, @Field("request") String request);

        /**
         * The customer good-balance call. The three agent calls after it mirror the customer
         * loan-payment flow with Agent* models.
         */
        @FormUrlEncoded
        @POST
        Call<GoodBalanceResponse> getGoodBalance(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentGoodBalanceResponse> getGoodBalanceAgent(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentLoanDepositDueListResponse> getLoanDepositDueListAgent(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AgentLoanPaymentResponse> agentPayLoan(@Url String url, @Field("request") String request);

        /**
         * Help video URLs come from the server, so the video list changes without any app change.
         */
        @FormUrlEncoded
        @POST
        Call<VideoListResponse> getHelpVideoUrl(@Url String url, @Field("request") String request);

        /**
         * The merchant shop calls post to fixed paths under a different path prefix from the other
         * fixed endpoints, each with a "data" field.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opZ2V0TWVyY2hhdFNob3BUeXBlcw==")
        Call<Shoptypelist> getMerchantShopTypes(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=")
        Call<Shoplist> getMerchantShopLists(@Field("data") String data);

        /**
         * Same path as getMerchantShopLists above but parsed into MerchantShpppingList, so one
         * server reply is read through two different models depending on which method the caller
         * uses.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opc2hvcGxpc3Q=")
        Call<MerchantShpppingList> getShoppingListMerchant(@Field("data") String data);

        /**
         * Sends two form fields, the packed data and a separate products string, in one
         * URL-encoded body.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opYWRkTWVyY2hhbnRTaG9wUHJvZHVjdHM=")
        Call<AddProductResponse> merchantaddproduct(@Field("data") String data, @Field("products") String products);


        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opdmFsaWRhdGVDYXNobGVzc01lcmNoYW50")
        Call<MerchantValidationResponse> merchantvalidation(@Field("data") String data);

        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opZ2V0Q2FzaGxlc3NNZXJjaGFudFRyYW5zYWN0aW9ucw")
        Call<MerchantTransactionListResponse> merchantransactionlist(@Field("data") String data);

        /**
         * No parameters and no form annotation, because Retrofit rejects a form-encoded method
         * that has no field. The POST therefore goes out with an empty body.
         */
        @POST("/mobilebanking/v1/api/ay123opZ2V0TWVyY2hhbnQ=")
        Call<NeaOfflineCenters> getNeaOfflineCenters();

        /**
         * Offline bill payment posts "data" to a fixed path and gets only status and message back.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/v1/api/ay123opbmVhcGF5bWVudG9mZmxpbmU=")
        Call<MessageAndStatus> payNeaOfflineBill(@Field("data") String data);

        /**
         * The branch list comes through a caller-supplied URL and "request" field, like most calls
         * here.
         */
        @FormUrlEncoded
        @POST
        Call<CBS_Branches_Model> getCBSBranches(@Url String url, @Field("request") String request);

        /**
         * A URL-only POST with an empty body. The counter list it returns feeds the bill-details
         * call below.
         */
        @POST
        Call<Khanepani_counter_model> getKhapaniCounters(@Url String url);

        @FormUrlEncoded
        @POST
        Call<Khanepani_Bill_model> getKhapaniBillDetails(@Url String url, @Field("request") String request);

        /**
         * Insurance counters use the same bodiless shape; the policy-details call near the top is
         * the next step.
         */
        @POST
        Call<InsuranceCounterModel> getInsuranceCounters(@Url String url);

        @FormUrlEncoded
        @POST
        Call<Fetch_Products_Model> fetchProducts(@Url String url, @Field("request") String request);

        /**
         * A bodiless counter list request. previewTicket below takes the choice made from it in
         * its packed request.
         */
        @POST
        Call<OnlineCounterList> getOnlineCounterList(@Url String url);

        @FormUrlEncoded
        @POST
        Call<PreviewTicketModel> previewTicket(@Url String url, @Field("request") String request);

        /**
         * Merchant data, customer transaction list and access code list are separate calls, each
         * with its own model.
         */
        @FormUrlEncoded
        @POST
        Call<MerchantDataResponse> getMerchantData(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CashlessHistoryResponse> fetchCustomerTransactionList(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<AccessCodeListResponse> fetchAccessCodeList(@Url String url, @Field("request") String request);

        /**
         * The chatbot conversation list and branch suggestions. Creating a conversation and
         * fetching its thread are declared near the end.
         */
        @FormUrlEncoded
        @POST
        Call<ConversationsModel> getConversation(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<BranchesModel> getSuggestionBranches(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> markAdAsViewed(@Url String url, @Field("request") String request);

        /**
         * Cashless history and merchant history use different models. The cashless payment itself
         * returns MobileBankingResponse.
         */
        @FormUrlEncoded
        @POST
        Call<Cashless_Transaction_History_Model> getCashlessHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CashlessMerchantResponse> fetchCashlessMerchantHistory(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MobileBankingResponse> cashlessPayment(@Url String url, @Field("request") String request);

        /**
         * Shop payment confirmation posts "data" to a fixed path and returns a dedicated confirm
         * model.
         */
        @FormUrlEncoded
        @POST("mobilebanking/index.php/v1/api/ay123opY29uZmlybU1lcmNoYW50U2hvcFBheW1lbnQ=")
        Call<ConfirmShopPaymentModel> confirmShopPayment(@Field("data") String data);

        @FormUrlEncoded
        @POST("/fundtransfer/api/v1/validateMerchant")
        Call<SendNpayResponse> sendDetailsToNpay(@Field("data") String data);

        /**
         * The absolute URL in the annotation overrides baseUrl for this one call. A multipart call
         * under the retrofit2 package, like the e-Teller calls: the request and each attachment
         * go as parts of a multipart/form-data body.
         */
        @Multipart
        @retrofit2.http.POST("https://mobile-api.example/mobilebanking/v2/api/ay123opY3JlYXRlQ3VzdG9tZXJGZWVkYmFjaw==")
        retrofit2.Call<FeedbackPostResponse> submitFeedback(@Part("request") RequestBody request, @Part List<MultipartBody.Part> params);

        /**
         * The account info and PIN reset calls follow the "request" field convention with
         * dedicated models.
         */
        @FormUrlEncoded
        @POST
        Call<MyAccountInfoResponse> getMyAccountInfo(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ResetPinResponse> resetPin(@Url String url, @Field("request") String request);

        /**
         * Sends three plain form fields instead of a packed string, so the server reads each value
         * by its own field name.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/index.php/api/api/forgetPassword")
        Call<ResetPassword> getResetPassword(@Field("IMEI") String imei, @Field("cooperativeID") String cooperativeId, @Field("mobile") String mobile);

        /**
         * Reads feedback back. Posting feedback is the multipart submitFeedback call above.
         */
        @FormUrlEncoded
        @POST
        Call<FetchFeedbackResponse> fetchFeedbacks(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<CashlessTransactionListModel> getCashlessTransactionList(@Url String url, @Field("data") String data);

        /**
         * An older fixed-path loan statement under yet another path prefix. requestLoanStatementV2
         * near the top reaches its statement through a URL passed in and a different model.
         */
        @FormUrlEncoded
        @POST("/mobilebanking/api/api/loanStatement")
        Call<LoanStatementResponse> requestLoanStatement(@Field("data") String data);

        /**
         * The customer due list. getLoanDepositDueListAgent above is the agent counterpart.
         */
        @FormUrlEncoded
        @POST
        Call<LoanDepositDueListResponse> getLoanDepositDueList(@Url String url, @Field("request") String request);

        /**
         * The PIN check returns ValidatePinModel, which the caller reads before continuing with
         * the guarded action.
         */
        @FormUrlEncoded
        @POST
        Call<ValidatePinModel> validatePin(@Url String url, @Field("request") String request);

        @GET
        Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

        @FormUrlEncoded
        @POST
        Call<GetBeneficiaryDetailsResponse> verifyBeneficiaryDetails(@Url String url, @Field("request") String request);

        /**
         * Transaction unlock for the remittance flow, with a dedicated reply model.
         */
        @FormUrlEncoded
        @POST
        Call<TransactionUnlockResponse> callTransactionUnlockApi(@Url String url, @Field("request") String request);

        /**
         * Login messages are fetched here and marked seen by the next call. Internal and external
         * messages below follow the same fetch-then-mark order, and every mark call returns
         * MessageAndStatus.
         */
        @FormUrlEncoded
        @POST
        Call<LoginMessageResponse> fetchLoginMessages(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfLoginMessage(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<InternalMessagesResponse> getInternalMessages(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<ExternalMessagesResponse> getExternalMessages(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfInternalMessage(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<MessageAndStatus> updateSeenStatusOfExternalMessage(@Url String url, @Field("request") String request);

        /**
         * Creating a conversation returns its own model. The thread fetch below loads the messages
         * of an existing conversation.
         */
        @FormUrlEncoded
        @POST
        Call<CreateConversationResponse> createConversation(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<FetchThreadResponse> fetchThreadConversations(@Url String url, @Field("request") String request);

        /**
         * The transaction call is followed, when needed, by the separate status check below, each
         * with its own model.
         */
        @FormUrlEncoded
        @POST
        Call<WepayTransactionResponse> wePayTransaction(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<WePayStatusResponse> checkWePayStatus(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<NewsDynamicDetailResponse> getNewsDynamicDetails(@Url String url, @Field("request") String request);

        /**
         * Security tips, the login image and the main sliders are plain content fetches using the
         * "request" convention.
         */
        @FormUrlEncoded
        @POST
        Call<SecurityTipsResponse> getSecurityTips(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<LoginImageResponse> fetchLoginImage(@Url String url, @Field("request") String request);

        @FormUrlEncoded
        @POST
        Call<SliderImageResponse> fetchMainSliders(@Url String url, @Field("request") String request);

        /**
         * The balance fetch returns GetUserBalanceResponse, a small model read after login and
         * after payments.
         */
        @FormUrlEncoded
        @POST
        Call<GetUserBalanceResponse> getUserBalance(@Url String url, @Field("request") String request);

    }

    /**
     * Returns the cached proxy and builds it only when none exists yet, so the timeouts, TLS setup
     * and converters are fixed by the first call.
     */
    public static RetroApiInterface getClient() {
        if (retroApiInterface == null) {

            // An OkHttp 2 client (com.squareup.okhttp) is configured by calling setters and
            // mutating its interceptor lists on this instance before it is handed to Retrofit.
            OkHttpClient client = new OkHttpClient();
            // The Stetho network interceptor is added before the try block, so it is present even
            // if the TLS setup below throws. As a network interceptor it sees each request
            // actually sent on the wire, redirects included.
            client.networkInterceptors().add(new StethoInterceptor());
            // If getInstance or init throws, the rest of this block is skipped. The timeouts, the
            // socket factory and the pass-through interceptor are then never set, the client keeps
            // OkHttp's own defaults, and building continues with the Gson step.
            try {
                // Default trust managers: server certificates are verified by the platform
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Null key-manager and trust-manager arrays select the installed default
                // implementations, and the fresh SecureRandom supplies the randomness for the
                // handshakes.
                sslContext.init(null, null, new java.security.SecureRandom());

                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                // Worked example: a request may wait up to five minutes to connect, and the read
                // timeout then applies to each read separately. A slow but steady reply can
                // therefore run well past ten minutes in total without failing.
                client.setConnectTimeout(5, TimeUnit.MINUTES);
                client.setReadTimeout(5, TimeUnit.MINUTES);
                // Connections use the socket factory from the context initialised above, so TLS
                // follows the defaults chosen there.
                client.setSslSocketFactory(sslSocketFactory);


                // An application interceptor that passes the request through and returns the
                // response unchanged. Application interceptors run once per call, unlike the
                // Stetho network interceptor added above.
                client.interceptors().add(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request());
                    }
                });

            } catch (Exception ignored) {
            }

            // setLenient lets the parser accept relaxed JSON syntax, so replies that strict
            // parsing would reject can still be mapped to models.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // The String converter is registered for the String type, so String bodies and
            // Call<String> replies use it. The Gson factory handles the model types. The client
            // configured above is the one all calls run on.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverter(String.class, new ToStringConverter())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            // create returns a dynamic proxy for the interface. Retrofit reads each method's
            // annotations when that method is first used, so an error in a declaration shows up at
            // its first call rather than here.
            retroApiInterface = retrofit.create(RetroApiInterface.class);

        }
        // Every caller receives the same proxy instance, created on the first call and never
        // replaced.
        return retroApiInterface;
    }
}
