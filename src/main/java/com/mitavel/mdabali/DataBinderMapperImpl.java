/*
 * Maps Android layout resource IDs and root-view tags to the binding classes that wrap each
 * inflated layout, for the data binding runtime. A layout ID is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 44. That number selects one switch case,
 * which checks the root view's tag against the single expected "layout/<name>_0" string and either
 * builds the matching binding or throws. getLayoutId goes the other way, from a tag string to the
 * layout resource ID, through the lazily loaded InnerLayoutIdLookup table. All tables are static,
 * filled once in static initializers and only read afterwards, so every layout must appear
 * consistently in the constants, the first table, the switch and the tag table.
 */
package com.mitavel.mdabali;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementBindingImpl;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityBankToCooperativeBindingImpl;
import com.mitavel.mdabali.databinding.ActivityBaseSlipBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseDataPackBindingImpl;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCityExpressReceiveBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCityExpressSendBindingImpl;
import com.mitavel.mdabali.databinding.ActivityCustomerDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityDigitalStatementBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitOptionsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitReceiveBindingImpl;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBindingImpl;
import com.mitavel.mdabali.databinding.ActivityLoanPaymentDetailsBindingImpl;
import com.mitavel.mdabali.databinding.ActivityLoginV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityMeroShareBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackBindingImpl;
import com.mitavel.mdabali.databinding.ActivityNtcDataPackInnerBindingImpl;
import com.mitavel.mdabali.databinding.ActivityReRegisterV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityRegisterV2BindingImpl;
import com.mitavel.mdabali.databinding.ActivityRemittanceHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentBindingImpl;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentLoanBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBindingImpl;
import com.mitavel.mdabali.databinding.ActivityWepayBindingImpl;
import com.mitavel.mdabali.databinding.BaseConfirmationListItemBindingImpl;
import com.mitavel.mdabali.databinding.BaseSlipListItemBindingImpl;
import com.mitavel.mdabali.databinding.DashboardIconSingleItemBindingImpl;
import com.mitavel.mdabali.databinding.ETellerBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.FragmentDashboardV3BindingImpl;
import com.mitavel.mdabali.databinding.FragmentDepositBindingImpl;
import com.mitavel.mdabali.databinding.FragmentDigitalPassbookFilterBindingImpl;
import com.mitavel.mdabali.databinding.FragmentLoanBindingImpl;
import com.mitavel.mdabali.databinding.FragmentMoreNewBindingImpl;
import com.mitavel.mdabali.databinding.FragmentSettlementHistoryFilterBindingImpl;
import com.mitavel.mdabali.databinding.FragmentShareBindingImpl;
import com.mitavel.mdabali.databinding.FundTransferBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.ItemSettlementHistoryBindingImpl;
import com.mitavel.mdabali.databinding.ItemShareStatementBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.SettlementRequestItemBindingImpl;
import com.mitavel.mdabali.databinding.SpotBankingBottomSheetBindingImpl;
import com.mitavel.mdabali.databinding.UploadDocumentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the 44 bound layouts listed below, one binding class per layout. For any layout ID
 * outside its table it returns null rather than failing. collectDependencies names one further
 * mapper from the androidx base adapters library for the runtime to use alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this mapper"; a constant of 0 would make its layout
   * unreachable. The numbers run from 1 to 44 without gaps and must be unique, since the switch in
   * getDataBinder uses them as case labels.
   */
  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENT = 1;

  private static final int LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY = 2;

  private static final int LAYOUT_ACTIVITYBANKTOCOOPERATIVE = 3;

  private static final int LAYOUT_ACTIVITYBASESLIP = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEDATAPACK = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE = 6;

  private static final int LAYOUT_ACTIVITYCITYEXPRESSRECEIVE = 7;

  private static final int LAYOUT_ACTIVITYCITYEXPRESSSEND = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAILS = 9;

  private static final int LAYOUT_ACTIVITYDIGITALSTATEMENT = 10;

  private static final int LAYOUT_ACTIVITYESEWAREMIT = 11;

  private static final int LAYOUT_ACTIVITYESEWAREMITOPTIONS = 12;

  private static final int LAYOUT_ACTIVITYESEWAREMITRECEIVE = 13;

  private static final int LAYOUT_ACTIVITYGENERATEQR = 14;

  private static final int LAYOUT_ACTIVITYLOANPAYMENTDETAILS = 15;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 16;

  private static final int LAYOUT_ACTIVITYMEROSHARE = 17;

  private static final int LAYOUT_ACTIVITYNTCDATAPACK = 18;

  private static final int LAYOUT_ACTIVITYNTCDATAPACKINNER = 19;

  private static final int LAYOUT_ACTIVITYREREGISTERV2 = 20;

  private static final int LAYOUT_ACTIVITYREGISTERV2 = 21;

  private static final int LAYOUT_ACTIVITYREMITTANCEHISTORY = 22;

  private static final int LAYOUT_ACTIVITYSCANQRBYAGENT = 23;

  private static final int LAYOUT_ACTIVITYSCANQRBYAGENTLOAN = 24;

  private static final int LAYOUT_ACTIVITYWEPAYWEBVIEW = 25;

  private static final int LAYOUT_ACTIVITYWEPAY = 26;

  /**
   * The order follows the layout file names alphabetically, so the activity_ layouts take 1 to 26
   * and the other prefixes follow; the code depends only on each number being unique, not on this
   * grouping.
   */
  private static final int LAYOUT_BASECONFIRMATIONLISTITEM = 27;

  private static final int LAYOUT_BASESLIPLISTITEM = 28;

  private static final int LAYOUT_DASHBOARDICONSINGLEITEM = 29;

  private static final int LAYOUT_ETELLERBOTTOMSHEET = 30;

  private static final int LAYOUT_FRAGMENTDASHBOARDV3 = 31;

  private static final int LAYOUT_FRAGMENTDEPOSIT = 32;

  private static final int LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER = 33;

  private static final int LAYOUT_FRAGMENTLOAN = 34;

  private static final int LAYOUT_FRAGMENTMORENEW = 35;

  private static final int LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER = 36;

  private static final int LAYOUT_FRAGMENTSHARE = 37;

  private static final int LAYOUT_FUNDTRANSFERBOTTOMSHEET = 38;

  private static final int LAYOUT_ITEMSETTLEMENTHISTORY = 39;

  private static final int LAYOUT_ITEMSHARESTATEMENT = 40;

  private static final int LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET = 41;

  private static final int LAYOUT_SETTLEMENTREQUESTITEM = 42;

  private static final int LAYOUT_SPOTBANKINGBOTTOMSHEET = 43;

  /**
   * This is the highest local number and equals the entry count, which is why both lookup tables
   * are sized 44. A new layout would take 45 and need a matching put, switch case and tag entry.
   */
  private static final int LAYOUT_UPLOADDOCUMENTLAYOUT = 44;

  /**
   * Maps each R.layout resource ID to its local number. Resource IDs are large, sparse integers,
   * so a SparseIntArray keyed by them avoids boxing and a huge array, and an initial capacity of
   * 44 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Runs once when the class loads, before any getDataBinder call can read the table, and the
    // table is never written again. If a layout is missing here, getDataBinder returns null for it
    // even when its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement, LAYOUT_ACTIVITYAGENTSETTLEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_settlement_history, LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_to_cooperative, LAYOUT_ACTIVITYBANKTOCOOPERATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_slip, LAYOUT_ACTIVITYBASESLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_data_pack, LAYOUT_ACTIVITYCHOOSEDATAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_remittance_type, LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_express_receive, LAYOUT_ACTIVITYCITYEXPRESSRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_express_send, LAYOUT_ACTIVITYCITYEXPRESSSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_details, LAYOUT_ACTIVITYCUSTOMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_statement, LAYOUT_ACTIVITYDIGITALSTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit, LAYOUT_ACTIVITYESEWAREMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_options, LAYOUT_ACTIVITYESEWAREMITOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esewa_remit_receive, LAYOUT_ACTIVITYESEWAREMITRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_qr, LAYOUT_ACTIVITYGENERATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_payment_details, LAYOUT_ACTIVITYLOANPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mero_share, LAYOUT_ACTIVITYMEROSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack, LAYOUT_ACTIVITYNTCDATAPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ntc_data_pack_inner, LAYOUT_ACTIVITYNTCDATAPACKINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_re_register_v2, LAYOUT_ACTIVITYREREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_v2, LAYOUT_ACTIVITYREGISTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remittance_history, LAYOUT_ACTIVITYREMITTANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_by_agent, LAYOUT_ACTIVITYSCANQRBYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qr_by_agent_loan, LAYOUT_ACTIVITYSCANQRBYAGENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_pay_web_view, LAYOUT_ACTIVITYWEPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wepay, LAYOUT_ACTIVITYWEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_confirmation_list_item, LAYOUT_BASECONFIRMATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_slip_list_item, LAYOUT_BASESLIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_icon_single_item, LAYOUT_DASHBOARDICONSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e_teller_bottom_sheet, LAYOUT_ETELLERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_v3, LAYOUT_FRAGMENTDASHBOARDV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deposit, LAYOUT_FRAGMENTDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_digital_passbook_filter, LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more_new, LAYOUT_FRAGMENTMORENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settlement_history_filter, LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fund_transfer_bottom_sheet, LAYOUT_FUNDTRANSFERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settlement_history, LAYOUT_ITEMSETTLEMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_statement, LAYOUT_ITEMSHARESTATEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_bottom_sheet, LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settlement_request_item, LAYOUT_SETTLEMENTREQUESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spot_banking_bottom_sheet, LAYOUT_SPOTBANKINGBOTTOMSHEET);
    // This is the 44th put; the count must stay equal to the number of LAYOUT_ constants and
    // switch cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_document_layout, LAYOUT_UPLOADDOCUMENTLAYOUT);
  }

  /**
   * Creates the binding for a layout inflated with a single root view. For example,
   * R.layout.fragment_loan maps to 34, the LAYOUT_FRAGMENTLOAN case, and a root tagged
   * "layout/fragment_loan_0" yields a FragmentLoanBindingImpl. The same view tagged
   * "layout/fragment_loan_1" throws IllegalArgumentException, and a layout ID not in the table
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layout ID that is not in the table yields 0 here, and the check below turns that into a
    // null return instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so views of unrelated
      // layouts never need a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag counts as an error, not a miss, so the caller
        // gets an exception instead of a null binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 44 cases either returns a new binding or throws, so no matched case falls
      // through to the final return.
      switch(localizedLayoutId) {
        // Every case follows the same three steps: compare the tag, construct the binding from the
        // component and root view, or throw with the layout name.
        case  LAYOUT_ACTIVITYAGENTSETTLEMENT: {
          // equals is called on the literal, so the comparison works for any tag object. A
          // non-String tag, or a String that differs in any character, fails and reaches the
          // throw, and only the _0 form is accepted for every layout here.
          if ("layout/activity_agent_settlement_0".equals(tag)) {
            // A new binding object is built on every call; this mapper keeps no reference to it.
            return new ActivityAgentSettlementBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag, which shows when a
          // view from another layout was passed with this layout's ID.
          throw new IllegalArgumentException("The tag for activity_agent_settlement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGENTSETTLEMENTHISTORY: {
          if ("layout/activity_agent_settlement_history_0".equals(tag)) {
            return new ActivityAgentSettlementHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agent_settlement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKTOCOOPERATIVE: {
          if ("layout/activity_bank_to_cooperative_0".equals(tag)) {
            return new ActivityBankToCooperativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_to_cooperative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESLIP: {
          if ("layout/activity_base_slip_0".equals(tag)) {
            return new ActivityBaseSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDATAPACK: {
          if ("layout/activity_choose_data_pack_0".equals(tag)) {
            return new ActivityChooseDataPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_data_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEREMITTANCETYPE: {
          if ("layout/activity_choose_remittance_type_0".equals(tag)) {
            return new ActivityChooseRemittanceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_remittance_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYEXPRESSRECEIVE: {
          if ("layout/activity_city_express_receive_0".equals(tag)) {
            return new ActivityCityExpressReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_express_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYEXPRESSSEND: {
          if ("layout/activity_city_express_send_0".equals(tag)) {
            return new ActivityCityExpressSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_express_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAILS: {
          if ("layout/activity_customer_details_0".equals(tag)) {
            return new ActivityCustomerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIGITALSTATEMENT: {
          if ("layout/activity_digital_statement_0".equals(tag)) {
            return new ActivityDigitalStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMIT: {
          if ("layout/activity_esewa_remit_0".equals(tag)) {
            return new ActivityEsewaRemitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITOPTIONS: {
          if ("layout/activity_esewa_remit_options_0".equals(tag)) {
            return new ActivityEsewaRemitOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESEWAREMITRECEIVE: {
          if ("layout/activity_esewa_remit_receive_0".equals(tag)) {
            return new ActivityEsewaRemitReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_esewa_remit_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATEQR: {
          if ("layout/activity_generate_qr_0".equals(tag)) {
            return new ActivityGenerateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANPAYMENTDETAILS: {
          if ("layout/activity_loan_payment_details_0".equals(tag)) {
            return new ActivityLoanPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_login_v2_0".equals(tag)) {
            return new ActivityLoginV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEROSHARE: {
          if ("layout/activity_mero_share_0".equals(tag)) {
            return new ActivityMeroShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mero_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNTCDATAPACK: {
          if ("layout/activity_ntc_data_pack_0".equals(tag)) {
            return new ActivityNtcDataPackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack is invalid. Received: " + tag);
        }
        // Whole-string matching keeps this case apart from the previous one, even though the
        // previous layout name is a prefix of this one; a prefix test would accept the wrong view.
        case  LAYOUT_ACTIVITYNTCDATAPACKINNER: {
          if ("layout/activity_ntc_data_pack_inner_0".equals(tag)) {
            return new ActivityNtcDataPackInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ntc_data_pack_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREREGISTERV2: {
          if ("layout/activity_re_register_v2_0".equals(tag)) {
            return new ActivityReRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_re_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERV2: {
          if ("layout/activity_register_v2_0".equals(tag)) {
            return new ActivityRegisterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMITTANCEHISTORY: {
          if ("layout/activity_remittance_history_0".equals(tag)) {
            return new ActivityRemittanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remittance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRBYAGENT: {
          if ("layout/activity_scan_qr_by_agent_0".equals(tag)) {
            return new ActivityScanQrByAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_by_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANQRBYAGENTLOAN: {
          if ("layout/activity_scan_qr_by_agent_loan_0".equals(tag)) {
            return new ActivityScanQrByAgentLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_qr_by_agent_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEPAYWEBVIEW: {
          if ("layout/activity_we_pay_web_view_0".equals(tag)) {
            return new ActivityWePayWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_pay_web_view is invalid. Received: " + tag);
        }
        // The previous case's layout name differs from this one only by underscores and a web view
        // suffix. Because tags are compared whole, passing one layout's ID with the other's view
        // throws instead of building the wrong binding.
        case  LAYOUT_ACTIVITYWEPAY: {
          if ("layout/activity_wepay_0".equals(tag)) {
            return new ActivityWepayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wepay is invalid. Received: " + tag);
        }
        // From here the cases cover layouts whose names do not start with activity_, and the
        // handling stays the same: one exact tag per layout.
        case  LAYOUT_BASECONFIRMATIONLISTITEM: {
          if ("layout/base_confirmation_list_item_0".equals(tag)) {
            return new BaseConfirmationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_confirmation_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESLIPLISTITEM: {
          if ("layout/base_slip_list_item_0".equals(tag)) {
            return new BaseSlipListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_slip_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDICONSINGLEITEM: {
          if ("layout/dashboard_icon_single_item_0".equals(tag)) {
            return new DashboardIconSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_icon_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ETELLERBOTTOMSHEET: {
          if ("layout/e_teller_bottom_sheet_0".equals(tag)) {
            return new ETellerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for e_teller_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARDV3: {
          if ("layout/fragment_dashboard_v3_0".equals(tag)) {
            return new FragmentDashboardV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALPASSBOOKFILTER: {
          if ("layout/fragment_digital_passbook_filter_0".equals(tag)) {
            return new FragmentDigitalPassbookFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_passbook_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOAN: {
          if ("layout/fragment_loan_0".equals(tag)) {
            return new FragmentLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORENEW: {
          if ("layout/fragment_more_new_0".equals(tag)) {
            return new FragmentMoreNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLEMENTHISTORYFILTER: {
          if ("layout/fragment_settlement_history_filter_0".equals(tag)) {
            return new FragmentSettlementHistoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settlement_history_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNDTRANSFERBOTTOMSHEET: {
          if ("layout/fund_transfer_bottom_sheet_0".equals(tag)) {
            return new FundTransferBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fund_transfer_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTLEMENTHISTORY: {
          if ("layout/item_settlement_history_0".equals(tag)) {
            return new ItemSettlementHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settlement_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARESTATEMENT: {
          if ("layout/item_share_statement_0".equals(tag)) {
            return new ItemShareStatementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_statement is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTBOTTOMSHEET: {
          if ("layout/settlement_request_bottom_sheet_0".equals(tag)) {
            return new SettlementRequestBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTLEMENTREQUESTITEM: {
          if ("layout/settlement_request_item_0".equals(tag)) {
            return new SettlementRequestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settlement_request_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPOTBANKINGBOTTOMSHEET: {
          if ("layout/spot_banking_bottom_sheet_0".equals(tag)) {
            return new SpotBankingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for spot_banking_bottom_sheet is invalid. Received: " + tag);
        }
        // This is the last case, local number 44. A layout added to the lookup table without its
        // own case here would fall through the switch to the null return below.
        case  LAYOUT_UPLOADDOCUMENTLAYOUT: {
          if ("layout/upload_document_layout_0".equals(tag)) {
            return new UploadDocumentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_document_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated with several root views. A null or empty array returns null
   * before any lookup. For a known layout only the first view's tag is checked, and a missing tag
   * still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null here gives callers the same result as an unknown layout ID.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view variant: 0 means the layout is not one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Indexing views[0] cannot go out of bounds here, because the length check above has already
      // ruled out an empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control always continues to the null return, and none of
      // these layouts is built through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource ID, the reverse of the tag check in
   * getDataBinder. A null tag returns 0, the same value an unknown tag produces.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing layoutId directly would throw NullPointerException for an unknown tag. The ternary
    // maps a miss to 0, matching the null-tag case above. For example, "layout/fragment_loan_0"
    // gives R.layout.fragment_loan, while "layout/fragment_loan_1" gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Converts a binding variable ID back to its name through InnerBrLookup. Only ID 0 is
   * registered, and SparseArray.get returns null for any other key, so 0 gives "_all" while 5
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers this one depends on. There is exactly one, from the androidx data
   * binding base adapters library, so the runtime can consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own nested class, so the JVM builds it only when
   * convertBrIdToString first touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable IDs and values are their names; a capacity of 1 fits the single
     * entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only entry, so it is the only variable ID that resolves to a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId. As a nested class it is initialized on first
   * use, so getDataBinder calls never build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 44 rounds up to a 64-slot HashMap table with a resize threshold of 48
     * at the default 0.75 load factor, so all 44 puts finish without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must be the same string getDataBinder accepts as the tag for that layout. If the
      // two drift apart, getLayoutId returns 0 for a tag that getDataBinder accepts, or the
      // reverse. Keys must also be distinct, because a repeated put silently replaces the earlier
      // layout ID.
      sKeys.put("layout/activity_agent_settlement_0", R.layout.activity_agent_settlement);
      sKeys.put("layout/activity_agent_settlement_history_0", R.layout.activity_agent_settlement_history);
      sKeys.put("layout/activity_bank_to_cooperative_0", R.layout.activity_bank_to_cooperative);
      sKeys.put("layout/activity_base_slip_0", R.layout.activity_base_slip);
      sKeys.put("layout/activity_choose_data_pack_0", R.layout.activity_choose_data_pack);
      sKeys.put("layout/activity_choose_remittance_type_0", R.layout.activity_choose_remittance_type);
      sKeys.put("layout/activity_city_express_receive_0", R.layout.activity_city_express_receive);
      sKeys.put("layout/activity_city_express_send_0", R.layout.activity_city_express_send);
      sKeys.put("layout/activity_customer_details_0", R.layout.activity_customer_details);
      sKeys.put("layout/activity_digital_statement_0", R.layout.activity_digital_statement);
      sKeys.put("layout/activity_esewa_remit_0", R.layout.activity_esewa_remit);
      sKeys.put("layout/activity_esewa_remit_options_0", R.layout.activity_esewa_remit_options);
      sKeys.put("layout/activity_esewa_remit_receive_0", R.layout.activity_esewa_remit_receive);
      sKeys.put("layout/activity_generate_qr_0", R.layout.activity_generate_qr);
      sKeys.put("layout/activity_loan_payment_details_0", R.layout.activity_loan_payment_details);
      sKeys.put("layout/activity_login_v2_0", R.layout.activity_login_v2);
      sKeys.put("layout/activity_mero_share_0", R.layout.activity_mero_share);
      sKeys.put("layout/activity_ntc_data_pack_0", R.layout.activity_ntc_data_pack);
      sKeys.put("layout/activity_ntc_data_pack_inner_0", R.layout.activity_ntc_data_pack_inner);
      sKeys.put("layout/activity_re_register_v2_0", R.layout.activity_re_register_v2);
      sKeys.put("layout/activity_register_v2_0", R.layout.activity_register_v2);
      sKeys.put("layout/activity_remittance_history_0", R.layout.activity_remittance_history);
      sKeys.put("layout/activity_scan_qr_by_agent_0", R.layout.activity_scan_qr_by_agent);
      sKeys.put("layout/activity_scan_qr_by_agent_loan_0", R.layout.activity_scan_qr_by_agent_loan);
      sKeys.put("layout/activity_we_pay_web_view_0", R.layout.activity_we_pay_web_view);
      sKeys.put("layout/activity_wepay_0", R.layout.activity_wepay);
      sKeys.put("layout/base_confirmation_list_item_0", R.layout.base_confirmation_list_item);
      sKeys.put("layout/base_slip_list_item_0", R.layout.base_slip_list_item);
      sKeys.put("layout/dashboard_icon_single_item_0", R.layout.dashboard_icon_single_item);
      sKeys.put("layout/e_teller_bottom_sheet_0", R.layout.e_teller_bottom_sheet);
      sKeys.put("layout/fragment_dashboard_v3_0", R.layout.fragment_dashboard_v3);
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
      sKeys.put("layout/fragment_digital_passbook_filter_0", R.layout.fragment_digital_passbook_filter);
      sKeys.put("layout/fragment_loan_0", R.layout.fragment_loan);
      sKeys.put("layout/fragment_more_new_0", R.layout.fragment_more_new);
      sKeys.put("layout/fragment_settlement_history_filter_0", R.layout.fragment_settlement_history_filter);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fund_transfer_bottom_sheet_0", R.layout.fund_transfer_bottom_sheet);
      sKeys.put("layout/item_settlement_history_0", R.layout.item_settlement_history);
      sKeys.put("layout/item_share_statement_0", R.layout.item_share_statement);
      sKeys.put("layout/settlement_request_bottom_sheet_0", R.layout.settlement_request_bottom_sheet);
      sKeys.put("layout/settlement_request_item_0", R.layout.settlement_request_item);
      sKeys.put("layout/spot_banking_bottom_sheet_0", R.layout.spot_banking_bottom_sheet);
      // This is the last of 44 entries, one per local layout constant; this table and
      // INTERNAL_LAYOUT_ID_LOOKUP must list the same layouts.
      sKeys.put("layout/upload_document_layout_0", R.layout.upload_document_layout);
    }
  }
}
