/*
 * Resolves a module code to the drawable resource used as its icon. A table is filled when the
 * class initialises, and a static getter lower-cases the code before looking it up there.
 */
package com.mitavel.mdabali.Utils;

import com.mitavel.mdabali.R;

import java.util.HashMap;
import java.util.Map;

public class DataUtil {

    // Maps a lower-case module code to its icon drawable.
    static final Map<String, Integer> MODULE_ICONS = new HashMap<String, Integer>() {{
        // Several codes share one drawable: ntbt, ntpp and ntadl all resolve to new_ntc, as do the
        // dth/dht and nea/neaol pairs, so an icon cannot be traced back to a single code.
        put("ntbt", R.drawable.new_ntc);
        put("ncbt", R.drawable.new_ncell);
        put("ntpp", R.drawable.new_ntc);
        put("ntpt", R.drawable.new_landline_icon);
        put("ntad", R.drawable.new_adsl);
        put("ntadl", R.drawable.new_ntc);
        put("smcell", R.drawable.smartcell);
        put("subi", R.drawable.sub_isu);
        put("dth", R.drawable.new_dishhome);
        put("dht",  R.drawable.new_dishhome);
        put("cdma", R.drawable.new_cdma);
        put("nea", R.drawable.nea_online);
        put("neaol", R.drawable.nea_online);
        put("flt", R.drawable.flighttt);
        put("khp", R.drawable.new_khanepani);
        put("wlink", R.drawable.world_link);
        put("sim", R.drawable.sim_tv);
        put("vnet", R.drawable.vianet);
        put("arw", R.drawable.arrownet);
        put("wes", R.drawable.websurfer);
        put("ntwimax", R.drawable.ntcwimax);
        put("ntftth", R.drawable.ntcfiber);
        put("merotv", R.drawable.merotv);
        put("nettv", R.drawable.nettv);
        put("techmind", R.drawable.techminds_network_logo);
        put("cltech", R.drawable.classictech);
        put("insurance", R.drawable.ic_insurance_24);
        put("fonepayqr", R.drawable.fonepay_logo);
        put("maxtv",R.drawable.ic_max_tv);
        put("cleartv",R.drawable.ic_clear_tv);
        put("pkinternet",R.drawable.ic_pokhara_internet);
    }};

    /**
     * A null moduleCode throws NullPointerException. A code with no entry returns null, so callers
     * must handle a missing icon before using the result as an int.
     */
    public static Integer getDrawableIcon(String moduleCode) {
        // Every key in the table is lower-case, so lowering the argument makes the lookup ignore
        // case: "NTBT" and "ntbt" both resolve to new_ntc.
        String key = moduleCode.toLowerCase();
        return MODULE_ICONS.get(key);
    }
}
