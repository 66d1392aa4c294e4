/*
 * An Android screen that collects a salon's profile: name, gender category, date of birth, an
 * address located through a place picker, a currency, payment details, accessibility flags and a
 * weekly schedule. Schedule rows are held in `timings` and shown by SelectDaysListAdapter, which
 * calls back into onEditClicked and onDeleteClicked. The bottom form adds one row at a time, or
 * edits one. Two lists of day models record which days other rows already use, so the day popup
 * can mark them. Started with the isFromSetting extra, the screen first loads the stored profile
 * and then closes after saving. Otherwise saving opens WorkDetailActivity.
 */
package com.veltemex.service.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltemex.service.R;
import com.veltemex.service.adapters.SelectDaysListAdapter;
import com.veltemex.service.adapters.WeekDaysAdapter;
import com.veltemex.service.databinding.ActivitySalonProfileBinding;
import com.veltemex.service.databinding.PopupWeekdaysBinding;
import com.veltemex.service.interfaces.OnSelectedDaysActionListener;
import com.veltemex.service.models.CurrencyList;
import com.veltemex.service.models.CurrencyListArray;
import com.veltemex.service.models.SalonInfo;
import com.veltemex.service.models.SalonProfile;
import com.veltemex.service.models.TimingInfoDetail;
import com.veltemex.service.models.Timings;
import com.veltemex.service.models.UserInfo;
import com.veltemex.service.models.WeekDaysModel;
import com.veltemex.service.retrofit.JSONCallback;
import com.veltemex.service.retrofit.Retrofit;
import com.veltemex.service.ui.BaseActivity;
import com.veltemex.service.utility.CustomTimePicker;
import com.veltemex.service.utility.EditTextErrorResolver;
import com.veltemex.service.utility.MessageDialog;
import com.veltemex.service.utility.Validations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class SalonProfileActivity extends BaseActivity implements View.OnClickListener, OnSelectedDaysActionListener {
    private ActivitySalonProfileBinding mBinder;
    /**
     * Built in setUpRecyclerViewSelecteddays over the `timings` list. Each change to `timings` is
     * followed by the matching notify call so the list on screen stays in step.
     */
    SelectDaysListAdapter selectDaysAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Seven day models keyed "0" to "6" for Sunday to Saturday. Each carries two flags: checked,
     * and already checked. "Already checked" marks a day that another schedule row uses.
     */
    ArrayList<WeekDaysModel> selectedWeekDays = new ArrayList<>();
    ArrayList<WeekDaysModel> weekDays = new ArrayList<>();
    /**
     * Schedule rows. getDay holds comma-joined day keys such as "1,3", and isClosed holds "Y" or
     * "N". Open rows also carry start and end text. The adapter keeps this same list object, so
     * later code clears and refills it rather than replacing it.
     */
    ArrayList<TimingInfoDetail> timings = new ArrayList<>();
    /**
     * Matched in onActivityResult to tell place picker results from other results.
     */
    int placePickerRequestCode = 1;
    /**
     * Stays 0.0 until a place is picked or a stored profile is loaded. It is sent as text with the
     * profile.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    String placeAddress = "";
    /**
     * The id of the chosen currency, as text. It is set from the loaded profile or from the
     * currency popup, and sent as currency_id.
     */
    String currencyId = "";
    /**
     * The index ticked while the currency popup is open. It becomes currentCurrency only on OK, so
     * Cancel leaves the confirmed choice as it was.
     */
    private int selectedCurrency = 0;
    private int currentCurrency = 0;
    /**
     * Same pattern as the currency pair: the index ticked in the open gender popup, committed to
     * currentGender on OK.
     */
    private int selectedGender = 0;
    private int currentGender = 0;
    /**
     * True while the bottom form is editing the row at selectedTimeInfoPosition instead of adding
     * a new row.
     */
    private boolean isTimingEditMode = false;
    private int selectedTimeInfoPosition = 0;
    String country = "";
    /**
     * A time-of-day value parsed by the time pickers. The end-time check compares the picked end
     * time against it.
     */
    Date startTime;
    /**
     * Read from the launching intent. When true, the stored profile is loaded, the currency is
     * locked, and a successful save closes the screen.
     */
    private boolean isFromSettings = false;
    /**
     * These flags are written by the radio cases in onClick and by prepareUI. The values actually
     * sent come from the radio buttons' checked state in APISalonProfile.
     */
    private boolean isParkingYes = false;
    private boolean isParkingNo = false;
    private boolean isWheelchairYes = false;
    private boolean isWheelchairNo = false;
    /**
     * Null until the first tap on the currency field fetches the list. Popup indexes point into
     * this list.
     */
    private List<CurrencyList> mCurrencyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before prepareUI runs, because every step there goes through
        // mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_salon_profile);
        prepareUI();
        setupToolBarWithBackArrowBlack(mBinder.toolbarSalonProfile.toolbar, "");
    }

    private void prepareUI() {
        selectedWeekDays.clear();
        // The adapter is attached before any rows exist, so later notify calls always have a list
        // to update.
        setUpRecyclerViewSelecteddays();
        isParkingYes = true;
        isWheelchairYes = true;
        // These keys match the day codes stored in schedule rows and read by getDaysFromNumbers.
        selectedWeekDays.add(new WeekDaysModel("Sunday", false, "0"));
        selectedWeekDays.add(new WeekDaysModel("Monday", false, "1"));
        selectedWeekDays.add(new WeekDaysModel("Tuesday", false, "2"));
        selectedWeekDays.add(new WeekDaysModel("Wednesday", false, "3"));
        selectedWeekDays.add(new WeekDaysModel("Thursday", false, "4"));
        selectedWeekDays.add(new WeekDaysModel("Friday", false, "5"));
        selectedWeekDays.add(new WeekDaysModel("Saturday", false, "6"));

        // ArrayList.addAll copies references, so weekDays holds the same model objects. A flag set
        // through either list shows in both until one of them is refilled with other models.
        weekDays.addAll(selectedWeekDays);


        mBinder.etGender.setOnClickListener(this);
        mBinder.btnNextServiceProvider.setOnClickListener(this);
        mBinder.etWeekDays.setOnClickListener(this);
        mBinder.etStartTimeSalonProfile.setOnClickListener(this);
        mBinder.etEndTimeSalonProfile.setOnClickListener(this);
        mBinder.btnAddTiming.setOnClickListener(this);
        mBinder.btnAddScedule.setOnClickListener(this);
        mBinder.etAddressSalonProfile.setOnClickListener(this);
        mBinder.etCurrancy.setOnClickListener(this);
        mBinder.etdob.setOnClickListener(this);
        mBinder.etdob.setOnClickListener(this);


        // Each input is paired with the TextInputLayout that validateFields or addTiming puts its
        // error message on.
        mBinder.etNameSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etNameSalonProfile, mBinder.tilNameSalonProfile));
        mBinder.etGender.addTextChangedListener(new EditTextErrorResolver(mBinder.etGender, mBinder.tilGender));
        mBinder.etAddressSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etAddressSalonProfile, mBinder.tilAddressSalonProfile));
        mBinder.etCurrancy.addTextChangedListener(new EditTextErrorResolver(mBinder.etCurrancy, mBinder.tilCurrency));
        mBinder.etPostTownSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etPostTownSalonProfile, mBinder.tilPostTownSalonProfile));
        mBinder.etPostCodeSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etPostCodeSalonProfile, mBinder.tilPostCodeSalonProfile));
        mBinder.etStartTimeSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etStartTimeSalonProfile, mBinder.tilStartTimeSalonProfile));
        mBinder.etEndTimeSalonProfile.addTextChangedListener(new EditTextErrorResolver(mBinder.etEndTimeSalonProfile, mBinder.tilEndTimeSalonProfile));
        mBinder.etWeekDays.addTextChangedListener(new EditTextErrorResolver(mBinder.etWeekDays, mBinder.tilWeekDays));
        mBinder.etdob.addTextChangedListener(new EditTextErrorResolver(mBinder.etdob, mBinder.tildob));
        mBinder.etAccountNumber.addTextChangedListener(new EditTextErrorResolver(mBinder.etAccountNumber, mBinder.tilAccountNumber));
        mBinder.etRountingNumber.addTextChangedListener(new EditTextErrorResolver(mBinder.etRountingNumber, mBinder.tilRoutingNumber));


        // Checking "closed" empties both time fields. The time fields also refuse to open a picker
        // while this box is checked, so a closed row is added without times.
        mBinder.chkIsClosedSalonProfile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinder.etStartTimeSalonProfile.setText(null);
                    mBinder.etEndTimeSalonProfile.setText(null);
                }
            }
        });
        // The extra is false when absent, which gives the first-time setup flow.
        isFromSettings = getIntent().getBooleanExtra("isFromSetting", false);
        if (isFromSettings) {
            APIGetSalonProfile();
            // While editing from settings the currency cannot be changed. Its id comes from the
            // loaded profile.
            mBinder.etCurrancy.setFocusable(false);
            mBinder.etCurrancy.setClickable(false);
            mBinder.etCurrancy.setEnabled(false);
            mBinder.btnNextServiceProvider.setText(getResources().getString(R.string.save));
        }

    }

    @Override
    public void onSelectClicked(String day, String daysNoStr) {
    }

    /**
     * Loads one row into the bottom form for editing. Its days become selectable again in the day
     * popup, and the days of any row edited just before are locked again.
     */
    @Override
    public void onEditClicked(int selectedTimeInfoPosition) {
        isTimingEditMode = true;
        this.selectedTimeInfoPosition = selectedTimeInfoPosition;
        mBinder.btnAddTiming.setText(R.string.edit_timing);

        if ("N".equalsIgnoreCase(timings.get(selectedTimeInfoPosition).getIsClosed())) {
            mBinder.chkIsClosedSalonProfile.setChecked(false);
        } else {
            mBinder.chkIsClosedSalonProfile.setChecked(true);
        }
        TimingInfoDetail detail = timings.get(this.selectedTimeInfoPosition);
        // If another row was loaded for editing before, its days are marked as used again (already
        // checked and checked). For example, editing row "1,2" and then row "3" puts Monday and
        // Tuesday back to used, then frees Wednesday.
        if (!Validations.isEditTextEmpty(lastEditedDays)) {
            weekDays = getWeekDaysList(weekDays, lastEditedDays.split(","), true, true);
        }
        // This row's own days are flagged checked but not already checked. The popup then treats
        // them as this row's choice and not as taken by another row.
        weekDays = getWeekDaysList(weekDays, detail.getDay().split(","), false, true);
        // The text shows day names and the tag keeps the keys that addTiming stores, for example
        // keys "1,3" shown as "Monday,Wednesday".
        mBinder.etWeekDays.setText(getDaysFromNumbers(detail.getDay().split(",")));
        mBinder.etWeekDays.setTag(detail.getDay());
        // A closed row only ticks the box, and the box's listener then empties the times. An open
        // row fills the start and end text as stored.
        if (detail.getIsClosed().equalsIgnoreCase("Y")) {
            mBinder.chkIsClosedSalonProfile.setChecked(true);
        } else {
            mBinder.etStartTimeSalonProfile.setText(detail.getTimings().getStartTime());
            mBinder.etEndTimeSalonProfile.setText(detail.getTimings().getEndTime());
        }
        // Remembered so that the next call to onEditClicked can mark these days as used again.
        lastEditedDays = detail.getDay();
    }

    /**
     * The day keys of the row currently loaded for editing. It is null when not editing, and
     * resetTimings sets it back to null.
     */
    private String lastEditedDays;

    /**
     * Removes a row. The index of a row being edited is kept on that same row, and the deleted
     * row's days are freed.
     */
    @Override
    public void onDeleteClicked(int selectedTimeInfoPosition) {
        // When an earlier row is removed, the edited row moves up one place. For example, editing
        // index 3 and deleting index 1 leaves the edit pointing at index 2. Deleting the edited
        // row itself resets the form.
        if (this.selectedTimeInfoPosition > selectedTimeInfoPosition) {
            this.selectedTimeInfoPosition--;
        } else if (isTimingEditMode && this.selectedTimeInfoPosition == selectedTimeInfoPosition) {
            resetTimings();
        }
        // The row's days are read before removing it, and are set to unchecked and not already
        // checked so any new row can pick them. weekDays is then refilled from the result.
        selectedWeekDays = getWeekDaysList(selectedWeekDays, timings.get(selectedTimeInfoPosition).getDay().split(","), false, false);
        weekDays.clear();
        weekDays.addAll(selectedWeekDays);
        timings.remove(selectedTimeInfoPosition);
        // Uses the same index just removed from `timings`, keeping the adapter in step with its
        // list.
        selectDaysAdapter.notifyItemRemoved(selectedTimeInfoPosition);
    }

    @Override
    public void onCancelClicked() {
    }


    /**
     * Routes taps by view id. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbWheelChairYes:
                isWheelchairYes = true;
                isWheelchairNo = false;
                mBinder.rbWheelChairYes.setChecked(true);
                break;
            case R.id.rbWheelChairNo:
                isWheelchairNo = true;
                isWheelchairYes = false;
                mBinder.rbWheelChairNo.setChecked(true);
                break;
            case R.id.rbParkingYes:
                isParkingYes = true;
                isParkingNo = false;
                mBinder.rbParkingYes.setChecked(true);
                break;
            case R.id.rbParkingNo:
                isParkingNo = true;
                isParkingYes = false;
                mBinder.rbParkingNo.setChecked(true);
                break;
            case R.id.etGender:
                showPopUpGender();
                break;
            case R.id.etdob:
                openDatePicker(mBinder.etdob);
                break;
            case R.id.etAddressSalonProfile:
                startPlacePicker();
                break;
            case R.id.btnNextServiceProvider:
                validateFields();
                break;
            case R.id.etCurrancy:
                // The currency list is fetched only once. After the fetch the popup is opened from
                // the success callback, not from here.
                if (mCurrencyList != null && !mCurrencyList.isEmpty())
                    showPopUpCurrency();
                else
                    APIGetCurrencyList();
                break;
            case R.id.etWeekDays:
                showPopUpWeekDays();
                break;
            case R.id.etStartTimeSalonProfile:
                // Taps on a time field do nothing while the row is marked closed.
                if (!mBinder.chkIsClosedSalonProfile.isChecked()) {
                    openTimePicker(mBinder.etStartTimeSalonProfile, true);
                }
                break;
            case R.id.etEndTimeSalonProfile:
                if (!mBinder.chkIsClosedSalonProfile.isChecked()) {
                    openTimePicker(mBinder.etEndTimeSalonProfile, false);
                }
                break;
            case R.id.btnAddTiming:
                addTiming();
                break;

        }
    }

    /**
     * Checks the days, then the start time and the end time in that order; both time checks are
     * skipped for a closed row. The first missing value gets an error and nothing is saved.
     * Otherwise the row is updated in edit mode or appended, its days are marked as used, and the
     * form is cleared.
     */
    private void addTiming() {
        if (Validations.isEditTextEmpty(mBinder.etWeekDays)) {
            mBinder.tilWeekDays.setError(getString(R.string.v_weekdays));
        } else if (Validations.isEditTextEmpty(mBinder.etStartTimeSalonProfile) && !mBinder.chkIsClosedSalonProfile.isChecked()) {
            mBinder.tilStartTimeSalonProfile.setError(getString(R.string.v_select_start_date));
        } else if (Validations.isEditTextEmpty(mBinder.etEndTimeSalonProfile) && !mBinder.chkIsClosedSalonProfile.isChecked()) {
            mBinder.tilEndTimeSalonProfile.setError(getString(R.string.v_select_end_date));
        } else {
            TimingInfoDetail detail;
            // In edit mode the existing row object is changed in place and then put back at the
            // same index.
            if (isTimingEditMode) {
                detail = timings.get(selectedTimeInfoPosition);
            } else {
                detail = new TimingInfoDetail();
            }
            // An empty tag leaves the row's current days unchanged.
            if (mBinder.etWeekDays.getTag() != null && !mBinder.etWeekDays.getTag().toString().equals("")) {
                detail.setDay(mBinder.etWeekDays.getTag().toString());
            }
            // A closed row gets no new Timings. An edited row that changes to closed keeps the
            // Timings object it held before.
            if (mBinder.chkIsClosedSalonProfile.isChecked()) {
                detail.setIsClosed("Y");
            } else {
                detail.setIsClosed("N");
                Timings time = new Timings();
                // Times are stored as the displayed text, such as "09:30 AM" from the time
                // picker's hh:mm aa format.
                time.setStartTime(mBinder.etStartTimeSalonProfile.getText().toString().trim());
                time.setEndTime(mBinder.etEndTimeSalonProfile.getText().toString().trim());
                detail.setTimings(time);
            }
            if (isTimingEditMode) {
                timings.set(selectedTimeInfoPosition, detail);
                selectDaysAdapter.notifyItemChanged(selectedTimeInfoPosition);
            } else {
                timings.add(detail);
                selectDaysAdapter.notifyItemInserted(timings.size() - 1);
            }
            // Only when the first row appears is the scroll view scrolled to the bottom, one
            // second later, through a posted Runnable.
            if (timings.size() == 1) {
                mBinder.scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinder.scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 1000);

            }


            // getWeekDaysList marks this row's days in weekDays as used and returns weekDays
            // itself. selectedWeekDays is cleared first and then refilled with those same models.
            selectedWeekDays.clear();
            selectedWeekDays.addAll(getWeekDaysList(weekDays, detail.getDay().split(","), true, true));
            resetTimings();
        }
    }

    /**
     * Changes the given list in place and returns that same list. For each key in days, the first
     * model whose key matches gets both flags set, and the inner loop stops there. Keys with no
     * match, including the single "" produced by splitting an empty string, change nothing. For
     * example, keys {"1","3"} with true,true mark Monday and Wednesday as used.
     */
    private ArrayList<WeekDaysModel> getWeekDaysList(ArrayList<WeekDaysModel> selectedWeekDays, String[] days, boolean isAlreadyCheked, boolean isCheked) {
        for (String day : days) {


            for (int i = 0; i < selectedWeekDays.size(); i++) {
                WeekDaysModel weekDaysModel = selectedWeekDays.get(i);
                if (weekDaysModel.getKey().equalsIgnoreCase(day)) {
                    weekDaysModel.setAlreadyCheked(isAlreadyCheked);
                    weekDaysModel.setCheked(isCheked);
                    selectedWeekDays.set(i, weekDaysModel);
                    break;
                }

            }

        }
        return selectedWeekDays;

    }

    /**
     * Leaves edit mode only if the form is in it, then always empties the day text, both times and
     * the closed box. The day tag is not cleared, but addTiming checks the day text first, so an
     * empty text still blocks adding a row.
     */
    private void resetTimings() {
        if (isTimingEditMode) {
            isTimingEditMode = false;
            lastEditedDays = null;
            mBinder.btnAddTiming.setText(R.string.add_timing);
        }
        mBinder.etWeekDays.setText(null);
        mBinder.etStartTimeSalonProfile.setText(null);
        mBinder.etEndTimeSalonProfile.setText(null);
        mBinder.chkIsClosedSalonProfile.setChecked(false);
    }

    private void setUpRecyclerViewSelecteddays() {
        // `this` receives the adapter's edit and delete callbacks. The adapter is given the
        // `timings` list object itself.
        selectDaysAdapter = new SelectDaysListAdapter(this, timings, this);
        mBinder.rvSelectedDaysSalonProfile.setAdapter(selectDaysAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mBinder.rvSelectedDaysSalonProfile.setLayoutManager(mLayoutManager);
        mBinder.rvSelectedDaysSalonProfile.setItemAnimator(new DefaultItemAnimator());
    }

    private void showPopUpGender() {
        // Starting from the confirmed index means Cancel changes nothing, and the popup opens with
        // the last confirmed choice ticked.
        selectedGender = currentGender;
        new AlertDialog.Builder(this).setTitle(getString(R.string.title_gender_popup)).setSingleChoiceItems(getResources().getStringArray(R.array.array_gender_specifications), currentGender, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedGender = which;

            }
        }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // APISalonProfile sends a gender code only for the exact texts Male, Female and
                // Unisex, so the array entries must read the same for gender to be sent.
                mBinder.etGender.setText(getResources().getStringArray(R.array.array_gender_specifications)[selectedGender]);
                currentGender = selectedGender;
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }


    /**
     * Shows the day list in a dialog. On OK, the days newly ticked and not used by another row
     * become the form's day text and key tag.
     */
    private void showPopUpWeekDays() {

        final boolean isTimingEditMode = this.isTimingEditMode;
        final Dialog dialog = new Dialog(this, R.style.DialogAnimation);
        PopupWeekdaysBinding weekdaysBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_weekdays, null, false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(weekdaysBinding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        weekdaysBinding.rvWeekdays.setLayoutManager(layoutManager);

        // A new ArrayList, but it holds the same model objects as weekDays.
        ArrayList<WeekDaysModel> weekdays = new ArrayList<>();
        weekdays.addAll(weekDays);

        final WeekDaysAdapter weekDaysAdapter = new WeekDaysAdapter(context, weekdays);
        weekdaysBinding.rvWeekdays.setAdapter(weekDaysAdapter);


        weekdaysBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String daysString = "";
                String daysNoString = "";
                boolean isFirst = true;

                ArrayList<WeekDaysModel> days = weekDaysAdapter.getDayList();

                for (int i = 0; i < days.size(); i++) {
                    WeekDaysModel daysModel = days.get(i);
                    // Only days ticked now and not held by another row are collected. For example,
                    // if Monday is used by another row and Tuesday and Thursday are ticked, the
                    // tag becomes "2,4".
                    if (daysModel.isCheked() && !daysModel.isAlreadyCheked()) {
                        if (isFirst) {
                            daysString = daysModel.getDays();
                            daysNoString += daysModel.getKey();
                            isFirst = false;
                        } else {
                            daysString += "," + daysModel.getDays();
                            daysNoString += "," + daysModel.getKey();
                        }
                    }
                }
                // weekDays is refilled from the adapter's list so that it keeps the ticks made in
                // the popup.
                weekDays.clear();
                weekDays.addAll(days);
                mBinder.etWeekDays.setText(daysString);
                mBinder.etWeekDays.setTag(daysNoString);
            }

        });

        weekdaysBinding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weekDaysAdapter.selectAll();
            }
        });
        dialog.show();
    }

    /**
     * The result comes back in onActivityResult under placePickerRequestCode. If Play services is
     * missing or needs repair, the error is only printed and no picker opens.
     */
    void startPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(this), placePickerRequestCode);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the picked place's coordinates and full address. The shown address has its town and
     * code parts removed. A reverse geocode then fills the post code and town fields and sets the
     * country.
     */
    void handlePlaceResult(Intent data) {
        Place r = PlacePicker.getPlace(context, data);
        r.getName().toString();
        String addr = r.getAddress().toString();
        latitude = r.getLatLng().latitude;
        longitude = r.getLatLng().longitude;
        placeAddress = addr.toString();
        Log.e("place", addr.toString());
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        // replaceAll treats its first argument as a regular expression. When getTown or getPinCode
        // returns "", the replace leaves the text unchanged. For an address "A, B, C D, E", " B"
        // and "D" are removed.
        addr = addr.replaceAll(getTown(addr), "").replaceAll(getPinCode(addr), "");
        mBinder.etAddressSalonProfile.setText(addr);

        String PostalCode = null;
        String town = null;
        Geocoder geocoder;
        geocoder = new Geocoder(context);
        List<Address> addresses = null;
        try {
            // Asks for at most one result. If the lookup throws, addresses stays null and both
            // fields below are set to null text.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (addresses != null) {
            try {
                // get(0) on an empty result throws inside this try, leaving town and post code
                // null. The country is lower-cased here, while a loaded profile sets it as
                // received.
                town = addresses.get(0).getLocality();
                PostalCode = addresses.get(0).getPostalCode();
                country = addresses.get(0).getCountryName().toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBinder.etPostCodeSalonProfile.setText(PostalCode);
        mBinder.etPostTownSalonProfile.setText(town);
    }

    /**
     * Needs more than three comma parts and returns the third from last, without trimming. For "A,
     * B, C D, E" it returns " B"; with three or fewer parts, or a null address, it returns "".
     */
    private String getTown(String address) {
        if (address != null) {
            String[] strings = address.split(",");
            if (strings.length > 3) {
                return strings[strings.length - 3];
            }
        }
        return "";
    }

    /**
     * Takes the second-to-last comma part, trims it, splits it on spaces and returns the second
     * word. For "A, B, C D, E" it returns "D". It returns "" when there are fewer than four parts
     * or that part has no space.
     */
    private String getPinCode(String address) {
        if (address == null) {
            return "";
        }
        String[] strings = address.split(",");
        if (strings.length > 3) {
            String[] pin = strings[strings.length - 2].trim().split(" ");
            if (pin.length > 1) {
                return pin[1];
            }
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful place picker result is handled here. A cancelled picker and all other
        // requests go to the superclass.
        if (requestCode == placePickerRequestCode && resultCode == RESULT_OK) {
            handlePlaceResult(data);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the form from a stored profile. Any gender code other than M, F or U leaves the gender
     * text empty.
     */
    private void showSalonProfile(SalonProfile salonProfile) {
        if (salonProfile != null) {
            mBinder.etNameSalonProfile.setText(salonProfile.getName());
            String gender = "";
            if (salonProfile.getGender().equalsIgnoreCase("M")) {
                gender = "Male";
            } else if (salonProfile.getGender().equalsIgnoreCase("F")) {
                gender = "Female";
            } else if (salonProfile.getGender().equalsIgnoreCase("U")) {
                gender = "Unisex";
            }

            // Yes and No are set by separate checks. A value other than Y or N leaves both radio
            // buttons unchecked.
            if (salonProfile.getWheelChair().equalsIgnoreCase("Y")) {
                mBinder.rbWheelChairYes.setChecked(true);
            } else {
                mBinder.rbWheelChairYes.setChecked(false);
            }


            // A payment type other than P, B or "" leaves both payment buttons as they were.
            if (salonProfile.getPaymentType().equalsIgnoreCase("P")) {
                mBinder.rbPaypal.setChecked(true);
                mBinder.rbBank.setChecked(false);
            } else if (salonProfile.getPaymentType().equalsIgnoreCase("B")) {
                mBinder.rbBank.setChecked(true);
                mBinder.rbPaypal.setChecked(false);
            }else if (salonProfile.getPaymentType().equalsIgnoreCase("")) {
                mBinder.rbPaypal.setChecked(false);
                mBinder.rbBank.setChecked(false);
            }

            if (salonProfile.getWheelChair().equalsIgnoreCase("N")) {
                mBinder.rbWheelChairNo.setChecked(true);
            } else {
                mBinder.rbWheelChairNo.setChecked(false);
            }

            if (salonProfile.getParkingSpace().equalsIgnoreCase("Y")) {
                mBinder.rbParkingYes.setChecked(true);
            } else {
                mBinder.rbParkingYes.setChecked(false);
            }

            if (salonProfile.getParkingSpace().equalsIgnoreCase("N")) {
                mBinder.rbParkingNo.setChecked(true);
            } else {
                mBinder.rbParkingNo.setChecked(false);
            }

            country = salonProfile.getCountry();
            mBinder.etGender.setText(gender);
            mBinder.etAddressSalonProfile.setText(salonProfile.getAddress());
            if (salonProfile.getOfficeNo() != null) {
                mBinder.etOfficeNumber.setText(salonProfile.getOfficeNo());
            }
            mBinder.etdob.setText(salonProfile.getDateOfBirth());
            mBinder.etAccountNumber.setText(salonProfile.getAccountNumber());
            mBinder.etRountingNumber.setText(salonProfile.getRoutingNumber());
            mBinder.etPostTownSalonProfile.setText(salonProfile.getPost_town());
            mBinder.etPostCodeSalonProfile.setText(salonProfile.getPost_code());
            mBinder.etCurrancy.setText(salonProfile.getCurrency_name());
            mBinder.etPayPalIdSalonProfile.setText(salonProfile.getPaypal_id());
            latitude = salonProfile.getLattitude();
            longitude = salonProfile.getLongitude();
            currencyId = salonProfile.getCurrency_id();
            // `timings` is created with the activity, so the clear branch runs, which keeps the
            // list object the adapter holds.
            if (timings == null) {
                timings = new ArrayList<>();
            } else {
                timings.clear();
            }
            List<TimingInfoDetail> schedule = salonProfile.getSchedule();
            if (schedule != null) {
                timings.addAll(schedule);
                selectDaysAdapter.notifyDataSetChanged();
                // Every stored row's days are marked as used, and weekDays is then refilled with
                // those models so the day popup shows them as taken.
                for (TimingInfoDetail timing : timings) {
                    selectedWeekDays = getWeekDaysList(selectedWeekDays, timing.getDay().split(","), true, true);

                }
                weekDays.clear();
                weekDays.addAll(selectedWeekDays);


            }
        }
    }

    /**
     * Checks name, gender, date of birth, address, town, post code and currency in that order. The
     * first empty field gets its error and focus. At least one schedule row is then required
     * before the profile is sent. Payment and bank fields are not checked here.
     */
    private void validateFields() {
        String salonName = mBinder.etNameSalonProfile.getText().toString().trim();
        String salonGender = mBinder.etGender.getText().toString().trim();
        String salonAddress = mBinder.etAddressSalonProfile.getText().toString().trim();
        String salonCurrency = mBinder.etCurrancy.getText().toString().trim();
        String postTown = mBinder.etPostTownSalonProfile.getText().toString().trim();
        String postCode = mBinder.etPostCodeSalonProfile.getText().toString().trim();
        String salonDOB = mBinder.etdob.getText().toString().trim();

        if (Validations.isEditTextEmpty(salonName)) {
            mBinder.tilNameSalonProfile.setError(getResources().getString(R.string.v_name));
            mBinder.etNameSalonProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(salonGender)) {
            mBinder.tilGender.setError(getResources().getString(R.string.v_gender));
            mBinder.etGender.requestFocus();
        } else if (Validations.isEditTextEmpty(salonDOB)) {
            mBinder.tildob.setError(getResources().getString(R.string.v_date_of_birth));
            mBinder.etdob.requestFocus();
        } else if (Validations.isEditTextEmpty(salonAddress)) {
            mBinder.tilAddressSalonProfile.setError(getResources().getString(R.string.v_address));
            mBinder.etAddressSalonProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(postTown)) {
            mBinder.tilPostTownSalonProfile.setError(getResources().getString(R.string.v_posttown));
            mBinder.etPostTownSalonProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(postCode)) {
            mBinder.tilPostCodeSalonProfile.setError(getResources().getString(R.string.v_postal_code));
            mBinder.etPostCodeSalonProfile.requestFocus();
        } else if (Validations.isEditTextEmpty(salonCurrency)) {
            mBinder.tilCurrency.setError(getResources().getString(R.string.v_currancy));
            mBinder.etCurrancy.requestFocus();
        } else if (timings.size() == 0 || timings.size() < 0) {
            showToastLong("Please add at least one day record.");
        } else {
            APISalonProfile();
        }

    }

    //Get Currency list
    private void APIGetCurrencyList() {
        // Empty parameters. The request is authorised by the session token in the header.
        HashMap<String, String> params = new HashMap<>();
        try {
            Retrofit.with(context).setAPI("servicer/currency")
                    .setParameters(params)
                    .setHeader(session.getToken())
                    .setCallBackListener(new JSONCallback(context, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.has("currency")) {
                                    // The whole response object is parsed into CurrencyListArray,
                                    // but only when it has a "currency" key.
                                    CurrencyListArray currencyData = new Gson().fromJson(response.toString(),
                                            CurrencyListArray.class);
                                    if (currencyData != null) {
                                        mCurrencyList = currencyData.getCurrency_list();

                                        if (mCurrencyList != null && !mCurrencyList.isEmpty()) {

                                            // currentCurrency ends at the index of the item whose
                                            // id equals currencyId. For example, id "7" in ids 3,
                                            // 7, 9 gives 1. With currencyId still "",
                                            // Integer.valueOf throws on the first item, the catch
                                            // absorbs it, and the index stays as it was.
                                            if (currencyId != null) {
                                                try {
                                                    for (CurrencyList currencyItem : mCurrencyList) {

                                                        if (currencyItem.getCurrency_id().equals(Integer.valueOf(currencyId)))
                                                            break;
                                                        currentCurrency++;
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            showPopUpCurrency();
                                        } else {
                                            showSnackbar(mBinder.getRoot(), "No currency found", Snackbar.LENGTH_LONG);
                                        }

                                    }
                                } else {
                                    showSnackbar(mBinder.getRoot(), response.optString("message"), Snackbar.LENGTH_LONG);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

        } catch (Exception e) {
            // This catch covers failures raised while the request is being built or sent. The
            // dialog's retry button calls this method again.
            hideProgressBar();
            new MessageDialog(context).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetCurrencyList();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    //Get Salon Profile Apis
    private void APIGetSalonProfile() {
        HashMap<String, String> params = new HashMap<>();
        try {
            Retrofit.with(context).setAPI("servicer/getsalonprofile")
                    .setHeader(session.getToken())
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(context, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                if (response.has("salon_profile")) {
                                    // The "salon_profile" object is parsed with Gson and passed to
                                    // showSalonProfile. A response without it only shows its
                                    // message.
                                    SalonProfile saloninfo = new Gson().fromJson(response.optJSONObject("salon_profile").toString(), new TypeToken<SalonProfile>() {
                                    }.getType());
                                    showSalonProfile(saloninfo);
                                } else {
                                    showToastLong(response.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(context).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APIGetSalonProfile();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * Sends the whole form. DismissAndSaveClickListener also calls this. If the gender text
     * matches none of the three labels, no gender parameter is put.
     */
    final void APISalonProfile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("salon_name", mBinder.etNameSalonProfile.getText().toString().trim());
        if (mBinder.etGender.getText().toString().trim().equals("Male")) {
            params.put("gender", "M");
        } else if (mBinder.etGender.getText().toString().trim().equals("Female")) {
            params.put("gender", "F");
        } else if (mBinder.etGender.getText().toString().trim().equals("Unisex")) {
            params.put("gender", "U");
        }
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("date_of_birth", mBinder.etdob.getText().toString().trim());
        params.put("currency_id", currencyId);
        params.put("paypal_id", mBinder.etPayPalIdSalonProfile.getText().toString().trim());
        // "P" if PayPal is checked, otherwise "B" if bank is checked, otherwise "".
        params.put("payment_type", mBinder.rbPaypal.isChecked() ? "P" : mBinder.rbBank.isChecked() ? "B" : "");
        params.put("account_number", mBinder.etAccountNumber.getText().toString().trim());
        params.put("routing_number", mBinder.etRountingNumber.getText().toString().trim());
        params.put("office_no", mBinder.etOfficeNumber.getText().toString().trim());
        // Every schedule row is sent as one JSON array string.
        params.put("schedule", new Gson().toJson(timings));
        params.put("address", mBinder.etAddressSalonProfile.getText().toString().trim());
        params.put("country", country);
        params.put("post_town", mBinder.etPostTownSalonProfile.getText().toString().trim());
        params.put("post_code", mBinder.etPostCodeSalonProfile.getText().toString().trim());
        // Only a checked Yes button sends "Y". Any other state, including neither button checked,
        // sends "N".
        params.put("wheel_chair", (mBinder.rbWheelChairYes.isChecked() ? "Y" : "N"));
        params.put("parking_space", (mBinder.rbParkingYes.isChecked() ? "Y" : "N"));
        try {
            Retrofit.with(this).setAPI("servicer/salonprofile")
                    .setHeader(session.getToken())
                    .setParameters(params)
                    .setCallBackListener(new JSONCallback(this, showProgressBar()) {
                        @Override
                        protected void onError(int errorCode, String message) {
                            hideProgressBar();
                            showToastLong(message);
                        }

                        @Override
                        protected void onSuccess(int errorCode, JSONObject response) {
                            hideProgressBar();
                            try {
                                // Success needs both salon_info and user_info. Salon info,
                                // currency symbol and subscription flag go to the session first.
                                // The user info then keeps the login type and service type already
                                // held in the session.
                                if (response.has("salon_info") && response.has("user_info")) {

                                    SalonInfo saloninfo = new Gson().fromJson(response.optJSONObject("salon_info").toString(), new TypeToken<SalonInfo>() {
                                    }.getType());
                                    session.setSalonInfo(saloninfo);
                                    session.storeDataByKey("currancy_symbol", response.optJSONObject("salon_info").optString("currency_symbol"));
                                    session.storeDataByKey("is_subscription_required", response.optJSONObject("salon_info").optString("is_subscription_required"));
                                    UserInfo info = new Gson().fromJson(response.optJSONObject("user_info").toString(), new TypeToken<UserInfo>() {
                                    }.getType());
                                    if (info != null) {
                                        info.setLoginType(session.getDataByKey("social_type"));
                                        String servcetype = session.getUser().getServiceType();
                                        info.setServiceType(servcetype);
                                        session.setUser(info);
                                    }
                                    // From settings the screen closes. In first-time setup the
                                    // flow moves on to WorkDetailActivity.
                                    if(isFromSettings){
                                        finish();
                                    }else{
                                        startActivity(new Intent(SalonProfileActivity.this, WorkDetailActivity.class));
                                    }

                                } else {
                                    showToastLong(response.optString("message"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } catch (Exception e) {
            hideProgressBar();
            new MessageDialog(this).setMessage(e.getMessage())
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            APISalonProfile();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    //Open date

    public void openDatePicker(final EditText edtxt) {


        // The picker starts at the field's date, read as yyyy-MM-dd. An empty field starts it
        // twenty years before today. A date that fails to parse leaves today's date.
        Calendar mcurrentDate = Calendar.getInstance(Locale.ENGLISH);

        if (!edtxt.getText().toString().isEmpty()) {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                mcurrentDate.setTime(simpleDateFormat.parse(edtxt.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            mcurrentDate.set(Calendar.YEAR, mcurrentDate.get(Calendar.YEAR) - 20);
        }
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                // DatePicker months count from 0, hence the +1. No zero padding is added, so 7
                // March 2001 becomes "2001-3-7", which the yyyy-MM-dd parser above still reads
                // back.
                edtxt.setText(selectedyear + "-" + (selectedmonth + 1) + "-" + selectedday);
            }
        }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        Calendar selectedDate = Calendar.getInstance(Locale.ENGLISH);
        // Dates after today cannot be chosen.
        mDatePicker.getDatePicker().setMaxDate(selectedDate.getTimeInMillis());
        mDatePicker.show();
    }

    //popup Currncy
    private void showPopUpCurrency() {
        // Needs mCurrencyList to be non-null, which holds on both paths that call this method. The
        // ticked index is committed only on OK, together with the name shown and the id sent.
        selectedCurrency = currentCurrency;
        new AlertDialog.Builder(this).setTitle(getString(R.string.title_currency_popup)).setSingleChoiceItems(getCurrencyList(), currentCurrency, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedCurrency = which;

            }
        }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBinder.etCurrancy.setText(mCurrencyList.get(selectedCurrency).getCurrency_name());
                currentCurrency = selectedCurrency;
                currencyId = String.valueOf(mCurrencyList.get(selectedCurrency).getCurrency_id());

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    /**
     * Names are kept in list order, so a popup index is also the index into mCurrencyList.
     */
    private String[] getCurrencyList() {
        String[] countries = new String[mCurrencyList.size()];
        int count = 0;
        for (CurrencyList currencyItem : mCurrencyList) {
            countries[count] = currencyItem.getCurrency_name();
            count++;
        }
        return countries;
    }

    /**
     * The picker opens at the current time. A start time is always accepted. An end time is
     * accepted only if it is later than the start field's time; otherwise the method returns early
     * and the field stays unchanged.
     */
    public void openTimePicker(final EditText timeField, final boolean isStartTime) {
        Calendar mCurrentTime = GregorianCalendar.getInstance();
        int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mCurrentTime.get(Calendar.MINUTE);
        new CustomTimePicker(this, new CustomTimePicker.OnTimeSetListener() {
            @Override
            public void onTimeSet(int selectedHour, int selectedMinute) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date date = null;
                try {
                    // Parsing without a date puts both compared times on the same epoch day, so
                    // compareTo compares time of day only.
                    date = simpleDateFormat.parse(selectedHour + ":" + selectedMinute);
                    if (isStartTime) {
                        startTime = date;
                    } else {
                        String startText = mBinder.etStartTimeSalonProfile.getText().toString().trim();
                        // The start field's own text is parsed again here, so the check uses the
                        // time shown on screen. For example, with start "09:30 AM", an end of 9:15
                        // or 9:30 is refused and 10:00 is accepted.
                        startTime = startText.isEmpty() ? null : new SimpleDateFormat("hh:mm aa").parse(startText);
                        if (startTime != null) {
                            if (date.compareTo(startTime) <= 0) {
                                Toast.makeText(SalonProfileActivity.this, "Please select greater time then start time", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            // With no start time the end time is refused.
                            showToastLong("Please select start time first");
                            return;
                        }
                    }
                    Calendar mcurrentTime = Calendar.getInstance();
                    mcurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                    mcurrentTime.set(Calendar.MINUTE, selectedMinute);
                    // The tag holds today's date at the picked hour and minute, in milliseconds.
                    timeField.setTag(mcurrentTime.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                // Shown in 12-hour form, so 14:05 appears as "02:05 PM".
                String dateTime = sdf.format(date);
                timeField.setText(dateTime);
            }
        }, hour, minute).show();
    }

    private String getHourAndMinutes(long time) {
        // The input is taken in seconds and scaled to milliseconds, then formatted as hh:mm a in
        // the device's zone and locale.
        final Date date = new Date(time * 1000L);
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);
    }

    /**
     * Turns three-letter day names into day keys, ignoring case and skipping unknown names. For
     * example, {"Mon","Sun"} gives "1,0". The keys are joined with spaces, then trimmed, then the
     * spaces become commas.
     */
    private String getNoFromDays(String[] days) {
        String daysDynamicNo = "";
        for (String day : days) {
            if ("Mon".equalsIgnoreCase(day)) {
                daysDynamicNo += "1" + " ";
            } else if ("Tue".equalsIgnoreCase(day)) {
                daysDynamicNo += "2" + " ";
            } else if ("Wed".equalsIgnoreCase(day)) {
                daysDynamicNo += "3" + " ";
            } else if ("Thu".equalsIgnoreCase(day)) {
                daysDynamicNo += "4" + " ";
            } else if ("Fri".equalsIgnoreCase(day)) {
                daysDynamicNo += "5" + " ";
            } else if ("Sat".equalsIgnoreCase(day)) {
                daysDynamicNo += "6" + " ";
            } else if ("Sun".equalsIgnoreCase(day)) {
                daysDynamicNo += "0" + " ";
            }
        }
        daysDynamicNo = daysDynamicNo.trim().replaceAll(" ", ",");
        return daysDynamicNo;
    }

    /**
     * Turns day keys into full names, skipping unknown keys, joined in the same way. For example,
     * {"1","3"} gives "Monday,Wednesday", and an empty array gives "".
     */
    public String getDaysFromNumbers(String[] daysno) {
        String daysDynamic = "";
        for (String day : daysno) {
            if ("0".equalsIgnoreCase(day)) {
                daysDynamic += "Sunday" + " ";
            } else if ("1".equalsIgnoreCase(day)) {
                daysDynamic += "Monday" + " ";
            } else if ("2".equalsIgnoreCase(day)) {
                daysDynamic += "Tuesday" + " ";
            } else if ("3".equalsIgnoreCase(day)) {
                daysDynamic += "Wednesday" + " ";
            } else if ("4".equalsIgnoreCase(day)) {
                daysDynamic += "Thursday" + " ";
            } else if ("5".equalsIgnoreCase(day)) {
                daysDynamic += "Friday" + " ";
            } else if ("6".equalsIgnoreCase(day)) {
                daysDynamic += "Saturday" + " ";
            }
        }
        daysDynamic = daysDynamic.trim().replace(" ", ",");
        return daysDynamic;
    }

}
