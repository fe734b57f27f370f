/*
 * Shows flight bookings as cards with route, amount and date, each card having buttons to preview
 * or download its ticket. Either button builds a JSON request from the booking's response id,
 * encodes it and sends it to the ticket preview endpoint through the shared REST client while a
 * progress dialog is up. On a success status the returned ticket URL is stored in an adapter
 * field, and then previewTicket or downloadTicket reads that field, so it must be written before
 * they run. A failed call, a non-success status or an empty URL dismisses the dialog and shows an
 * error toast.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.Receive.PreviewTicketModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class FlightBookingAdapter extends RecyclerView.Adapter<FlightBookingAdapter.MyViewHolder> {

    /**
     * Backing rows. updateData replaces the whole list, and onBindViewHolder and getItemCount read
     * it, so it must not be null.
     */
    List<MyBookingsModel.Data> list;
    /**
     * Used for string resources, dialogs, toasts and the system download service.
     */
    Context context;

    public FlightBookingAdapter(Context context, List<MyBookingsModel.Data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight_booking2, parent, false));
    }

    /**
     * Shared by all rows. The latest successful preview response writes url_ticket, and
     * previewTicket and downloadTicket copy it into url. If two taps are in flight, the response
     * handled last decides which URL is used.
     */
    String url_ticket, url;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyBookingsModel.Data data = list.get(position);
        Log.d("bookingData", new Gson().toJson(data));
        holder.flightFrom.setText(data.getFLIGHT_FROM());
        holder.flightTo.setText(data.getFLIGHT_TO());
        // PAYMENT_AMT must be numeric text. Its sign is dropped before formatting, so "-1234567.5"
        // shows as the rupee string followed by "1,234,567.50".
        holder.amount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getPAYMENT_AMT()))));
        holder.flightDate.setText(context.getString(R.string.flight_date) + " " + data.getFLIGHT_DATE());
        // Each tap creates its own progress dialog and request. The lambda captures this row's
        // data, so the response id and flight date belong to the tapped card.
        holder.downloadTicket.setOnClickListener(v -> {
            TransparentProgressDialog progressDialog = new TransparentProgressDialog(context);
            progressDialog.show();
            JSONObject request = new JSONObject();

            try {
                request.put("response_id", data.getRESPONSE_ID());
                request.put("service", "flt");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON payload is turned into a JWT, and the token is then Base64-encoded three
            // times. Only this final string is sent to the server.
            String bookingData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3);
            Log.d("encodeData_preview", bookingData);
            // Reverses the three Base64 passes and the JWT step only so the payload can be written
            // to the debug log.
            String decodedData = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(bookingData, 3));
            Log.d("decodeddata_preview", decodedData);
            RestClient.getClient().previewTicket("https://bank.example/mobilebanking/api/v2/previewTicket", bookingData).enqueue(new Callback<PreviewTicketModel>() {
                @Override
                public void onResponse(Response<PreviewTicketModel> response) {
                    Log.d("sajsjbakbjsa", new Gson().toJson(response.body()));
                    try {
                        // A null body or a null status throws here and drops to the outer catch,
                        // which shows the generic network message.
                        if (response.body().getStatus().equals("success")) {
                            url_ticket = response.body().getData().getTicket_url();
                            Log.d("ksdadakads", url_ticket);
                            try {
                                // An empty ticket URL is treated as a failure, and the user is
                                // asked to retry.
                                if (url_ticket.isEmpty()) {
                                    progressDialog.dismiss();
                                    new CustomToastNew(context).showErrorToast("Sorry. Please try again.");
                                } else {
                                    progressDialog.dismiss();
                                    // The progress dialog is dismissed before the download is
                                    // queued. The flight date is passed along to name the saved
                                    // file.
                                    downloadTicket(data.getFLIGHT_DATE());
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                new CustomToastNew(context).showErrorToast(e.getLocalizedMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            new CustomToastNew(context).showErrorToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Transport failures such as no connection or a timeout end here with the same
                    // generic message as a malformed response.
                    progressDialog.dismiss();
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                }
            });
        });

        // Sends the same request and handles the response the same way as the download button, but
        // on success it opens the in-app viewer instead.
        holder.previewTicket.setOnClickListener(v -> {

            TransparentProgressDialog progressDialog = new TransparentProgressDialog(context);
            progressDialog.show();
            JSONObject request = new JSONObject();

            try {
                request.put("response_id", data.getRESPONSE_ID());
                request.put("service", "flt");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String bookingData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3);
            Log.d("encodeData_preview", bookingData);
            String decodedData = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(bookingData, 3));
            Log.d("decodeddata_preview", decodedData);
            RestClient.getClient().previewTicket("https://bank.example/mobilebanking/api/v2/previewTicket", bookingData).enqueue(new Callback<PreviewTicketModel>() {
                @Override
                public void onResponse(Response<PreviewTicketModel> response) {
                    Log.d("sajsjbakbjsa", new Gson().toJson(response.body()));
                    try {
                        if (response.body().getStatus().equals("success")) {
                            url_ticket = response.body().getData().getTicket_url();
                            Log.d("ksdadakads", url_ticket);
                            try {
                                if (url_ticket.isEmpty()) {
                                    progressDialog.dismiss();
                                    new CustomToastNew(context).showErrorToast("Sorry. Please try again.");
                                } else {
                                    progressDialog.dismiss();
                                    previewTicket();
                                }
                            } catch (Exception e) {
                                progressDialog.dismiss();
                                new CustomToastNew(context).showErrorToast(e.getLocalizedMessage());
                            }
                        } else {
                            progressDialog.dismiss();
                            new CustomToastNew(context).showErrorToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        new CustomToastNew(context).showErrorToast("Server/Network Issue");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    progressDialog.dismiss();
                    new CustomToastNew(context).showErrorToast("Server/Network Issue");
                }
            });
        });
    }

    private void previewTicket() {
        // This dialog is not shown here. The WebView client shows it when each page starts and
        // dismisses it when the page finishes.
        TransparentProgressDialog progressDialog = new TransparentProgressDialog(context);
        url = url_ticket;

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.flight_ticket_preview_dialog);
        // Back presses and outside taps cannot close the dialog. Only the close button dismisses
        // it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The transparent background and match-parent size make the dialog cover the whole screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        WebView webview = dialog.findViewById(R.id.webview_rl);
        ImageView closeBtn = dialog.findViewById(R.id.close_btn);

        webview.getSettings().setJavaScriptEnabled(true);// enable javascript
        // Zoom support and the built-in controls let the user enlarge the rendered ticket.
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
        });

        // The ticket URL is percent-encoded and passed as a query parameter to an embedded
        // document viewer. The viewer renders the file inside the WebView instead of downloading
        // it.
        webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Reads url_ticket, so it must run only after a successful preview response has set that
     * field.
     */
    private void downloadTicket(String flightDate) {
        url = url_ticket;
        Log.d("flightTicket_URL", url);
        Log.d("flightTicket_URL", url_ticket);
        String fileName = "Flight Ticket-" + flightDate + ".pdf";
        // DownloadManager fetches the file in the background. The URL, scanning, notification and
        // destination must all be set on the request before enqueue.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url_ticket));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The file is saved in the public Downloads folder as "Flight Ticket-" plus the flight
        // date text plus ".pdf". The date string goes unchanged into the file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once. Progress and completion appear in the visible system
        // notification requested above.
        manager.enqueue(request);
    }

    /**
     * Swaps in the new list reference and redraws every row. The caller must pass a non-null list.
     */
    public void updateData(List<MyBookingsModel.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so the constructor and updateData must always receive a
        // list.
        return list.size();
    }

    /**
     * Row views are bound by id from item_flight_booking2. Every id listed here must exist in that
     * layout, or binding fails.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flightFrom)
        TextView flightFrom;
        @BindView(R.id.flightTo)
        TextView flightTo;
        @BindView(R.id.flightAmount)
        TextView amount;
        @BindView(R.id.flightDate)
        TextView flightDate;
        @BindView(R.id.previewTicket)
        MaterialCardView previewTicket;
        @BindView(R.id.downloadTicket)
        MaterialCardView downloadTicket;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to follow super, which stores itemView, and has to happen before any
            // field is used in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    public String formatDecimal(double value) {
        // Java's DecimalFormat groups by the digits after the last comma in the pattern, here
        // three. So 1234567.5 becomes "1,234,567.50", and 0 becomes "0.00".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }
}
