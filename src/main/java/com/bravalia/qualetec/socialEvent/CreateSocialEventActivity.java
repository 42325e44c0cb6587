/*
 * Runs the screen for creating a social event, and for editing one when the intent carries isEdit.
 * The user fills in the title, description, category, dates, times, location, invitees, banner and
 * attachments. Results from pickers and other screens come back through onActivityResult, keyed by
 * request codes: 1022 place, 1025 image attachment, 1026 audio, 1024 document, 1030 banner, 991
 * contacts and 1019 category. Saving runs as a fixed chain: validateInputs, then the banner
 * upload, then the attachment upload, then saveEvent, which fills the shared payload and calls
 * create or update on the view model. Each upload step moves on even when it fails, so an upload
 * failure still leads to a save attempt. In edit mode the event held by the view model prefills
 * the form, and its existing attachments are marked selected so they are not uploaded again.
 */
package com.bravalia.qualetec.socialEvent;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dana.socialevent.beens.Attachment;
import com.dana.socialevent.beens.SocialCategory;
import com.dana.socialevent.beens.SocialEventsPayload;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.google.gson.Gson;
import com.bravalia.qualetec.OnViewClickListener;
import com.bravalia.qualetec.Utilis.DialogEventReccuring;
import com.bravalia.qualetec.Utilis.DialogEventType;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.LogUtil;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.dailyshare.network.NetworkModule;
import com.bravalia.qualetec.dailyshare.network.rest.NetworkManager;
import com.bravalia.qualetec.dailyshare.network.rest.ResponseListner;
import com.bravalia.qualetec.kundali.data.network.models.response.Candidate;
import com.bravalia.qualetec.kundali.ui.profiles.PlaceSearchActivity;
import com.bravalia.qualetec.network.response.events.FilesItem;
import com.bravalia.qualetec.network.response.events.UploadFileResponse;
import com.bravalia.qualetec.socialEvent.connections.FriendsActivity;
import com.bravalia.qualetec.databinding.ActivityCreateSocialEventBinding;
import com.bravalia.qualetec.ui.events.MediaFile;
import com.bravalia.qualetec.ui.events.AttachmentAdapter;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;
import com.wafflecopter.multicontactpicker.LimitColumn;
import com.wafflecopter.multicontactpicker.MultiContactPicker;
import com.wafflecopter.multicontactpicker.ContactResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.MultipartBody;

/**
 * Every clickable view in the layout reports to onClick, because onCreate registers this activity
 * as the binding's click listener.
 */
public class CreateSocialEventActivity extends AppCompatActivity implements OnViewClickListener {

    ActivityCreateSocialEventBinding binding;
    ProgressDialog progressDialog;
    NetworkManager networkManager;
    /**
     * One payload object collects values over the whole save chain. initViews or the event-type
     * dialog set privacy, the banner upload sets imageURL, the attachment upload fills
     * attachments, and saveEvent writes the remaining fields last.
     */
    SocialEventsPayload payload = new SocialEventsPayload();
    DialogEventType eventTypeDialog;
    DialogEventReccuring recurringDialog;
    /**
     * Holds the last contact-picker result. It is passed back into the picker so earlier choices
     * open already selected, and it is fully replaced on each new result.
     */
    private final ArrayList<ContactResult> selectedContacts = new ArrayList<>();
    /**
     * mobiles gets the first phone number of each picked contact; users gets the user ids from the
     * view model's status map; both are copied into the payload in saveEvent.
     */
    List<String> mobiles = new ArrayList<>();
    List<String> emails = new ArrayList<>();
    List<String> users = new ArrayList<>();
    Calendar fromDateCalendar = Calendar.getInstance(), toDateCalendar = Calendar.getInstance();
    /**
     * These stay empty strings until a picker sets them or edit mode prefills them, and
     * validateInputs rejects a save while any of them is empty.
     */
    String fromDate = "", toDate = "";
    String fromTime = "", toTime = "";
    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] contactPermissions = {Manifest.permission.READ_CONTACTS};
    /**
     * attachments holds every file in the attachment list; bannerFiles holds at most the one
     * banner image, because a new banner pick clears it before adding.
     */
    ArrayList<MediaFile> attachments = new ArrayList<>(), bannerFiles = new ArrayList<>();
    SocialCategory selectedCategory;
    SocialEventResponeBeen eventResponse;
    SocialEventViewModel viewModel;
    boolean isEdit;
    /**
     * Shared by the time pickers only; each show method replaces it with a fresh calendar, and the
     * matching set callback writes the chosen hour and minute into that same instance.
     */
    Calendar pickerCalendar;
    /**
     * Both stay 0 until a place is chosen or an event is loaded for editing; saveEvent sends them
     * as they are.
     */
    double latitude, longitude;
    /**
     * Both stay null until the first observer emission or contact result; updateInviteText checks
     * for null before using either.
     */
    StringBuilder invitedNamesText, invitedMobilesText;
    AttachmentAdapter attachmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding; every later view access goes through
        // binding.content or binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_social_event);
        binding.setClickListener(this);
        // The view model is scoped to this activity and supplies the event being edited, the
        // invited-user map and the create and update calls.
        viewModel = new ViewModelProvider(this).get(SocialEventViewModel.class);
        // initViews must run before loadEventDetails, because it reads isEdit from the intent and
        // loadEventDetails depends on that flag.
        initViews();
        observeUserList();
        loadEventDetails();

    }

    private void initViews() {
        // Defaults to false, so an intent without the extra always opens the create flow.
        isEdit = getIntent().getBooleanExtra("isEdit",false);

        // Sets a static key on the map picker's utility class before any location screen can open.
        com.shivtechs.maplocationpicker.MapUtility.apiKey = getResources().getString(R.string.map_api_key);
        progressDialog = new ProgressDialog(this);
        // A new event starts as public until the event-type dialog reports another value.
        payload.setPrivate(false);
        eventTypeDialog = new DialogEventType(this, new DialogEventType.IDialogEventType() {
            @Override
            public void onSelection(String name, String value) {
                binding.content.tvEventType.setText(name);
                binding.content.tvEventType.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));
                // Any value other than "public", compared without case, marks the payload private.
                payload.setPrivate(!value.equalsIgnoreCase("public"));
            }
        });
        // The recurring dialog only writes the chosen text into the label; saveEvent reads it back
        // from the view.
        recurringDialog = new DialogEventReccuring(this, value -> setRecurringTime(value));
        // Toggling the switch only shows or hides the recurring-time row; validateInputs and
        // saveEvent read the switch state directly.
        binding.content.switchRecurring.setOnCheckedChangeListener((buttonView, isChecked) -> onRecurringToggled(buttonView, isChecked));
    }

    private void setRecurringTime(String value) {
        binding.content.tvReccuringTime.setText(value);
    }

    private void onRecurringToggled(CompoundButton buttonView, boolean isChecked) {
        binding.content.lyReccuringTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming base context through LocaleHelper before the activity attaches it, so
        // resource lookups here use whatever context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    void requestStoragePermissions() {
        // Runtime permission checks exist only from API 23; on older versions the manifest grant
        // is enough, so the menu opens straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either storage permission is missing, both are requested together under request
            // code 1012; otherwise the attachment menu opens at once.
            if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, storagePermissions[1]) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(storagePermissions, 1012);
            else
                showAttachmentMenu();
            return;
        }
        showAttachmentMenu();
    }

    void requestImagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same storage check as for attachments, but when access is already granted it goes
            // straight to the banner picker with request code 1030.
            if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, storagePermissions[1]) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(storagePermissions, 1013);
            else
                pickImage(1030);
            return;
        }
        pickImage(1030);
    }

    void requestContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only contact read access is needed; once it is granted, the multi-contact picker
            // opens.
            if (ContextCompat.checkSelfPermission(this, contactPermissions[0]) != PackageManager.PERMISSION_GRANTED)
                requestPermissions(contactPermissions, 1013);
            else
                openContactPicker();
            return;
        }
        openContactPicker();
    }

    private void showAttachmentMenu() {
        // The popup is anchored to the attachments row, and its items come from menu_pick_file.
        PopupMenu popup = new PopupMenu(this, binding.content.lyAttachments);
        popup.setOnMenuItemClickListener(item -> onAttachmentMenuItem(item));
        popup.inflate(R.menu.menu_pick_file);
        popup.show();
        // The attachments label turns black as soon as the menu is shown, whether or not a file is
        // then picked.
        binding.content.tvAttachments.setTextColor(ContextCompat.getColor(this,R.color.black));

    }

    private boolean onAttachmentMenuItem(MenuItem item) {
        // The image item uses code 1025 so its result is added to attachments, not to the banner.
        // The file item picks a document; any other item picks audio. Returning true marks the
        // click as consumed.
        if (item.getItemId() == R.id.action_image)
            pickImage(1025);
        else if (item.getItemId() == R.id.action_file)
            pickDocument();
        else
            pickAudio();
        return true;
    }


    void onAttachmentsClicked() {
        PreferenceUtills.getInstance(this).IsProAccount();
        requestStoragePermissions();
    }


    private void showInviteMenu() {
        PopupMenu popup = new PopupMenu(this, binding.content.lyInvitePeople);
        popup.setOnMenuItemClickListener(item -> onInviteMenuItem(item));
        popup.inflate(R.menu.menu_pick_invite);
        popup.show();
    }

    private boolean onInviteMenuItem(MenuItem item) {
        // The followers item opens the friends screen with a plain startActivity, so nothing comes
        // back through onActivityResult. Any other item goes through the contact permission to the
        // phone-contact picker.
        if (item.getItemId() == R.id.acrton_followers)
            startActivity(new Intent(this, FriendsActivity.class));
        else {
            requestContactPermission();
        }
        return true;
    }

    private void openAudioChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent.setType("audio/*"), "Choose an audio"), 1026);
    }

    private void pickAudio() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivityInfo returns null when no installed app handles the pick intent, which
        // sends the flow to the chooser fallback.
        boolean resolved = intent.resolveActivityInfo(getPackageManager(), 0) != null;
        if (resolved) {
            try {
                Log.e("callAudio",""+"if");
                // A launch exception also falls back to the chooser instead of leaving the user
                // with no picker.
                startActivityForResult(intent, 1026);
            } catch (Exception e) {
                openAudioChooser();
            }
        } else {
            openAudioChooser();
        }
    }

    private void openImageChooser(int i) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Takes the request code as a parameter so banner picks (1030) and attachment picks (1025)
        // still reach their own result branches through the fallback.
        startActivityForResult(Intent.createChooser(intent.setType("image/*"), "Choose an image"), i);
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Same fallback order as for audio: first the MediaStore pick intent, then the generic
        // image chooser if nothing resolves or the launch throws.
        boolean resolved = intent.resolveActivityInfo(getPackageManager(), 0) != null;
        if (resolved) {
            try {
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                openImageChooser(requestCode);
            }
        } else {
            openImageChooser(requestCode);
        }

    }

    private void pickDocument() {
        String[] mimeTypes = {"application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "text/plain",
                "application/pdf",
                "application/vnd.android.package-archive"};
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The wildcard type together with EXTRA_MIME_TYPES lets the picker offer only the listed
        // Office, text, PDF and package types.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // CATEGORY_OPENABLE asks only for documents the content resolver can open as a stream,
        // which the later query and upload need.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // When no app resolves the intent, nothing is shown; the toast appears only if launching a
        // resolved app throws.
        boolean resolved = intent.resolveActivityInfo(getPackageManager(), 0) != null;
        if (resolved) {
            try {
                startActivityForResult(intent, 1024);
            } catch (Exception e) {
                Toast.makeText(this, "App is not available", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly; the user has to confirm in the bottom sheet.
        showExitDialog();
    }

    private void showExitDialog() {


        final com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        dialog.setContentView(R.layout.item_create_social_event_bottomsheet_alert);
        TextView txt_continue = (TextView) dialog.findViewById(R.id.tv_continue);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.tv_cancle);

        // findViewById on the dialog returns null if the layout lacks the id, so each listener is
        // attached only when its view exists.
        if (txt_continue != null) {
            txt_continue.setOnClickListener(v -> onExitConfirmed(dialog, v));
        }

        if (txt_cancel != null) {
            txt_cancel.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private void onExitConfirmed(com.google.android.material.bottomsheet.BottomSheetDialog dialog, View v) {
        // Confirming ends the activity and discards all entered data; nothing is saved.
        finish();
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_save) {
            // Saving needs a connection check first and then a full validation pass; only after
            // both does the upload chain begin.
            if (Utils.isOnline(this)) {
                if (validateInputs()) {
                    uploadBannerThenSave();
                }
            } else
                showToast(getString(R.string.no_net_des));
        } else if (view.getId() == R.id.ly_eventType) {
            eventTypeDialog.show();
        } else if (view.getId() == R.id.ly_fromdate_todate) {
            showFromDatePicker();
        } else if (view.getId() == R.id.ly_todate) {
            showToDatePicker();
        } else if (view.getId() == R.id.ly_fromtime_totime) {
            showFromTimePicker();
        } else if (view.getId() == R.id.ly_totime) {
            showToTimePicker();
        } else if (view.getId() == R.id.ly_reccuringTime) {
            recurringDialog.show();
        } else if (view.getId() == R.id.ly_eventCategory) {
            startActivityForResult(new Intent(this, SocialCategoryListingActivity.class), 1019);
        } else if (view.getId() == R.id.ly_invite_people) {
            showInviteMenu();
        } else if (view.getId() == R.id.ly_event_location) {
            openPlaceSearch();
        } else if (view.getId() == R.id.iv_banner || view.getId() == R.id.iv_banner_add) {
            requestImagePermission();
        } else if (view.getId() == R.id.iv_banner_remove) {
            // Removing the banner restores the placeholder image and empties bannerFiles, so the
            // save chain skips the banner upload.
            com.bumptech.glide.Glide.with(this).load(R.drawable.social_event_dummy).into(binding.content.ivBanner);
            bannerFiles.removeAll(bannerFiles);
            // The icons are swapped back so the add icon shows again and a new banner can be
            // chosen.
            binding.content.ivBannerRemove.setVisibility(View.GONE);
            binding.content.ivBannerAdd.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ly_attachments) {
            onAttachmentsClicked();
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }


    }


    void showToast(String value) {
        // Uses the application context, so the toast can still show from callbacks that run after
        // the activity has finished.
        Toast.makeText(getApplicationContext(), value, Toast.LENGTH_SHORT).show();
    }

    private boolean validateInputs() {
        String message;
        // Checks run in a fixed order. The first one that fails sets the message, and the single
        // toast at the end shows it; true is returned only when every check passes.
        if (Utils.getUserBeen().getIsBanned()){
            message = "Your Account is banned";
        }
        else if (binding.content.etTitle.getText().length() <= 0)
            message = "Title Required";
        else if (binding.content.etDescription.getText().length() <= 0) {
            message = "Description Required";
            showToast(message);
            return false;
        } else if (binding.content.etDescription.getText().length() <= 0) {
            message = "Description Required";
            showToast(message);
            return false;
        } else if (binding.content.tvEventCategory.getText().equals(getString(R.string.select_category))) {
            message = "Please Select Category";
        } else if (fromDate.length() <= 0)
            message = "From Date Required";
        else if (toDate.length() <= 0)
            message = "To Date Required";
        else if (fromTime.length() <= 0)
            message = "From Time Required";
        else if (toTime.length() <= 0)
            message = "To Time Required";
        else if (binding.content.tvEventLocation.getText().equals(getString(R.string.event_location)) || binding.content.tvEventLocation.getText().length() <= 0) {
            message = "Location Required";
        } else if (binding.content.etAddressLine.getText().length() <= 0) {
            message = "AddressLine Required";
        } else if (binding.content.switchRecurring.isChecked() && binding.content.tvReccuringTime.getText().toString().equalsIgnoreCase(getString(R.string.select_reccuring_time))) {
            message = "Reccuring Time Required";
        } else {
            return true;
        }
        showToast(message);

        return false;
    }

    public void showToDatePicker() {
        // Each opening starts at today's date, not at the previously chosen date.
        pickerCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> onToDateSet(view, year, monthOfYear, dayOfMonth), pickerCalendar
                .get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("To Date");
        datePickerDialog.show();
    }

    private void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, and so is Calendar.MONTH, so the value is copied
        // without any offset: March arrives as 2 and is stored as 2.
        fromDateCalendar.set(Calendar.YEAR, year);
        fromDateCalendar.set(Calendar.MONTH, monthOfYear);
        fromDateCalendar.set(Calendar.DATE, dayOfMonth);
        // The text put into fromDate is what validateInputs checks and what saveEvent sends as the
        // start date.
        fromDate = Utils.getStringByCalendar(fromDateCalendar, "yyyy-MM-dd");
        binding.content.tvFromDate.setText(fromDate);
        binding.content.tvFromDate.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));


    }

    private void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Writes into toDateCalendar, which is kept separate from fromDateCalendar, so setting one
        // date never moves the other.
        toDateCalendar.set(Calendar.YEAR, year);
        toDateCalendar.set(Calendar.MONTH, monthOfYear);
        toDateCalendar.set(Calendar.DATE, dayOfMonth);
        toDate = Utils.getStringByCalendar(toDateCalendar, "yyyy-MM-dd");
        binding.content.tvToDate.setText(toDate);
        binding.content.tvToDate.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));

    }


    void openPlaceSearch() {
        // The place search screen returns its result under code 1022, where the address and
        // coordinates are read.
        startActivityForResult(new Intent(this, PlaceSearchActivity.class), 1022);
    }


    void openContactPicker() {
        // Sets single-column phone lookup and passes the previous selection back in, so reopening
        // the picker shows earlier picks already checked.
        MultiContactPicker.Builder builder = new MultiContactPicker.Builder(this)
                .theme(R.style.MyCustomPickerTheme)
                .hideScrollbar(false)
                .showTrack(true)
                .searchIconColor(Color.WHITE)
                .setChoiceMode(0)
                .handleColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .bubbleColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .bubbleTextColor(Color.WHITE)
                .setTitleText("Add People")
                .setSelectedContacts(selectedContacts)
                .setLoadingType(0)
                .limitToColumn(LimitColumn.PHONE);
        builder.setActivityAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out)
                .showPickerForResult(991);


    }

    void uploadBannerThenSave() {
        // The non-cancelable progress dialog opens before any upload. Only the final create or
        // update callbacks dismiss it.
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // With no banner picked, the chain skips straight to the attachment step.
        if (bannerFiles.size() > 0) {
            uploadFiles(bannerFiles, new ResponseListner<UploadFileResponse>() {
                @Override
                public void onSuccess(UploadFileResponse response) {
                    if (response != null && response.getFiles() != null)
                        payload.imageURL = response.getFiles().get(0).getUrl();
                    uploadAttachmentsAndSave();
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed banner upload does not stop the save; the event is saved without a
                    // new image URL.
                    uploadAttachmentsAndSave();
                }
            });
        }
        else {
            uploadAttachmentsAndSave();
        }
    }


    void uploadFiles(ArrayList<MediaFile> filesList, ResponseListner<UploadFileResponse> listener) {
        // The network manager is created lazily and then reused by both the banner and the
        // attachment uploads.
        if (networkManager == null)
            networkManager = new NetworkManager(NetworkModule.Companion.providesNetworkService());
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        for (MediaFile file : filesList) {
            Log.e("urlll",file.getUri().toString());
            MultipartBody.Part part = networkManager.prepareFileMultiPartBody(this, file);
            // Files whose multipart part could not be built are left out, so the request can carry
            // fewer parts than the files given.
            if (part != null) {
                parts.add(part);
            }
        }
        Log.e("partsize",""+parts.size()+" "+"in");
        // All parts go in one upload request, and the listener gets one response listing every
        // stored file.
        networkManager.uploadFile(listener, parts);
    }

    private void uploadAttachmentsAndSave() {
        ArrayList<MediaFile> filesList = new ArrayList<>();
        // In edit mode, the payload's list starts from the event's existing attachments, unless an
        // earlier save attempt already set it. A non-empty list is the same object as
        // eventResponse.attachments, so removals made in removeAttachment are carried into it.
        if (isEdit) {
            if (payload.attachments == null)
                payload.attachments = eventResponse.attachments != null && eventResponse.attachments.size() > 0 ? eventResponse.attachments : new ArrayList<>();
            for (MediaFile file : attachments) {
                // Selected files are ones already stored on the server from edit mode; only
                // unselected files, picked in this session, are uploaded.
                if (!file.isSelected())
                    filesList.add(file);
            }

        } else {
            // In create mode every picked file is uploaded, and the payload list is reset on each
            // save attempt so retries do not add duplicates.
            filesList = attachments;
            payload.attachments = new ArrayList<>();
        }
        if (filesList.size() > 0) {
            uploadFiles(filesList, new ResponseListner<UploadFileResponse>() {
                @Override
                public void onSuccess(UploadFileResponse response) {
                    Log.e("uploadfiles","ins");
                    if (response != null && response.getFiles() != null) {
                        // Each returned file becomes an Attachment with its type and URL and is
                        // appended after any existing attachments.
                        for (FilesItem filesItem : response.getFiles()) {
                            Attachment item = new Attachment();
                            item.filetype = filesItem.getFileType();
                            item.fileurl = filesItem.getUrl();
                            payload.attachments.add(item);
                        }
                    }
                    saveEvent();
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed attachment upload still saves the event, only without the new
                    // files.
                    Log.e("uploadfiles","inf");
                    saveEvent();
                }
            });
        } else {
            saveEvent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1022 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                // The place screen returns a Candidate under the "place" extra; its formatted
                // address becomes the label text.
                Candidate place = (Candidate) data.getExtras().get("place");
                data.getBundleExtra("fullAddress");
                String name = place.getFormatted_address().toString();
                // requireNonNull throws if the place has no geometry or location, so coordinates
                // are never read from a missing object.
                latitude = Objects.requireNonNull(Objects.requireNonNull(place.getGeometry()).getLocation()).getLat();
                longitude = Objects.requireNonNull(place.getGeometry().getLocation()).getLng();
                binding.content.tvEventLocation.setText(name);
                binding.content.tvEventLocation.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));
            }
        } else if (requestCode == 1025 && resultCode == RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString());
            // Queries the full row for the returned URI; only the first row is read, for the
            // display name and MIME type columns.
            Cursor returnCursor =
                    getContentResolver().query(data.getData(), null, null, null, null);
            if (returnCursor == null) return;
            returnCursor.moveToFirst();
            MediaFile selecteditem = new MediaFile();
            String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            selecteditem.setName(name);
            LogUtil.debug("filePickGallery", name);
            String mimeeType = returnCursor.getString(returnCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            selecteditem.setMimeType(mimeeType);
            LogUtil.debug("filePickGallery", mimeeType);
            returnCursor.close();
            selecteditem.setUri(data.getData());
            // Media type 1 marks an image, following the code scheme used by getFileTypeCode,
            // where 0 is a document, 2 audio and 3 video.
            selecteditem.setMediaType(1);
            attachments.add(selecteditem);
            updateAttachmentAdapter(attachments);
        } else if (requestCode == 1026 && resultCode == RESULT_OK) {
            // This branch returns early when no data or URI comes back, because the chooser
            // fallback may return without one.
            if (data == null || data.getData() == null) return;
            LogUtil.debug("filePickGallery", data.toString());
            Cursor returnCursor =
                    getContentResolver().query(data.getData(), null, null, null, null);
            if (returnCursor == null) return;
            returnCursor.moveToFirst();
            MediaFile selecteditem = new MediaFile();
            String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            selecteditem.setName(name);
            // For audio the MIME type comes from the content resolver instead of a cursor column.
            String mimeeType = getContentResolver().getType(data.getData());
            selecteditem.setMimeType(mimeeType);
            LogUtil.debug("filePickGallery", name);
            LogUtil.debug("filePickGallery", mimeeType);
            returnCursor.close();
            selecteditem.setUri(data.getData());
            // Media type 2 marks audio, so the adapter treats this file as audio.
            selecteditem.setMediaType(2);
            attachments.add(selecteditem);
            updateAttachmentAdapter(attachments);
        } else if (requestCode == 1030 && resultCode == RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString());
            Cursor returnCursor =
                    getContentResolver().query(data.getData(), null, null, null, null);
            if (returnCursor == null) return;
            returnCursor.moveToFirst();
            MediaFile selecteditem = new MediaFile();
            String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            selecteditem.setName(name);
            LogUtil.debug("filePickGallery", name);
            String mimeeType = returnCursor.getString(returnCursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
            selecteditem.setMimeType(mimeeType);
            LogUtil.debug("filePickGallery", mimeeType);
            returnCursor.close();
            selecteditem.setUri(data.getData());
            selecteditem.setMediaType(1);
            // Each banner pick replaces the previous one in bannerFiles, so the upload result is
            // the banner currently shown.
            bannerFiles.clear();
            bannerFiles.add(selecteditem);
            // The chosen image is shown in the banner view at once; it is uploaded only when the
            // user saves.
            com.bumptech.glide.Glide.with(this).load(data.getData()).into(binding.content.ivBanner);
            if (bannerFiles.size() > 0) {
                binding.content.ivBannerAdd.setVisibility(View.GONE);
                binding.content.ivBannerRemove.setVisibility(View.VISIBLE);

            }
        } else if (requestCode == 1024 && resultCode == RESULT_OK) {
            LogUtil.debug("filePickGallery", data.toString());
            Cursor returnCursor =
                    getContentResolver().query(data.getData(), null, null, null, null);
            if (returnCursor == null) return;
            returnCursor.moveToFirst();
            MediaFile selecteditem = new MediaFile();
            String name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            selecteditem.setName(name);
            // Documents also take their MIME type from the content resolver, since the picked
            // provider may not be the media store.
            String mimeeType = getContentResolver().getType(data.getData());
            selecteditem.setMimeType(mimeeType);
            LogUtil.debug("filePickGallery", mimeeType + " : " + name);
            returnCursor.close();
            selecteditem.setUri(data.getData());
            // Media type 0 marks a document, matching the fallback code that getFileTypeCode
            // returns for unmatched types.
            selecteditem.setMediaType(0);
            attachments.add(selecteditem);
            updateAttachmentAdapter(attachments);

        } else if (requestCode == 991) {
            if (resultCode == RESULT_OK) {
                // On a successful pick, the previous contact selection and mobiles are replaced,
                // not merged.
                selectedContacts.removeAll(selectedContacts);
                if (data != null) {
                    selectedContacts.addAll(MultiContactPicker.obtainResult(data));
                    mobiles.clear();
                    Log.e("getInvitieMobiles", "" + selectedContacts.size());
                    invitedMobilesText = new StringBuilder();
                    for (ContactResult sel : selectedContacts) {
                        // Only the first phone number of each contact is sent; contacts are joined
                        // by display name, so two contacts A and B read "A, B".
                        mobiles.add(sel.getPhoneNumbers().get(0).getNumber());
                        if (invitedMobilesText.length() > 0)
                            invitedMobilesText.append(", ");
                        invitedMobilesText.append(sel.getDisplayName().toString());
                    }
                    Log.e("mobile", "" + mobiles.size());
                    updateInviteText();
                }
            }
        } else if (requestCode == 1019) {
            // The category screen passes its choice through a preference holding JSON, not through
            // the result intent. The branch does not look at resultCode, so any stored category is
            // applied when that screen closes.
            String socialCategoryListingModelCat = PreferenceUtills.getInstance(this).getStringPreference("eventCategoryBeen");
            if (socialCategoryListingModelCat != null) {
                selectedCategory = (new Gson()).fromJson(socialCategoryListingModelCat, SocialCategory.class);
                binding.content.tvEventCategory.setText(selectedCategory.getCategoryName());
                binding.content.tvEventCategory.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));
                // The category id is kept as the view's tag, and saveEvent reads it back from
                // there as the payload's categoryId.
                binding.content.tvEventCategory.setTag(selectedCategory.get_id());
            }

        }
    }

    // 3 video, 2 audio, 1 image, 0 document
    private int getFileTypeCode(String fileType) {
        // Plain substring checks on the trimmed type, in this order: "video/mp4" gives 3,
        // "audio/mpeg" gives 2, "image/jpeg" gives 1, and "application/pdf" falls through to 0.
        if (fileType.trim().contains("mp4")) {
            return 3;
        } else if (fileType.trim().contains("mp3") || fileType.trim().contains("mpeg")) {
            return 2;
        } else if (fileType.trim().contains("jpg") || fileType.trim().contains("png") || fileType.trim().contains("jpeg")) {
            return 1;
        }
        return 0;
    }


    private void updateAttachmentAdapter(ArrayList<MediaFile> attachments) {
        // The adapter is created once and gets later lists through addFiles.
        if (attachmentAdapter == null) {
            Log.e("updateAdapter","in");
            Log.e("updateAdapter",""+attachments.size());
            // Item clicks do nothing; only the remove callback is wired.
            attachmentAdapter = new AttachmentAdapter(this, attachments, item -> {
            }, "");
            attachmentAdapter.attachFileRemoveListener((item, position) -> removeAttachment(item, position));
            binding.content.rvAttachments.setAdapter(attachmentAdapter);
        } else {
            // The whole attachments list is passed to addFiles each time, not just the newly added
            // file.
            attachmentAdapter.addFiles(attachments);
        }
    }

    private void removeAttachment(MediaFile item, int position) {
        // Only selected items, which came from the saved event, are looked up. They are matched by
        // comparing the stored URL with the string form of the parsed URI, and the loop stops at
        // the first match.
        if (item.isSelected()) {
            for (Attachment attachment : eventResponse.attachments) {
                if (attachment.fileurl.equals(item.getUri().toString())) {
                    eventResponse.attachments.remove(attachment);
                    Log.e("responsebeensize",""+eventResponse.attachments.size()+" ");
                    break;
                }
            }
        }

    }

    private void saveEvent() {
        // Fields are read from the views at save time, after both uploads have finished, so edits
        // made while uploading are still included.
        payload.language = Utils.getLanguageForServer(0);
        payload.setUsersId(Utils.getUserBeen().getUserId());
        payload.setTitle(binding.content.etTitle.getText().toString());
        payload.setDescription(binding.content.etDescription.getText().toString());
        // Reads the tag set by the category result or by edit prefill; validateInputs has already
        // made sure a category label was chosen.
        payload.setCategoryId(binding.content.tvEventCategory.getTag().toString());
        payload.setStartDate(fromDate);
        payload.setEndDate(toDate);
        payload.setStartTime(fromTime);
        payload.setEndTime(toTime);
        payload.isRecurring = binding.content.switchRecurring.isChecked();
        if (payload.isRecurring)
            payload.recurringTime = binding.content.tvReccuringTime.getText().toString().toLowerCase(Locale.ROOT);

        // The user limit is set only for non-empty numeric text; otherwise the payload keeps
        // whatever limit it already had.
        if (binding.content.etUserLimit.getText().length() > 0 && Utils.isNumeric(binding.content.etUserLimit.getText().toString()))
            payload.setUserLimit(Integer.parseInt(binding.content.etUserLimit.getText().toString()));
        payload.setEmails(emails);
        payload.setMobiles(mobiles);
        payload.setUsers(users);
        com.dana.socialevent.beens.Location location = new com.dana.socialevent.beens.Location();
        List<Double> latlng = new ArrayList<>();
        // Coordinates go longitude first, then latitude, which is the same order
        // populateEventForEdit reads them back in (index 0 longitude, index 1 latitude).
        latlng.add(longitude);
        latlng.add(latitude);
        location.coordinates = latlng;
        payload.setLocation(location);
        Log.e("locationnn",location.toString());
        payload.setAddress(binding.content.tvEventLocation.getText().toString());
        payload.setAddress2(binding.content.etAddressLine.getText().toString());
        payload.setStatus(true);
        payload.setVerifiedEvent(Utils.getUserBeen().getIsVerified());
        Log.e("beeenn", new Gson().toJson(payload));
        // The same filled payload goes to update with the loaded event's id in edit mode, or to
        // create otherwise.
        if (isEdit)
            updateEvent();
        else
            saveNewEvent();

    }

    private void saveNewEvent() {
        viewModel.createEvent(new SocialEventClient.SaveCallback() {
            @Override
            public void onSuccess() {
                // Both callbacks dismiss the progress dialog. Only success closes the screen, so
                // after a failure the entered data stays for another try.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Succeess", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure() {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();

            }
        }, payload);
    }

    private void updateEvent() {
        viewModel.updateEvent(eventResponse._id, new SocialEventClient.EventUpdateCallback() {
            @Override
            public void onSuccess(SocialEventResponeBeen responeBeen) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Succeess", Toast.LENGTH_SHORT).show();
                Log.e("afteruypdatefilesize",responeBeen.attachments.size()+" "+eventResponse._id+" "+responeBeen.toString());
                // The returned event is stored back in the view model before the screen closes.
                viewModel.setEvent(responeBeen);
                finish();
            }

            @Override
            public void onFailure() {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something wrong", Toast.LENGTH_SHORT).show();
            }
        }, payload);
    }

    private void observeUserList() {
        viewModel.getStatusMap().observe(this, new Observer<HashMap<String, String>>() {
            @Override
            public void onChanged(HashMap<String, String> value) {
                // Each emission fully replaces users and the names text. Keys are user ids and
                // values are display names, and HashMap order decides the name order.
                users.clear();
                invitedNamesText = new StringBuilder();
                for (HashMap.Entry<String, String> entry : value.entrySet()) {
                    users.add(entry.getKey().toString());
                    if (invitedNamesText.length() > 0)
                        invitedNamesText.append(", ");
                    invitedNamesText.append(entry.getValue());

                }
                Log.e("userslist",""+users.size());
                updateInviteText();
            }
        });
    }

    private void updateInviteText() {
        // Rebuilds the label from scratch each time: names on one line, then mobiles on the next,
        // each added only when non-empty.
        binding.content.tvInvitePeople.setText("");
        if (invitedNamesText != null && invitedNamesText.length() > 0) {
            binding.content.tvInvitePeople.setText(invitedNamesText.toString());
            binding.content.tvInvitePeople.append("\n");
            binding.content.tvInvitePeople.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));
        }
        if (invitedMobilesText != null && invitedMobilesText.length() > 0) {
            binding.content.tvInvitePeople.append(invitedMobilesText.toString());
            binding.content.tvInvitePeople.append("\n");
            binding.content.tvInvitePeople.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));
        }
        // If neither source added text, the label falls back to the invite placeholder.
        if (binding.content.tvInvitePeople.getText() != null && binding.content.tvInvitePeople.length() <= 0)
            binding.content.tvInvitePeople.setText(getString(R.string.invite_add_people));

    }
    private void loadEventDetails() {
        if (isEdit) {
            // Runs only in edit mode, and then it relies on the view model already holding the
            // event to edit.
            eventResponse = viewModel.getEvent();
            Log.e("resbonsebeenvalue",eventResponse.toString());
            populateEventForEdit();
        }
    }

    private void populateEventForEdit() {
        // Inviting people is hidden in edit mode, so users and mobiles stay empty unless set
        // elsewhere.
        binding.content.lyInvitePeople.setVisibility(View.GONE);
        binding.tvTitle.setText(getString(R.string.editevent));
        binding.content.btSave.setText(getString(R.string.update));
        // Stored coordinates are longitude at index 0 and latitude at index 1, the same order
        // saveEvent writes.
        latitude = eventResponse.getLocation().coordinates.get(1);
        longitude = eventResponse.getLocation().coordinates.get(0);
        binding.content.etTitle.setText(eventResponse.getTitle());
        binding.content.etTitle.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.etDescription.setText(eventResponse.getDescription());
        binding.content.etDescription.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.tvEventCategory.setText(eventResponse.getCategoryId().getCategoryName());
        binding.content.tvEventCategory.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.tvEventCategory.setTag(eventResponse.getCategoryId().get_id());
        binding.content.tvEventLocation.setText(eventResponse.getAddress());
        binding.content.tvEventLocation.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.etAddressLine.setText(eventResponse.getAddress2());
        binding.content.etAddressLine.setTextColor(ContextCompat.getColor(this,R.color.black));
        // The banner is loaded only when the event has an image URL; otherwise the layout's
        // default stays.
        if (eventResponse.imageURL != null)
            com.bumptech.glide.Glide.with(this).load(eventResponse.imageURL).into(binding.content.ivBanner);
        // The user-limit row and its value are shown only when a positive limit is stored.
        if (eventResponse.getUserLimit() > 0) {
            binding.content.lyUserLimit.setVisibility(View.VISIBLE);
            binding.content.etUserLimit.setText(eventResponse.getUserLimit() + "");
        }
        StringBuilder timeSB = new StringBuilder();
        // The trailing Z is quoted, so it is matched as a literal character. The timestamp is then
        // read in UTC.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // If either timestamp fails to parse, the catch leaves fromDate, toDate, fromTime and
            // toTime empty. The time labels are still set from the event below, but validateInputs
            // will then block saving.
            Date firstDate = inputFormat.parse(eventResponse.startDate);
            Date secondDate = inputFormat.parse(eventResponse.endDate);
            fromDate = Utils.getStringeByDateIst(firstDate, "yyyy-MM-dd");
            fromTime = eventResponse.startTime;
            toDate = Utils.getStringeByDateIst(secondDate, "yyyy-MM-dd");
            Log.e("todateafter",toDate);
            toTime = eventResponse.endTime;
            timeSB.append(Utils.getStringeByDate(firstDate,"dd-MMMM-yyyy")).append(" - ").append(Utils.getStringeByDate(secondDate,"dd-MMMM-yyyy"));
            Log.e("todateafter",timeSB.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        binding.content.tvFromDate.setText(fromDate);
        binding.content.tvFromDate.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.tvToDate.setText(toDate);
        binding.content.tvToDate.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.tvFromTime.setText(eventResponse.startTime);
        binding.content.tvFromTime.setTextColor(ContextCompat.getColor(this,R.color.black));
        binding.content.tvToTime.setText(eventResponse.endTime);
        binding.content.tvToTime.setTextColor(ContextCompat.getColor(this,R.color.black));
        // The event-type label comes from localized strings, and the payload privacy is copied, so
        // an untouched type keeps its stored value.
        binding.content.tvEventType.setText(eventResponse.isPrivate()?getString(R.string.privates):getString(R.string.publics));
        payload.setPrivate(eventResponse.isPrivate());
        binding.content.tvEventType.setTextColor(ContextCompat.getColor(this,R.color.black));
        if (eventResponse.isRecurring()) {
            // setChecked also fires the toggle listener, which sets the same visibility that is
            // also set directly here.
            binding.content.switchRecurring.setChecked(true);
            binding.content.lyReccuringTime.setVisibility(View.VISIBLE);
            binding.content.tvReccuringTime.setText(eventResponse.getRecurringTime());
        } else {
            binding.content.switchRecurring.setChecked(false);
            binding.content.lyReccuringTime.setVisibility(View.GONE);
        }
        // A new list replaces attachments, so the view holds only the event's stored files until
        // the user adds more.
        attachments = new ArrayList<>();
        if (eventResponse.attachments != null)
        for (Attachment attachment : eventResponse.attachments) {
            MediaFile mediaFile = new MediaFile();
            Log.e("filetypeee",attachment.filetype);
            // The stored file type string is turned into the adapter's media code through
            // getFileTypeCode.
            mediaFile.setMediaType(getFileTypeCode(attachment.filetype));
            mediaFile.setUri(Uri.parse(attachment.fileurl));
            // The attachment id is used as the display name, and the stored URL becomes the URI
            // that removeAttachment matches on.
            mediaFile.setName(attachment._id);
            // Marking the file selected is how later steps tell stored files from new picks:
            // uploads skip it, and removal syncs it with the event's list.
            mediaFile.setSelected(true);
            attachments.add(mediaFile);
        }
        if (attachments.size() > 0)
            updateAttachmentAdapter(attachments);

    }


    public void showFromTimePicker() {
        // Opens at the current time with a 12-hour display; the callback writes into this same
        // fresh calendar.
        pickerCalendar = Calendar.getInstance();
        TimePickerDialog tmPickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minute) -> onFromTimeSet(view, hourOfDay, minute), pickerCalendar
                .get(Calendar.HOUR_OF_DAY), pickerCalendar.get(Calendar.MINUTE), false);
        tmPickerDialog.setTitle(getString(R.string.from_time));
        tmPickerDialog.show();
    }

    public void showToTimePicker() {
        pickerCalendar = Calendar.getInstance();
        TimePickerDialog tmPickerDialog = new TimePickerDialog(this,
                (view, hourOfDay, minute) -> onToTimeSet(view, hourOfDay, minute), pickerCalendar
                .get(Calendar.HOUR_OF_DAY), pickerCalendar.get(Calendar.MINUTE), false);
        tmPickerDialog.setTitle(getString(R.string.to_time));
        tmPickerDialog.show();
    }


    private void onFromTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A 2:30 PM pick arrives as hourOfDay 14 and minute 30, and the HH:mm pattern gives the
        // 24-hour text "14:30".
        pickerCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        pickerCalendar.set(Calendar.MINUTE, minute);
        fromTime = Utils.getStringByCalendar(pickerCalendar, "HH:mm");
        binding.content.tvFromTime.setText(fromTime);
        binding.content.tvFromTime.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));


    }

    private void onToTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Reuses pickerCalendar, which showToTimePicker has just replaced, so the from-time value
        // is not overwritten.
        pickerCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        pickerCalendar.set(Calendar.MINUTE, minute);
        toTime = Utils.getStringByCalendar(pickerCalendar, "HH:mm");
        binding.content.tvToTime.setText(toTime);
        binding.content.tvToTime.setTextColor(ContextCompat.getColor(CreateSocialEventActivity.this,R.color.black));

    }

    void showFromDatePicker() {
        // Each opening starts at today's date; the result goes to onFromDateSet, which updates
        // fromDateCalendar.
        pickerCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> onFromDateSet(view, year, monthOfYear, dayOfMonth), pickerCalendar
                .get(Calendar.YEAR), pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(getString(R.string.from_date));
        datePickerDialog.show();
    }

}
