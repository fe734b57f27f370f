/*
 * openSettlement taps a dashboard tile for a given mobile number, presses the settlement button in
 * the spot-banking sheet and builds the settlement activity from the intent the dashboard started.
 * The requests helper opens the settlement request sheet from the bottom card. Tests then check
 * the sheet's item count, the filter's field check, the error messages, and the BS date that the
 * history filter's picker gives back.
 */
package com.mitavel.mdabali.ui.AgentModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.StandIn;
import com.mitavel.mdabali.Utils.SpotBankingBottomSheet.SpotBankingBottomSheet;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J64 and J65: an agent's settlement requests and history, from the dashboard's spot-banking tile. */
@RunWith(RobolectricTestRunner.class)
public class AgentSettlementTest {

    private static final String AGENT = "9801000003";

    private static AgentSettlementActivity openSettlement(String mobile) {
        StandIn.server();
        Dashboard_V2_Activity dashboard = StandIn.tapDashboardTile(mobile, false, 3);
        StandIn.fragment(dashboard, SpotBankingBottomSheet.class).requireView().findViewById(R.id.settlement_btn).performClick();
        // The intent the dashboard started is passed on, so any extras it carries reach the
        // settlement screen.
        return Robolectric.buildActivity(AgentSettlementActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    private static View requests(AgentSettlementActivity screen) {
        screen.findViewById(R.id.settlement_bottom_card).performClick();
        return StandIn.fragment(screen, SettlementRequestBottomSheet.class).requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theAgentsRequestsInTheDateRangeAreListed() {
        View sheet = requests(openSettlement(AGENT));
        // the last seven days hold two of the agent's three requests
        StandIn.idleUntil(() -> text(sheet, R.id.itemCount).equals("2 Items"));

        ((EditText) sheet.findViewById(R.id.from_date_edt)).setText("");
        sheet.findViewById(R.id.filter_btn).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.from_date_edt)).setText(LocalDate.now().minusDays(30).toString());
        sheet.findViewById(R.id.filter_btn).performClick();
        StandIn.idleUntil(() -> text(sheet, R.id.itemCount).equals("3 Items"));
    }

    @Test
    public void aMemberWhoIsNoAgentIsTold() {
        // This number belongs to a member who is not an agent. Agent not found must be what
        // nextScreenOrToast reports.
        AgentSettlementActivity screen = openSettlement("9841000001");
        requests(screen);
        assertEquals("Agent not found", StandIn.nextScreenOrToast(screen));
    }

    @Test
    public void anErrorStatusIsToldAsAServerIssue() {
        AgentSettlementActivity screen = openSettlement(AGENT);
        // A failed account-info call when the sheet opens, and later a failed history call on
        // filtering, must both report Server/Network Issue.
        StandIn.server().failNext("https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", 500);
        View sheet = requests(screen);
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(screen));

        StandIn.server().failNext("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hBZ2VudFNldHRsZW1lbnRIaXN0b3J5", 500);
        sheet.findViewById(R.id.filter_btn).performClick();
        assertEquals("Server/Network Issue", StandIn.nextScreenOrToast(screen));
    }

    @Test
    public void theHistoryFilterPicksTodaysBsMonth() {
        // The date type is saved as BS before the screen opens, so the history filter works in BS
        // dates.
        RuntimeEnvironment.getApplication().getSharedPreferences("Date_type", Context.MODE_PRIVATE).edit().putString("date_type", "BS").apply();
        AgentSettlementActivity screen = openSettlement(AGENT);
        screen.findViewById(R.id.buttonSettlementHistory).performClick();
        AgentSettlementHistoryActivity history = Robolectric.buildActivity(AgentSettlementHistoryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        history.findViewById(R.id.buttonFilter).performClick();
        View filter = StandIn.fragment(history, SettlementHistoryFilterFragment.class).requireView();
        // The to-date field holds today, written as year/month/day.
        String today = text(filter, R.id.fieldToDate);

        filter.findViewById(R.id.fieldFromDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        StandIn.idleUntil(() -> true);
        picker.findViewById(R.id.btn_nepaliDatePicker_submit).performClick();
        String[] parts = today.split("/");
        // Submitting the picker untouched gives today's BS date. Year and month are as in the
        // to-date field, and the day has no leading zero, so 2082/09/07 there becomes 2082/09/7.
        assertEquals(parts[0] + "/" + parts[1] + "/" + Integer.parseInt(parts[2]), text(filter, R.id.fieldFromDate));
    }
}
