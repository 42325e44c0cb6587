/*
 * Shows one social event's details and lets the user act on it. onCreate wires the click
 * listeners, then loadEvent either fetches the event by the id in the "eventId" extra or takes the
 * event already held in SocialEventManager through EventDetailViewModel, and populateViews fills
 * the layout from it. Network work goes through the view model to SocialEventClient, with
 * callbacks that update the views. The shared event also carries data to the edit screen and back:
 * openEditScreen stores it and sets editPending, so onResume reloads and redraws it.
 * checkEventEnded stores its result in eventEnded, which populateViews reads later.
 */
package com.bravalia.qualetec.socialEvent;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dana.socialevent.beens.Attachment;
import com.dana.socialevent.beens.EventIdHolder;
import com.dana.socialevent.beens.IdValue;
import com.dana.socialevent.beens.socialEventResponse.EventResponseHandler;
import com.dana.socialevent.beens.socialEventResponse.SocialEventResponeBeen;
import com.bravalia.qualetec.Utilis.DialogEventAttendingStatus;
import com.bravalia.qualetec.Utilis.LocaleHelper;
import com.bravalia.qualetec.Utilis.PreferenceUtills;
import com.bravalia.qualetec.Utilis.UiUtils;
import com.bravalia.qualetec.Utilis.Utils;
import com.bravalia.qualetec.account.login.LoginActivity;
import com.bravalia.qualetec.account.profile.ProfileViewActivity;
import com.bravalia.qualetec.databinding.ContentBinding;
import com.bravalia.qualetec.ui.events.AttachmentAdapter;
import com.bravalia.qualetec.ui.events.MediaFile;
import com.panchang.malayalamcalender.R;
import com.torletor.api.SocialEventClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class EventDetailActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    ContentBinding binding;
    DialogEventAttendingStatus attendingStatusDialog;
    SocialEventResponeBeen event;
    String eventId;
    EventDetailViewModel viewModel;
    AttachmentAdapter attachmentsAdapter;
    /**
     * Set by openEditScreen and cleared in onResume once the event has been reloaded. It starts
     * false, so the first onResume after onCreate does not redraw a second time.
     */
    boolean editPending = false;
    /**
     * Holds the result of the most recent checkEventEnded call. populateViews reads the field
     * directly, so the value is current only after checkEventEnded has run for the event on
     * screen.
     */
    boolean eventEnded = false;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleHelper before the activity uses it, so resources
        // loaded later come from the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_event_detail);
        // initViews must run before loadEvent, because it creates the view model that loadEvent
        // and fetchEvent use.
        initViews();
        loadEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Only true after returning from the edit screen. The event is read again from the shared
       // manager and then redrawn.
       if(editPending){
           event = viewModel.getEvent();
           populateViews(false);
           editPending = false;
       }
    }

    private void loadEvent() {
        // With an "eventId" extra the event is fetched from the server. Without it, the event must
        // already have been stored in SocialEventManager by the screen that opened this one.
        if (getIntent().hasExtra("eventId")) {
            String eventId = getIntent().getStringExtra("eventId");
            this.eventId = eventId;
            // If the extra is present but null, no event is loaded and the views keep their layout
            // defaults.
            if (eventId != null) {
                fetchEvent();
            }
        } else {
            event = viewModel.getEvent();
            // The shared event must be non-null here, because toString is called on it before
            // populateViews.
            Log.e("checkingresponse",""+event.toString());
            populateViews(true);
        }
    }

    private void initViews() {
        viewModel = new ViewModelProvider(this).get(EventDetailViewModel.class);
        // For a logged-in user the login button is hidden; otherwise it keeps the visibility set
        // in the layout.
        if (PreferenceUtills.getInstance(this).isLogin())
            this.binding.includedLayout.btnLogin.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(EventDetailActivity.this);
        progressDialog.setMessage("please wait");
        progressDialog.setCancelable(false);
        // The status picked in the dialog is passed straight to updateAttendingStatus, which sends
        // it to the server.
        attendingStatusDialog = new DialogEventAttendingStatus(this, status -> updateAttendingStatus(status));
        binding.includedLayout.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLoginScreen(view);

            }
        });
        binding.includedLayout.btnParticipants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openParticipants(view);
            }
        });
        binding.includedLayout.btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openMap(view);
            }
        });
        binding.includedLayout.tvAttendingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAttendingDialog(view);

            }
        });
        binding.includedLayout.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEditScreen(view);

            }
        });
        binding.includedLayout.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete(view);

            }
        });
        binding.includedLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);

            }
        });

        binding.includedLayout.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareEvent(view);

            }
        });
        binding.includedLayout.btnSendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmailToOrganizer(view);

            }
        });
        binding.includedLayout.ivOrganizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOrganizerProfile(view);

            }
        });
    }

    private void populateViews(boolean shouldAdapterLoad) {
        Log.e("setDataToViews", "in");

        binding.includedLayout.tvTitle.setText(event.getTitle());
        binding.includedLayout.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.includedLayout.tvDescription.setText(event.getDescription());
        binding.includedLayout.tvDescription.setTextColor(ContextCompat.getColor(this, R.color.black));

        // The category is optional. When it is null, tvCategory keeps its previous text and only
        // its colour is set.
        if (event.getCategoryId() != null) {
            binding.includedLayout.tvCategory.setText(event.getCategoryId().getCategoryName());
        }
        binding.includedLayout.tvCategory.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.includedLayout.tvAddress.setText(event.getAddress());
        binding.includedLayout.tvAddress.setTextColor(ContextCompat.getColor(this, R.color.black));

        binding.includedLayout.tvAddress2.setText(event.getAddress2());
        binding.includedLayout.tvAddress2.setTextColor(ContextCompat.getColor(this, R.color.black));


        // The image is loaded only when a URL is present; otherwise the view keeps whatever the
        // layout shows.
        if (event.imageURL != null) {
           Glide.with(this).load(event.imageURL).into(binding.includedLayout.ivEventImage);
        }

        StringBuilder myFormatString = new StringBuilder();
        // The Z is quoted, so it is matched as a literal character. The formatter reads the time
        // in UTC.
        SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        myDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date startDate;
        Date endDate;
        // Both dates are parsed before anything is appended. If either parse fails, the builder
        // stays empty and tvDate is cleared. On success the text is the start and end date, each
        // formatted as "dd-MMMM-yyyy" by the IST helper and joined by " - ".
        try {
            startDate = myDateFormat.parse(event.startDate);
            endDate = myDateFormat.parse(event.endDate);
            myFormatString.append(Utils.getStringeByDateIst(startDate, "dd-MMMM-yyyy"));
            myFormatString.append(" - " + Utils.getStringeByDateIst(endDate, "dd-MMMM-yyyy"));
            Log.e("datesafterchange",event.startDate+" "+event.endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.includedLayout.tvDate.setText(myFormatString.toString());
        binding.includedLayout.tvDate.setTextColor(ContextCompat.getColor(this, R.color.black));

        // Start and end times are shown as stored, without parsing, for example "09:00 - 18:30".
        binding.includedLayout.tvTime.setText(event.startTime + " - " + event.endTime);
        binding.includedLayout.tvTime.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.includedLayout.tvPrivacy.setText(event.isPrivate() ? getString(R.string.privates) : getString(R.string.publics));
        binding.includedLayout.tvPrivacy.setTextColor(ContextCompat.getColor(this, R.color.white));

        if (event.isRecurring()) {
            binding.includedLayout.layoutRecurring.setVisibility(View.VISIBLE);
            String value = event.getRecurringTime();
            binding.includedLayout.tvRecurringTime.setText(value);
        } else {
            binding.includedLayout.layoutRecurring.setVisibility(View.GONE);
        }

        // A limit of zero or less hides the row. A limit of 50 shows the text "50".
        if (event.getUserLimit() <= 0) {
            binding.includedLayout.layoutUserLimit.setVisibility(View.GONE);

        } else {
            binding.includedLayout.layoutUserLimit.setVisibility(View.VISIBLE);
            binding.includedLayout.tvUserLimit.setText(event.getUserLimit() + "");
        }

        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        Log.e("setdataviews : ","attachement size : "+(event.attachments != null ? event.attachments.size() : 0));
        // Each attachment becomes a MediaFile: its filetype is mapped to a type code, its URL is
        // parsed into a Uri and its id is used as the name.
        if (event.attachments != null)
        for (Attachment attachment : event.attachments) {
            MediaFile file = new MediaFile();
            Log.e("filetypeee",attachment.filetype);
            file.setMediaType(getAttachmentType(attachment.filetype));
            file.setUri(Uri.parse(attachment.fileurl));
            file.setName(attachment._id);
            mediaFiles.add(file);
        }

        // The adapter is rebuilt only when at least one file exists. With none, the section is
        // hidden and any earlier adapter is left in place.
        if(mediaFiles.size()>0) {
            updateAttachmentAdapter(mediaFiles);
            binding.includedLayout.layoutAttachments.setVisibility(View.VISIBLE);
        }else {
            binding.includedLayout.layoutAttachments.setVisibility(View.GONE);
        }

        // This call also updates eventEnded, which the attendance branch below reads. The status
        // view is disabled once the event has ended.
        binding.includedLayout.tvAttendingStatus.setEnabled(!checkEventEnded());
        // The whole organizer section, including the edit, delete, mail and attendance controls,
        // is updated only when the organizer object is present.
        if (event.usersId != null) {
            if (event.usersId.getImageURL() != null) {
               Glide.with(this).load(event.usersId.getImageURL()).into(binding.includedLayout.ivOrganizer);
            }
            binding.includedLayout.tvOrganizerName.setText(event.usersId.getFirstName());

            if (event.getUsersId().getIsVerified()) {
                binding.includedLayout.ivVerified.setVisibility(View.VISIBLE);
            } else {
                binding.includedLayout.ivVerified.setVisibility(View.GONE);
            }

            if (event.isVipUser()) {
                binding.includedLayout.ivVip.setVisibility(View.VISIBLE);
            } else {
                binding.includedLayout.ivVip.setVisibility(View.GONE);
            }

            if (event.getUsersId().getUserMob() != null && event.getUsersId().getUserMob().length() > 0) {
                binding.includedLayout.tvOrganizerMobile.setText(event.usersId.getUserMob());
            }

            if (event.getUsersId().getUserEmail() != null && event.getUsersId().getUserEmail().length() > 0) {
                binding.includedLayout.tvOrganizerEmail.setText(event.usersId.getUserEmail());
                // The mail button appears only when the organizer has an email and is not the
                // current user.
                if (!event.usersId.get_id().equals(Utils.getUserBeen().getUserId())) {
                    binding.includedLayout.btnSendMail.setVisibility(View.VISIBLE);
                } else {
                    binding.includedLayout.btnSendMail.setVisibility(View.GONE);
                }
            } else {
                binding.includedLayout.btnSendMail.setVisibility(View.GONE);
            }
            // Edit and delete are offered only to the organizer, and only while the event has not
            // ended.
            if (event.usersId.get_id().equals(Utils.getUserBeen().getUserId())) {
                if (checkEventEnded()) {
                    binding.includedLayout.btnEdit.setVisibility(View.GONE);
                    binding.includedLayout.btnDelete.setVisibility(View.GONE);
                } else {
                    binding.includedLayout.btnEdit.setVisibility(View.VISIBLE);
                    binding.includedLayout.btnDelete.setVisibility(View.VISIBLE);
                }
            } else {
                binding.includedLayout.btnEdit.setVisibility(View.GONE);
                binding.includedLayout.btnDelete.setVisibility(View.GONE);
            }

            // Attendance applies only to a logged-in user (non-null id) who is not the organizer.
            // If the event has ended, the text says so and nothing is fetched. For the organizer
            // or a logged-out user, the status view is hidden.
            if (Utils.getUserBeen().getUserId() != null && !event.usersId.get_id().equals(Utils.getUserBeen().getUserId())) {
                if (!eventEnded) {
                    fetchAttendingStatus();
                } else {
                    binding.includedLayout.tvAttendingStatus.setText(getString(R.string.event_ended));
                }
            } else {
                binding.includedLayout.tvAttendingStatus.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the status view again, since earlier failures may have hidden it. The background is
     * chosen by UiUtils from the status text.
     */
    private void setEventStatus(String status) {
        binding.includedLayout.tvAttendingStatus.setVisibility(View.VISIBLE);
        binding.includedLayout.tvAttendingStatus.setText(status);
        UiUtils.setEventStatusBg(status, binding.includedLayout.tvAttendingStatus);
    }

    private void showDeleteConfirmation(String eventId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EventDetailActivity.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(getString(R.string.delete_confirm));
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose yes or
        // no. Yes leads to onDeleteConfirmed and then deleteEvent.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.lbl_yes), (dialog, which) -> onDeleteConfirmed(eventId, dialog, which));
        builder.setNegativeButton(getString(R.string.lbl_no), (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void updateAttachmentAdapter(ArrayList<MediaFile> mediaFiles) {
        Log.e("updateAdapter", "in");
        Log.e("updateAdapter", ""+mediaFiles.size());

        // A tap on a file calls openAttachment. The literal "detailspage" is passed as the
        // adapter's last argument.
        attachmentsAdapter = new AttachmentAdapter(EventDetailActivity.this, mediaFiles,file -> openAttachment(file),"detailspage");
        binding.includedLayout.rvAttachments.setAdapter(attachmentsAdapter);
    }

    private void updateAttendingStatus(String status) {
        // Nothing is sent when no user id is stored, so the dialog's choice has no effect for a
        // logged-out user.
        if (Utils.getUserBeen().getUserId() != null) {
            progressDialog.show();
            // The status, the user id and the event id are handed to the handler, in that order,
            // through its onFailure, onComplete and onSuccess methods before it is sent.
            EventResponseHandler event_handler = new EventResponseHandler();
            event_handler.onFailure(status);
            event_handler.onComplete(Utils.getUserBeen().getUserId());
            event_handler.onSuccess(event.get_id());
            viewModel.updateAttendingStatus(event_handler, new SocialEventClient.ParticipantUpdateCallback() {
                @Override
                public void onSuccess(EventIdHolder eventIdHolder) {
                    // The value from getEventId on the result is shown as the new status text and
                    // background.
                    setEventStatus(eventIdHolder.getEventId());
                    progressDialog.dismiss();

                }

                @Override
                public void onFailure() {
                    progressDialog.dismiss();
                    // On failure the status view is hidden rather than left showing a stale value.
                    binding.includedLayout.tvAttendingStatus.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), getString(R.string.somting_wrong), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    private void deleteEvent(String eventId) {
        // Connectivity is checked again here, since time may pass between the check in
        // confirmDelete and the user tapping yes.
        if (Utils.isOnline(EventDetailActivity.this)) {
            viewModel.deleteEvent(eventId, new SocialEventClient.DeleteCallback() {
                @Override
                public void onSuccess() {
                    Toast.makeText(getApplicationContext(), "Event deleted Successfully", Toast.LENGTH_SHORT).show();
                    // The screen closes after a successful delete, because the event no longer
                    // exists.
                    finish();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(getApplicationContext(), "Failed to delete event\nTry after sometime", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchAttendingStatus() {
        // The id field of the result carries the status string. A null id leaves the status view
        // as it was.
        viewModel.fetchAttendingStatus(event._id, Utils.getUserBeen().getUserId(), new SocialEventClient.AttendingStatusCallback() {
            @Override
            public void onSuccess(IdValue status) {
                String attendedstatus = status.id;
                if (attendedstatus != null) setEventStatus(attendedstatus);
            }

            @Override
            public void onFailure() {
                binding.includedLayout.tvAttendingStatus.setVisibility(View.GONE);
            }
        });
    }

    private void fetchEvent() {
        viewModel.fetchEventById(eventId, new SocialEventClient.EventsCallback() {
            @Override
            public void onSuccess(List<SocialEventResponeBeen> events) {
                // Only the first event in the list is used, so the list must be non-empty.
                event = events.get(0);
                populateViews(true);
            }

            @Override
            public void onFailure() {
                Toast.makeText(getApplicationContext(), getString(R.string.somting_wrong), Toast.LENGTH_SHORT).show();
                // The screen closes on failure, since there is no event to show.
                finish();
            }
        });
    }

    // 3 = video, 2 = audio, 1 = image, 0 = other
    private int getAttachmentType(String filetype) {
        // Checks run in order on the trimmed text, and the first match wins. For example,
        // "video/mp4" gives 3, "video/mpeg" gives 2 because it has no "mp4", "image/png" gives 1
        // and "application/pdf" gives 0. filetype must be non-null.
        int i = 0;
        if (filetype.trim().contains("mp4")) {
            i = 3;
        } else if(filetype.trim().contains("mp3")||filetype.trim().contains("mpeg")){
            i = 2;
        } else if(filetype.trim().contains("jpg")||filetype.trim().contains("png")||filetype.trim().contains("jpeg")){
            i = 1;
        }
        return i;
    }

    public void navigateToCoordinates(double latitude, double longitude){
        // Latitude 10.5 and longitude 76.2 give the URI "google.navigation:q=10.5,76.2".
        Uri gmmIntentUri = Uri.parse("google.navigation:q="+latitude+","+longitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // The intent is limited to the Google Maps app package, so no other map app can handle it.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private boolean checkEventEnded() {

        // Only the calendar date is taken from endDate; the hour and minute come from endTime
        // below.
        Date startDate = Utils.getDateByStringIst(event.endDate);
        Calendar currentDate = Calendar.getInstance();

        Calendar eventEndDate = Calendar.getInstance();

        // endTime must be "H:mm"-style digits around a colon. For example, "18:45" gives hour 18
        // and minute 45.
        int hour = Integer.parseInt(event.endTime.split(":")[0]);
        int minute = Integer.parseInt(event.endTime.split(":")[1]);

        eventEndDate.setTime(startDate);
        // The five-argument set replaces the date, hour and minute but keeps the seconds and
        // milliseconds from the parsed date.
        eventEndDate.set(eventEndDate.get(Calendar.YEAR), eventEndDate.get(Calendar.MONTH), eventEndDate.get(Calendar.DATE), hour, minute);

        Log.e("srartdate", Utils.getStringByCalendar(currentDate, "yyyy-MMMM-dd hh:mm"));
        Log.e("ensddate", Utils.getStringByCalendar(eventEndDate, "yyyy-MMMM-dd hh:mm"));

        // The event counts as ended only when now is strictly after the end time.
        eventEnded = currentDate.after(eventEndDate);

        return eventEnded;

    }


    private void openLoginScreen(View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The event id is sent to the login screen, and it is null when this screen was opened
        // without the extra. The detail screen finishes itself.
        intent.putExtra("isFromEvent",true);
        intent.putExtra("eventID",eventId);
        startActivity(intent);
        finish();
    }

    private void openParticipants(View v) {

        if (Utils.isOnline(EventDetailActivity.this)) {
            Log.e("hasEditvalue","in");
            Log.e("hasEditvalue",binding.includedLayout.btnEdit.getVisibility()+" : ");
            // hasEdit is the edit button's visibility value, so 0 (VISIBLE) means the organizer is
            // viewing an event that has not ended. The organizer id is sent as "userId".
            startActivity(new Intent(this, EventParticipantsListActivity.class).putExtra("eventId", event._id).putExtra("hasEdit", binding.includedLayout.btnEdit.getVisibility()).putExtra("userId",event.usersId.get_id()));
        } else {
            Toast.makeText(this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }

    }

    private void openMap(View v) {
        // Index 1 of the coordinates is passed as latitude and index 0 as longitude.
        navigateToCoordinates(event.location.coordinates.get(1),event.location.coordinates.get(0));
    }

    private void showAttendingDialog(View v) {
        attendingStatusDialog.show();
    }

    private void openEditScreen(View v) {
        // Set before launching, so onResume redraws from the shared event when the edit screen
        // returns.
        editPending = true;
        viewModel.setEvent(event);
        Log.e("checktogo",event.toString());
        startActivity(new Intent(this, CreateSocialEventActivity.class).putExtra("isEdit",editPending));
    }

    private void confirmDelete(View v) {
        if (Utils.isOnline(EventDetailActivity.this)) {
            showDeleteConfirmation(event._id);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    private void goBack(View v) {
        finish();
    }

    private void shareEvent(View v) {
        String heading = getString(R.string.event_share_head) + " : " + event.getTitle();
        String description = event.getTitle() + " " + getString(R.string.description) + " : " + event.getDescription();
        // The link is the localized prefix, then the event id, then "&from=eventview". Heading,
        // description and link are separated by blank lines.
        String link = getString(R.string.link_prefix_event) + event.get_id() + "&from=eventview";
        String shareMessage = heading + "\n\n" + description + "\n\n" + link;
        Utils.shareLink(this, shareMessage, null);
    }

    private void sendEmailToOrganizer(View v) {
        Utils.sendMailToContact(this, event.getUsersId().getUserEmail());
    }

    private void openOrganizerProfile(View v) {
        startActivity(new Intent(this, ProfileViewActivity.class).putExtra("userID", event.usersId.get_id()));
    }

    private void onDeleteConfirmed(String eventId, DialogInterface dialog, int which) {
        deleteEvent(eventId);
    }

    private void openAttachment(MediaFile file) {
        Log.e("updateAdapteronclick","in");
        try {
            // The Uri and MIME type come from the MediaFile. If no installed app can view it, the
            // exception is only logged and the user sees nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(file.getUri(),file.getMimeType());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("updateAdapteronclick","in : "+e.getLocalizedMessage());
        }
    }


}
