/*
 * Lists login messages, each with its text and an optional Base64 image shown through Glide.
 * Tapping a row's check mark opens a confirmation dialog that cannot be cancelled by back or
 * outside taps. OK reports the message ID through MessageSeenStatusInterface and removes the row,
 * and once no rows are left ZeroMessageInterface.dismissDialog is called. Cancel just rebinds the
 * row.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class NewFeatureAdapter extends RecyclerView.Adapter<NewFeatureAdapter.ViewHolder> {
  private Context context;

  ArrayList<LoginMessageResponse.Data> dataArrayList;
  /**
   * Overwritten on each bind that has an image and read only within that same bind.
   */
  String image;
  MessageSeenStatusInterface messageSeenStatusInterface;
  ZeroMessageInterface zeroMessageInterface;

  public NewFeatureAdapter(Context context, ArrayList<LoginMessageResponse.Data> dataArrayList, MessageSeenStatusInterface messageSeenStatusInterface, ZeroMessageInterface zeroMessageInterface) {
    this.context = context;
    this.dataArrayList = dataArrayList;
    this.messageSeenStatusInterface = messageSeenStatusInterface;
    this.zeroMessageInterface = zeroMessageInterface;
  }


  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.new_features_single_layout, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull NewFeatureAdapter.ViewHolder holder, int position) {
    holder.setData(dataArrayList.get(position), position);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.new_features_single_layout_parent)
    ConstraintLayout mParent;
    @BindView(R.id.new_features_single_layout_message)
    TextView mMessage;
    @BindView(R.id.new_features_single_layout_image)
    ImageView mImage;
    @BindView(R.id.new_features_single_layout_check_mark)
    ImageView mCheckMark;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void setData(LoginMessageResponse.Data data, int position) {
      Log.d("data1212",new Gson().toJson(data.getMessage()));
      mMessage.setText(data.getMessage());
      // An empty string hides the image, and a null value throws here.
      if (!data.getImageBase64().isEmpty()) {
        mImage.setVisibility(View.VISIBLE);
        image = data.getImageBase64();
        try {
          // Bad Base64 throws IllegalArgumentException, which is caught and logged. Bytes that are
          // not an image give a null bitmap, for which Glide shows the fallback drawable.
          byte[] imageBytes = Base64.decode(image, Base64.DEFAULT);
          Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
          Glide.
            with(context).
            load(bitmap).
            diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.dashboard_banner_1)
            .fallback(R.drawable.dashboard_banner_1)
            .into(mImage);
        } catch (Exception e) {
          Log.d("Error==>", e.toString());
        }
      } else {
        // Hidden here; a recycled holder shows it again for a later row that has one.
        mImage.setVisibility(View.GONE);
      }
      // The position is captured at bind time. Removals rebind the later rows, so each listener is
      // rebuilt with the row's new index.
      mCheckMark.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Dialog dialog = new Dialog(context);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.chat_confirmation_dialog);
          // With cancelling turned off, the dialog closes only through its two buttons.
          dialog.setCancelable(false);
          Window window = dialog.getWindow();
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

          TextView textView = dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
          MaterialButton button_cancel = dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
          MaterialButton button_ok = dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);

          textView.setText(R.string.want_to_make_as_seen);

          button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Rebinds this row so that it redraws in its normal state.
              notifyItemChanged(position);
              dialog.dismiss();
            }
          });

          button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              removeAt(position);
              dialog.dismiss();
            }
          });
          dialog.show();
        }
      });
    }

  }

  @Override
  public int getItemCount() {

    // A null list is shown as zero rows.
    if (dataArrayList != null) {
      return dataArrayList.size();
    } else {
      return 0;
    }
  }


  public void removeAt(int position) {
    // The ID is read and reported before the row is removed, since the removal drops the element
    // it comes from.
    messageSeenStatusInterface.callMessageSeenStatusApi(dataArrayList.get(position).getMessageId());
    dataArrayList.remove(position);
    notifyItemRemoved(position);
    // Rebinds rows from the removed index onward so that their click listeners capture the shifted
    // indexes: removing index 1 of 5 moves the old index 2 to 1.
    notifyItemRangeChanged(position, dataArrayList.size());
    // Runs after the last message is removed, so the callback sees an empty list.
    if (dataArrayList.size() == 0) {
      zeroMessageInterface.dismissDialog();
    }
  }

  public interface ZeroMessageInterface {
    void dismissDialog();
  }

  public interface MessageSeenStatusInterface {
    void callMessageSeenStatusApi(String messageId);
  }
}
