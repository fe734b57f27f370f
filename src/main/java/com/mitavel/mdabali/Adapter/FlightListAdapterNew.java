/*
 * Lists flight options in a RecyclerView, one list_flight_v2 row per Outbound item. Each holder
 * loads the airline logo with Glide, formats the fares with formatDecimal and toggles a details
 * section when the row is tapped. The select button hands the flight to the hosting Activity,
 * which must implement FlightItemClickedInterface. updateData replaces the list and redraws all
 * rows.
 */
package com.mitavel.mdabali.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn.Data.Outbound;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

public class FlightListAdapterNew extends RecyclerView.Adapter<FlightListAdapterNew.ViewHolder> {
  List<FlightListReturn.Data.Outbound> dataArrayList;
  private Activity context;

  public FlightListAdapterNew(Activity context, List<FlightListReturn.Data.Outbound> dataArrayList) {
    this.context = context;
    this.dataArrayList = dataArrayList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.list_flight_v2, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Binding is delegated to the holder, which also wires the click listeners on every bind.
    holder.setData(dataArrayList.get(position), position);

  }

  @Override
  public int getItemCount() {

    // A null list is shown as zero rows rather than throwing.
    if (dataArrayList != null) {
      return dataArrayList.size();
    } else {
      return 0;
    }

  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.list_flight_layout_airlines_logo_image_view)
    ImageView mAirlinesLogo;
    @BindView(R.id.list_flight_layout_airlines_name_text_view)
    TextView mAirlinesName;
    @BindView(R.id.list_flight_layout_airlines_flight_number_text_view)
    TextView mFlightNumber;
    @BindView(R.id.list_flight_layout_reward_text_view)
    TextView mFlightClass;
    @BindView(R.id.baggage_limit)
    TextView mBaggageLimit;
    @BindView(R.id.list_flight_layout_arrtime_text_view)
    TextView mArrTime;
    @BindView(R.id.list_flight_layout_deptime_text_view)
    TextView mDepTime;
    @BindView(R.id.list_flight_layout_total_text_view)
    TextView mTotalAmount;
    @BindView(R.id.flight_details_layout)
    ConstraintLayout mDetailsLayout;
    @BindView(R.id.adult_fare)
    TextView mAdultFare;
    @BindView(R.id.child_fare)
    TextView mChildFare;
    @BindView(R.id.service_charge)
    TextView mServiceCharge;
    @BindView(R.id.tax)
    TextView mTax;
    @BindView(R.id.select_flight_btn)
    Button mSelectFlightBtn;
    @BindView(R.id.tv_refundable)
    TextView mRefundable;


    @SuppressLint("NonConstantResourceId")
    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    /**
     * Expansion state lives on the holder, and setData leaves it and the details visibility as
     * they are.
     */
    boolean isExpanded=false;
    public void setData(Outbound data, int position) {

      Glide.
        with(context).
        load(data.getAirline_logo()).
        into(mAirlinesLogo);
      mTotalAmount.setText(context.getResources().getString(R.string.rs) + " "+data.getFare_total());
      // The fare text is parsed, made positive and formatted: "-1234.5" becomes the rs string, a
      // space, then "1,234.50". A non-numeric value throws NumberFormatException and a null value
      // throws NullPointerException, and the same holds for the four fare lines below.
      mTotalAmount.setText(context.getResources().getString(R.string.rs) + " "+formatDecimal(Math.abs(Double.parseDouble(data.getFare_total()))));
      mArrTime.setText(data.getArrival_time());
      mDepTime.setText(data.getDeparture_time());
      mAirlinesName.setText(data.getAirline_name());
      mFlightNumber.setText(data.getFlight_no()+" Flight");
      mFlightClass.setText(data.getFlight_class_code()+" Class");
      mAdultFare.setText(context.getResources().getString(R.string.rs) + " "+formatDecimal(Math.abs(Double.parseDouble(data.getAdult_fare()))));
      mChildFare.setText(context.getResources().getString(R.string.rs) + " "+formatDecimal(Math.abs(Double.parseDouble(data.getChild_fare()))));
      mServiceCharge.setText(context.getResources().getString(R.string.rs) + " "+formatDecimal(Math.abs(Double.parseDouble(data.getFuel_surcharge()))));
      mTax.setText(context.getResources().getString(R.string.rs) + " "+formatDecimal(Math.abs(Double.parseDouble(data.getTax()))));
      mBaggageLimit.setText(data.getFree_baggage());
      if (data.isRefundable()){
        mRefundable.setText("Refundable");
      }
      else {
        mRefundable.setText("Non refundable");
      }
      // The cast succeeds only if the Activity passed to the constructor implements
      // FlightItemClickedInterface; otherwise the first tap throws ClassCastException.
      mSelectFlightBtn.setOnClickListener(view ->{
        ((FlightItemClickedInterface) context).click(data);
      });
      // Each tap flips the details section between VISIBLE and GONE and records the new state in
      // isExpanded.
      itemView.setOnClickListener(v -> {
        if (!isExpanded){
          mDetailsLayout.setVisibility(View.VISIBLE);
          isExpanded=true;
        }else {
          mDetailsLayout.setVisibility(View.GONE);
          isExpanded=false;
        }
      });

    }
  }

  @Override
  public long getItemId(int position) {
    // Item ids are just the positions, so an id does not follow a flight when the list changes.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, and RecyclerView reuses a holder only for the same
    // type, so a holder, along with its isExpanded flag, only ever shows one position.
    return position;
  }

  /**
   * Replaces the list by reference; a null list shows as empty through getItemCount.
   */
  public void updateData(List<Outbound> dataArrayList) {
    this.dataArrayList = dataArrayList;
    notifyDataSetChanged();
  }
  /**
   * DecimalFormat uses only the grouping interval after the last comma, three digits, so 1234567.5
   * prints as "1,234,567.50", always with two decimals.
   */
  public String formatDecimal(double value) {
    DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
    return formatter.format(value);
  }

  public interface FlightItemClickedInterface {
    void click(Outbound data);
  }
}
