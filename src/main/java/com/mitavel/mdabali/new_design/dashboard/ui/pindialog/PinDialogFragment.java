/*
 * Bottom sheet that first lists saved access codes for the user to pick, then switches to a PIN
 * field and reports the PIN, the chosen access code and its account number through
 * PinDialogCallback. Access codes and account numbers are read as JSON lists from the "MyPrefs"
 * preferences and given to AccessCodeAdapter, which reports row selections back through
 * passAccessCode into access_code and selected_acc_num. Pressing continue swaps the list for the
 * PIN field and, when biometrics are available and a fingerprint PIN is held in the encrypted
 * preferences, shows a biometric prompt that submits that stored PIN on success. Confirm submits
 * the typed PIN once it is non-empty, and both paths end in sendDataToCallback, which dismisses
 * the sheet.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PinDialogFragment extends BottomSheetDialogFragment implements AccessCodeAdapter.AccessCodeInterface {
  private static final String TAG = PinDialogFragment.class
      .getSimpleName();
  /**
   * Set only by the one-argument constructor; sendDataToCallback calls it directly without a null
   * check.
   */
  PinDialogCallback mPinDialogCallback;
  @BindView(R.id.pin_dialog_code_et)
  EditText mPinEt;
  @BindView(R.id.pin_dialog_confirm_btn)
  Button mConfirm;
  @BindView(R.id.textInputLayout)
  TextInputLayout mTextInputLayout;
  @BindView(R.id.header_tv)
  TextView mHeaderTv;
  @BindView(R.id.access_code_rv)
  RecyclerView mAccessCodeRv;
  @BindView(R.id.btn_continue)
  Button mContinueBtn;
  @BindView(R.id.btn_cancel)
  Button mCancelBtn;
  /**
   * Built over the empty arrayList field, then refilled through updateData once the stored lists
   * are read.
   */
  AccessCodeAdapter accessCodeAdapter;
  String pin;
  String access_code;
  String selected_acc_num;
  /**
   * Parallel lists filled in onCreateView: entry i of accessCodeList2 belongs with entry i of
   * accNumList2.
   */
  ArrayList<String> accessCodeList2 = new ArrayList<>();
  ArrayList<String> accNumList2 = new ArrayList<>();
  String MyPREFERENCES = "MyPrefs";
  String accessCodeKey = "accessCodeKey";
  String accNumKey = "accNumKey";
  SharedPreferences fingerPrintSharedPreferences;
  /**
   * Only the adapter's starting data; onCreateView declares a local arrayList of the same name
   * that holds the decoded stored codes.
   */
  ArrayList<String> arrayList = new ArrayList<>();
  ArrayList<String> dummy_arrayList = new ArrayList<>();
  ArrayList<String> dummy_arrayList2 = new ArrayList<>();
  int j = 0;
  /**
   * sharedPreferences2 is the plain "MyPrefs" store, while sharedPreferences is the encrypted
   * store reopened by getStoredPinData.
   */
  SharedPreferences sharedPreferences2, sharedPreferences;

  /**
   * The callback is held only in this field, so a fragment recreated by the system through the
   * no-argument constructor has none; onCreate closes such a sheet.
   */
  public PinDialogFragment(PinDialogCallback callback) {
    this.mPinDialogCallback = callback;
  }

  public PinDialogFragment() {
  }

  /**
   * The arguments bundle is empty; the callback reaches the fragment only through the constructor.
   */
  public static PinDialogFragment newInstance(PinDialogCallback callback) {
    Bundle args = new Bundle();
    PinDialogFragment fragment = new PinDialogFragment(callback);
    fragment.setArguments(args);

    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      dismissAllowingStateLoss();
    }
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @NonNull
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pin_dialog_new, container);
    ButterKnife.bind(this, view);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        // If creation throws, the field stays null and the continue button treats the
        // fingerprint PIN as not stored.
        fingerPrintSharedPreferences = EncryptedSharedPreferences.create(
            "secret_shared_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            getActivity(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
      } catch (GeneralSecurityException | IOException e) {
        e.printStackTrace();
      }

    }
    // dummy_arrayList is what the adapter shows when the stored access-code list is missing,
    // empty, or has a null first entry.
    dummy_arrayList.add("a");
    dummy_arrayList.add("b");
    dummy_arrayList.add("c");
    dummy_arrayList.add("d");
    dummy_arrayList.add("e");
    dummy_arrayList2.add("00000000000");
    dummy_arrayList2.add("11111111111");
    dummy_arrayList2.add("11111111111");
    dummy_arrayList2.add("11111111111");
    dummy_arrayList2.add("22222222222");
    // Both list parameters get the same empty list here, and this::passAccessCode becomes the
    // adapter's selection listener.
    accessCodeAdapter = new AccessCodeAdapter(getActivity(), arrayList, arrayList, this::passAccessCode);
    mAccessCodeRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    mAccessCodeRv.setAdapter(accessCodeAdapter);

    sharedPreferences2 = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    // Either key may be unset; Gson returns null for a null JSON string, which the checks below
    // handle for the code list.
    String accessCodeJson = sharedPreferences2.getString(accessCodeKey, null);
    String accNumJson = sharedPreferences2.getString(accNumKey, null);
    ArrayList<String> arrayList = new Gson().fromJson(accessCodeJson, new TypeToken<ArrayList<String>>() {
    }.getType());
    ArrayList<String> accNumList = new Gson().fromJson(accNumJson, new TypeToken<ArrayList<String>>() {
    }.getType());
    Log.d("accNumList", new Gson().toJson(accNumList));

    // Worked example: stored codes ["ABC", "", "xyz"] with account numbers ["111", "222", "333"]
    // give accessCodeList2 ["abc", "xyz"] and accNumList2 ["111", "333"]. Index i of the code list
    // also indexes the account list, so the account list must be non-null and at least as long as
    // the code list.
    if (arrayList != null && !arrayList.isEmpty()) {
      if (arrayList.size() > 0) {
        if (arrayList.get(0) != null) {
          if (arrayList.get(0) != null) {
            for (int i = 0; i < arrayList.size(); i++) {
              if (!arrayList.get(i).isEmpty()) {

                // Codes are lower-cased for display and for the callback, while account numbers
                // are kept exactly as stored.
                accessCodeList2.add(arrayList.get(i).toLowerCase());
                accNumList2.add(accNumList.get(i));
              }
            }

          } else {
            accessCodeAdapter.updateData(dummy_arrayList, null);

          }

        } else {
          accessCodeAdapter.updateData(dummy_arrayList, null);

        }

      } else {
        accessCodeAdapter.updateData(dummy_arrayList, null);

      }

    } else {
      accessCodeAdapter.updateData(dummy_arrayList, null);

    }

    Log.d("accNumList2", new Gson().toJson(accNumList2));


    // The adapter's content is replaced only when at least one non-empty code survived. If every
    // stored code was empty, it keeps the empty starting list.
    if (accessCodeList2 != null && accessCodeList2.size() != 0) {

      accessCodeAdapter.updateData(accessCodeList2, accNumList2);
    }

    int fingerPrintEnabledStatus = GlobalState.singleton.getFingerprintEnabled();

    mPinEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit clears the error that validatedData set for an empty field.
        mTextInputLayout.setErrorEnabled(false);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Continue is one-way: it hides the list and itself, so the access code that passAccessCode
    // holds at this point is the one submitted.
    mContinueBtn.setOnClickListener(new View.OnClickListener() {
      @RequiresApi(api = Build.VERSION_CODES.M)
      @Override
      public void onClick(View view) {
        mHeaderTv.setText(getString(R.string.pin));
        mAccessCodeRv.setVisibility(View.GONE);
        mTextInputLayout.setVisibility(View.VISIBLE);
        mConfirm.setVisibility(View.VISIBLE);
        mContinueBtn.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          BiometricManager biometricManager = BiometricManager.from(getActivity());
          // Only BIOMETRIC_SUCCESS is handled; any other status leaves manual PIN entry as the
          // only path.
          switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
              String fingerPrintFromPreferences = fingerPrintSharedPreferences == null ? null : fingerPrintSharedPreferences.getString("fingerprint", null);
              Log.d("fingerPrintStatus", fingerPrintFromPreferences != null ? "available" : "not available");
              if (fingerPrintFromPreferences != null) {
                checkForFingerprint(fingerPrintFromPreferences);
              }
              break;
          }
        }
      }
    });


    mConfirm.setOnClickListener(v ->  {
      if(validatedData()){
        pin = mPinEt.getText().toString().trim();
        sendDataToCallback(pin);

      }
    });
    mCancelBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });


    return view;
  }

  private boolean validatePin() {
    if (pin != null) {
      if (pin.length() != 5) {
        mTextInputLayout.setError("PIN should be 5 characters");
        requestFocus(mPinEt);
        mConfirm.setAlpha(0.32f);
        mConfirm.setEnabled(false);
        return false;
      } else {
        mTextInputLayout.setErrorEnabled(false);
        mConfirm.setAlpha(1f);
        mConfirm.setEnabled(true);
      }

    }
    return true;
  }

  /**
   * The soft keyboard is forced visible on the host window only when the view actually accepted
   * focus.
   */
  private void requestFocus(View view) {
    if (view.requestFocus()) {
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  private void sendDataToCallback(String pin) {
    // access_code and selected_acc_num are those of the row passAccessCode last reported; the
    // adapter reports its first row until another is tapped.
    mPinDialogCallback.onPinEntered(pin, access_code, selected_acc_num);

    dismiss();
  }




  /**
   * Prompt callbacks run on the single-thread executor created here, not on the main thread, which
   * is why the success path posts its UI work back with runOnUiThread.
   */
  @RequiresApi(api = Build.VERSION_CODES.P)
  private void checkForFingerprint(String storedPin) {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    FragmentActivity activity = getActivity();
    final BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricPrompt.AuthenticationCallback() {
      @Override
      public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // ERROR_NEGATIVE_BUTTON means the user chose the enter-PIN button; that case is not
        // logged, and the sheet stays on the PIN field that continue already showed.
        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
          Log.d(TAG, "An unrecoverable error occurred");

        }
      }

      @Override
      public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        // The returned value is unused; the PIN actually sent is the one passed in as storedPin.
        getStoredPinData();
        // the PIN saved for fingerprint login is submitted on the UI thread
        getActivity().runOnUiThread(() -> {
          if(storedPin!=null){
          sendDataToCallback(storedPin);
          }
        });
        Log.d(TAG, "Fingerprint recognised successfully");
      }

      @Override
      public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        Log.d(TAG, "Fingerprint not recognised");

      }
    });

    // BiometricPrompt requires negative button text when device credentials are not allowed; here
    // that button leads back to manual PIN entry.
    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
        .setTitle(getResources().getString(R.string.enter_fingerprint))
        .setNegativeButtonText(getResources().getString(R.string.enter_pin))
        .build();
    biometricPrompt.authenticate(promptInfo);

  }

  /**
   * Reopens the encrypted store and returns the saved fingerprint PIN, or null if creation fails.
   */
  private String getStoredPinData() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        sharedPreferences = EncryptedSharedPreferences.create(
            "secret_shared_prefs",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            getContext(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The field is reused across calls, so a create that fails after an earlier success still
      // returns the earlier store's value.
      return sharedPreferences == null ? null : sharedPreferences.getString("fingerprint", null);
    } else {
      // Reached only below API level M, where the encrypted store is not opened.
      Toast.makeText(getContext(), "Your device does not support biometric authentication", Toast.LENGTH_SHORT).show();
      return null;
    }
  }


  @SuppressLint("NonConstantResourceId")

  private boolean validatedData() {

    boolean isDataValid ;
    // Only emptiness is checked here; the PIN's length is not.
    if(mPinEt.getText().toString().length()==0){
      mTextInputLayout.setError(getResources().getString(R.string.enter_pin));
      isDataValid = false;
    }else{
      isDataValid = true;
    }
    return isDataValid;

  }

  @Override
  public void passAccessCode(String accessCode, String accNum) {
    // Each report overwrites both values, so the last row reported wins.
    access_code = accessCode;
    selected_acc_num = accNum;
  }

  /**
   * Receives the PIN, then the lower-cased access code and account number of the selected row.
   */
  public interface PinDialogCallback {
    void onPinEntered(String pinCode, String access_code, String selected_acc_num);
  }
}
