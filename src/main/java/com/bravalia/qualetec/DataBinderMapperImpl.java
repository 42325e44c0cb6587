/*
 * Builds the data binding object for an inflated layout from the layout's resource id and its root
 * view. The static layoutIds table is filled once during class initialization and is only read
 * after that. getDataBinder reads a position from layoutIds. It then requires a non-null tag on
 * the root view and passes the position and tag to the batch method that integer division by 50
 * selects. That batch method constructs one concrete binding class for the position. getLayoutId
 * runs the opposite direction, from a root tag back to a resource id, by scanning R.layout through
 * reflection. Every position in the table has a case in the batch that the division selects.
 */
package com.bravalia.qualetec;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bravalia.qualetec.databinding.ActionButtonsBinding;
import com.bravalia.qualetec.databinding.ActivityAboutProfileBinding;
import com.bravalia.qualetec.databinding.ActivityContactsListBinding;
import com.bravalia.qualetec.databinding.ActivityCreateCheckListBindingImpl;
import com.bravalia.qualetec.databinding.ActivityCreateEventBinding;
import com.bravalia.qualetec.databinding.EventListBinding;
import com.bravalia.qualetec.databinding.ActivityCreateHolidayBinding2;
import com.bravalia.qualetec.databinding.ActivityCreateNotesBinding;
import com.bravalia.qualetec.databinding.ActivityCreateSocialEventBinding;
import com.bravalia.qualetec.databinding.ActivityEditProfileBinding;
import com.bravalia.qualetec.databinding.SocialEventDetailBinding;
import com.bravalia.qualetec.databinding.ActivityFollowersBinding2;
import com.bravalia.qualetec.databinding.ActivityHoroscopeDoshaBinding;
import com.bravalia.qualetec.databinding.ActivityHoroscopeTabBinding2;
import com.bravalia.qualetec.databinding.ActivityInvitePeopleBinding;
import com.bravalia.qualetec.databinding.KundaliDashboardBinding;
import com.bravalia.qualetec.databinding.ProfileFormBinding2;
import com.bravalia.qualetec.databinding.ActivityKundaliPdfsampleBinding;
import com.bravalia.qualetec.databinding.ActivityLoginBinding;
import com.bravalia.qualetec.databinding.ActivityMantraBinding2;
import com.bravalia.qualetec.databinding.ActivityMatchProfileBinding;
import com.bravalia.qualetec.databinding.ActivityParticipantsListBinding;
import com.bravalia.qualetec.databinding.ActivityPhoneBookBinding;
import com.bravalia.qualetec.databinding.ActivityOtpBinding;
import com.bravalia.qualetec.databinding.ActivityPlaceSearchBinding;
import com.bravalia.qualetec.databinding.ActivityProBinding2;
import com.bravalia.qualetec.databinding.ActivityProfileListingBinding;
import com.bravalia.qualetec.databinding.ActivityProfileViewBinding2;
import com.bravalia.qualetec.databinding.SearchBinding;
import com.bravalia.qualetec.databinding.CityPickerBinding;
import com.bravalia.qualetec.databinding.ActivitySelfEventsListingBinding;
import com.bravalia.qualetec.databinding.ActivitySettingsBinding;
import com.bravalia.qualetec.databinding.ActivitySocialCategoryListBinding2;
import com.bravalia.qualetec.databinding.ActivitySocialCategoryListingBinding;
import com.bravalia.qualetec.databinding.ActivitySuggestedAccountsBinding2;
import com.bravalia.qualetec.databinding.ActivitySuggestionBinding;
import com.bravalia.qualetec.databinding.CorrectionFormBinding;
import com.bravalia.qualetec.databinding.ActivityWeatherBinding;
import com.bravalia.qualetec.databinding.ActivityYoutubePlayerBinding;
import com.bravalia.qualetec.databinding.AdLayoutBinding;
import com.bravalia.qualetec.databinding.ArticleCategoriesBinding;
import com.bravalia.qualetec.databinding.MusicPlayerBinding2;
import com.bravalia.qualetec.databinding.FastingListBinding;
import com.bravalia.qualetec.databinding.CalendarHolidayLayoutBinding;
import com.bravalia.qualetec.databinding.CalendarPageTabLayoutBinding;
import com.bravalia.qualetec.databinding.CalendarTabFestLayoutBinding;
import com.bravalia.qualetec.databinding.CalendarTabHolidaysLayoutBinding;
import com.bravalia.qualetec.databinding.CalendarToolBarBinding;
import com.bravalia.qualetec.databinding.CalenderGridItemBlankBinding;
import com.bravalia.qualetec.databinding.EventDetailBinding;
import com.bravalia.qualetec.databinding.CategoriesBinding;
import com.bravalia.qualetec.databinding.CategoryArticlesBinding;
import com.bravalia.qualetec.databinding.ChogadiyaItemBinding2;
import com.bravalia.qualetec.databinding.ChogadiyaLayoutMainBinding;
import com.bravalia.qualetec.databinding.DayNightListBinding;
import com.bravalia.qualetec.databinding.CityDialogBinding2;
import com.bravalia.qualetec.databinding.CompletedContestItemBinding;
import com.bravalia.qualetec.databinding.ContactBinding;
import com.bravalia.qualetec.databinding.ContentHoroscopeTabBinding;
import com.bravalia.qualetec.databinding.DiscountDialogBinding;
import com.bravalia.qualetec.databinding.EmojiLayoutBinding;
import com.bravalia.qualetec.databinding.PrivacyDialogBinding;
import com.bravalia.qualetec.databinding.ExitBottomFeaturesPromoteBinding;
import com.bravalia.qualetec.databinding.FestivalDailyStatusGridLayoutBinding;
import com.bravalia.qualetec.databinding.FestivalMusicListLayoutBinding;
import com.bravalia.qualetec.databinding.FestivalUpcomingFestivalLayoutBinding;
import com.bravalia.qualetec.databinding.ThumbnailCardBinding;
import com.bravalia.qualetec.databinding.FragmentFestivalsBinding;
import com.bravalia.qualetec.databinding.HomeListBinding;
import com.bravalia.qualetec.databinding.FragmentArticleCategoryListBinding;
import com.bravalia.qualetec.databinding.FragmentArticleDetailBinding;
import com.bravalia.qualetec.databinding.FragmentAscReportBinding;
import com.bravalia.qualetec.databinding.AshtakootBinding;
import com.bravalia.qualetec.databinding.FragmentBasicGemSuggestionBinding;
import com.bravalia.qualetec.databinding.BirthDetailsBinding2;
import com.bravalia.qualetec.databinding.CalendarMonthBinding;
import com.bravalia.qualetec.databinding.FragmentChecklistsBinding;
import com.bravalia.qualetec.databinding.FragmentChogadiyaBinding2;
import com.bravalia.qualetec.databinding.ChooseProfilesFragmentBinding;
import com.bravalia.qualetec.databinding.FragmentContastsBinding;
import com.bravalia.qualetec.databinding.ParticipantListBinding;
import com.bravalia.qualetec.databinding.DayZoomBinding;
import com.bravalia.qualetec.databinding.FragmentEventsBinding;
import com.bravalia.qualetec.databinding.FragmentExploreSocialEventsBinding;
import com.bravalia.qualetec.databinding.FragmentFestivalDetailBinding;
import com.bravalia.qualetec.databinding.FragmentFestivalMusicListBinding;
import com.bravalia.qualetec.databinding.FragmentGodListBinding;
import com.bravalia.qualetec.databinding.FragmentHolidayBinding;
import com.bravalia.qualetec.databinding.FragmentHolidaysBindingImpl;
import com.bravalia.qualetec.databinding.FragmentHoroscopeBinding2;
import com.bravalia.qualetec.databinding.FragmentKalaSarpaDoshaBinding;
import com.bravalia.qualetec.databinding.FragmentKundaliDashBoardBinding2;
import com.bravalia.qualetec.databinding.ProfileFormBinding;
import com.bravalia.qualetec.databinding.FragmentMainBinding;
import com.bravalia.qualetec.databinding.FragmentMangalikaBinding;
import com.bravalia.qualetec.databinding.FragmentMantraBinding;
import com.bravalia.qualetec.databinding.AstroDetailsBinding;
import com.bravalia.qualetec.databinding.DashKootBinding;
import com.bravalia.qualetec.databinding.MatchDetailBinding;
import com.bravalia.qualetec.databinding.MatchMakingBinding;
import com.bravalia.qualetec.databinding.FragmentMatchMangalikBinding;
import com.bravalia.qualetec.databinding.MatchPercentageBinding;
import com.bravalia.qualetec.databinding.FragmentMatchProfileBinding;
import com.bravalia.qualetec.databinding.FragmentMatchReportBinding;
import com.bravalia.qualetec.databinding.FragmentMonthViewBinding;
import com.bravalia.qualetec.databinding.MusicListBinding;
import com.bravalia.qualetec.databinding.FragmentNotesBindingImpl;
import com.bravalia.qualetec.databinding.FragmentNumericTableBinding;
import com.bravalia.qualetec.databinding.FragmentObstructionsBinding;
import com.bravalia.qualetec.databinding.FragmentPanchangSubBinding;
import com.bravalia.qualetec.databinding.FragmentPanchangamBinding;
import com.bravalia.qualetec.databinding.FragmentPapaSamayamBinding;
import com.bravalia.qualetec.databinding.FragmentParticipantsBinding;
import com.bravalia.qualetec.databinding.FragmentPartnerReportBinding;
import com.bravalia.qualetec.databinding.FragmentPitraDoshaBinding;
import com.bravalia.qualetec.databinding.FragmentPlayerControllerBinding;
import com.bravalia.qualetec.databinding.FragmentPlaylistItemBinding;
import com.bravalia.qualetec.databinding.FragmentPoojaSuggestionBinding;
import com.bravalia.qualetec.databinding.ProfileFragmentBinding;
import com.bravalia.qualetec.databinding.FragmentProfileSelectionBinding;
import com.bravalia.qualetec.databinding.FragmentRudrakshaSuggestionBinding;
import com.bravalia.qualetec.databinding.FragmentSadhesatiCurrentStatusBinding;
import com.bravalia.qualetec.databinding.SadhesatiLifeDetailsBinding;
import com.bravalia.qualetec.databinding.FragmentSadhesatiRemedisBinding;
import com.bravalia.qualetec.databinding.FragmentShubMuhurthBinding;
import com.bravalia.qualetec.databinding.SimpleReportBinding;
import com.bravalia.qualetec.databinding.FragmentVideoPlayerBinding;
import com.bravalia.qualetec.databinding.FragmentWeekViewBinding;
import com.bravalia.qualetec.databinding.FragmentYoutubePlaylistBinding;
import com.bravalia.qualetec.databinding.GodListGridItemBinding;
import com.bravalia.qualetec.databinding.GridNativeAdLayoutBinding;
import com.bravalia.qualetec.databinding.ContentInfoBinding;
import com.bravalia.qualetec.databinding.HomeActivityBinding;
import com.bravalia.qualetec.databinding.HoroscopeLayoutMainBinding;
import com.bravalia.qualetec.databinding.HoroscopeRadiobuttonLayoutBinding;
import com.bravalia.qualetec.databinding.ItemAttachBinding;
import com.bravalia.qualetec.databinding.ItemCheckListBinding;
import com.bravalia.qualetec.databinding.ItemChecklistHomeBinding;
import com.bravalia.qualetec.databinding.ItemChecklistItemBinding;
import com.bravalia.qualetec.databinding.ItemEntityGridPopupBinding2;
import com.bravalia.qualetec.databinding.ItemEventHomeBinding;
import com.bravalia.qualetec.databinding.ItemExploreEventsBinding;
import com.bravalia.qualetec.databinding.ItemExploreEventsFilterBinding;
import com.bravalia.qualetec.databinding.ItemExploreTopBinding;
import com.bravalia.qualetec.databinding.SelectableUserItemBinding;
import com.bravalia.qualetec.databinding.ItemHolidayHomeBinding;
import com.bravalia.qualetec.databinding.ItemHomeENCHBinding;
import com.bravalia.qualetec.databinding.ItemHomeSocialEventExploreBinding;
import com.bravalia.qualetec.databinding.ItemNotesHomeBinding;
import com.bravalia.qualetec.databinding.ItemParticipantsBinding;
import com.bravalia.qualetec.databinding.ItemProfileSocialEventListingBinding;
import com.bravalia.qualetec.databinding.ItemProfileSuggestedAccountsBinding;
import com.bravalia.qualetec.databinding.ItemProfileSuggestedPeopleBinding;
import com.bravalia.qualetec.databinding.ItemProfileViewEventsBinding;
import com.bravalia.qualetec.databinding.ItemProfileViewProfileDataBinding;
import com.bravalia.qualetec.databinding.ItemSearchUserBinding2;
import com.bravalia.qualetec.databinding.ItemSocialEventListingBinding;
import com.bravalia.qualetec.databinding.KundaliBinding;
import com.bravalia.qualetec.databinding.MatchDoshaBinding;
import com.bravalia.qualetec.databinding.ItemPoojaSuggestionBinding;
import com.bravalia.qualetec.databinding.LayoutBannerSliderBinding;
import com.bravalia.qualetec.databinding.CalendarMainBinding;
import com.bravalia.qualetec.databinding.LayoutProgressBarBinding;
import com.bravalia.qualetec.databinding.LayoutToolbarBinding;
import com.bravalia.qualetec.databinding.LyItemSocialEventBasicBinding;
import com.bravalia.qualetec.databinding.LySocialEventDetailItemBinding;
import com.bravalia.qualetec.databinding.HomeMainBinding;
import com.bravalia.qualetec.databinding.MainFeaturesLayoutBinding;
import com.bravalia.qualetec.databinding.MainHeadBinding2;
import com.bravalia.qualetec.databinding.MantraItemLayoutBinding;
import com.bravalia.qualetec.databinding.MantraListItemBinding;
import com.bravalia.qualetec.databinding.GodListBindingImpl;
import com.bravalia.qualetec.databinding.NavMenuItemBinding;
import com.bravalia.qualetec.databinding.PanchangCardBindingImpl;
import com.bravalia.qualetec.databinding.PanchangValuesBinding;
import com.bravalia.qualetec.databinding.PanchangSubRecycleItemSubBinding;
import com.bravalia.qualetec.databinding.PapasyamBinding;
import com.bravalia.qualetec.databinding.ParticipantItemBinding2;
import com.bravalia.qualetec.databinding.PlaceSearchItemBinding;
import com.bravalia.qualetec.databinding.VideoItemBinding;
import com.bravalia.qualetec.databinding.PlaylistItemCardBinding;
import com.bravalia.qualetec.databinding.PlaylistTopCardBinding;
import com.bravalia.qualetec.databinding.PoojaSuggestionBinding2;
import com.bravalia.qualetec.databinding.PrivacyDialogLayoutBinding;
import com.bravalia.qualetec.databinding.HomeSectionBindingImpl;
import com.bravalia.qualetec.databinding.ProfileHeaderBinding;
import com.bravalia.qualetec.databinding.ProfileCardBindingImpl;
import com.bravalia.qualetec.databinding.CardButtonBinding2;
import com.bravalia.qualetec.databinding.RelatedArticleLayoutBinding2;
import com.bravalia.qualetec.databinding.RemoveEmojiLayoutBinding;
import com.bravalia.qualetec.databinding.RunningContestItemBinding2;
import com.bravalia.qualetec.databinding.ShubItemLayoutBinding2;
import com.bravalia.qualetec.databinding.ShareBarBinding;
import com.bravalia.qualetec.databinding.SocailCategoryItemBinding;
import com.bravalia.qualetec.databinding.UpcomingContestItemBinding2;
import com.bravalia.qualetec.databinding.WeatherHourItemBinding2;
import com.bravalia.qualetec.databinding.WinnerItemBinding2;
import com.bravalia.qualetec.databinding.BirthDetailsBindingImpl;
import com.bravalia.qualetec.databinding.ActivityHolidayBinding;
import com.bravalia.qualetec.databinding.ActivityCalendarBinding;
import com.bravalia.qualetec.binding.ActivityNotesListBinding;
import com.bravalia.qualetec.databinding.HolidayListBinding;
import com.bravalia.qualetec.databinding.CheckListBinding;
import com.bravalia.qualetec.binding.ActivityHoroscopeBinding;
import com.panchang.malayalamcalender.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout resource id and its inflated root view to the binding object for that layout.
 * Lookup takes two steps. layoutIds turns the resource id into a local position from 1 to 204.
 * Then one of five batch methods picks the binding class by that position and checks the view's
 * tag. Layout ids this class does not hold give null rather than an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a position inside this class, not a resource id. The values run from
   * 1 to 204 with no gaps, in the same order as the put calls below, because getDataBinder picks
   * the batch method from the value alone. Zero is never used, since layoutIds answers 0 for an
   * unknown key. Renumbering a single constant can move its layout into another batch method, so
   * its case has to move with it.
   */
  private static final int LAYOUT_ACTIVITYABOUTPROFILE = 1;
  /**
   * Position 2 belongs to activity_add_profile, but its case in createBindingBatch0 builds
   * BirthDetailsBindingImpl. Many binding class names here do not follow their layout names. The
   * pairing of layout and class exists only in the case that uses the constant. To find the
   * binding type for a layout, search for its constant, not for a class named after the layout. If
   * two constants held the same value and were both used as labels in one switch, compilation
   * would fail with a duplicate case label.
   */
  private static final int LAYOUT_ACTIVITYADDPROFILE = 2;
  private static final int LAYOUT_ACTIVITYCONTACTSLIST = 3;
  private static final int LAYOUT_ACTIVITYCREATECHECKLIST = 4;
  private static final int LAYOUT_ACTIVITYCREATEEVENT = 5;
  private static final int LAYOUT_ACTIVITYCREATEHOLIDAY = 6;
  private static final int LAYOUT_ACTIVITYCREATENOTES = 7;
  private static final int LAYOUT_ACTIVITYCREATESOCIALEVENT = 8;
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 9;
  private static final int LAYOUT_ACTIVITYEVENTDETAIL = 10;
  private static final int LAYOUT_ACTIVITYFOLLOWERS = 11;
  private static final int LAYOUT_ACTIVITYHOROSCOPEDOSHA = 12;
  private static final int LAYOUT_ACTIVITYHOROSCOPETAB = 13;
  private static final int LAYOUT_ACTIVITYINVITEPEOPLE = 14;
  /**
   * Position 15, activity_kundali, builds KundaliDashboardBinding. fragment_kundali_dash_board at
   * 92 builds FragmentKundaliDashBoardBinding2, and kundali_pdf_main at 158 builds KundaliBinding.
   * These are three separate layouts with three separate classes, so code that casts the returned
   * ViewDataBinding must use the class from the matching case.
   */
  private static final int LAYOUT_ACTIVITYKUNDALI = 15;
  /**
   * Position 16 builds ProfileFormBinding2, while fragment_kundali_pdf_download at 93 builds
   * ProfileFormBinding. The similar names refer to different classes for different layouts, and a
   * cast to the wrong one fails at run time with ClassCastException.
   */
  private static final int LAYOUT_ACTIVITYKUNDALIPDFPREBUY = 16;
  private static final int LAYOUT_ACTIVITYKUNDALIPDFSAMPLE = 17;
  private static final int LAYOUT_ACTIVITYLOGIN = 18;
  private static final int LAYOUT_ACTIVITYMANTRA = 19;
  private static final int LAYOUT_ACTIVITYMATCHPROFILE = 20;
  private static final int LAYOUT_ACTIVITYPARTICIPANTSLIST = 21;
  private static final int LAYOUT_ACTIVITYPHONEBOOK = 22;
  /**
   * Position 23 is activity_phone_login, and its case builds ActivityOtpBinding. The class name
   * gives no hint of this layout.
   */
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 23;
  private static final int LAYOUT_ACTIVITYPLACESEARCH = 24;
  private static final int LAYOUT_ACTIVITYPRO = 25;
  private static final int LAYOUT_ACTIVITYPROFILELISTING = 26;
  private static final int LAYOUT_ACTIVITYPROFILEVIEW = 27;
  private static final int LAYOUT_ACTIVITYSEARCH = 28;
  private static final int LAYOUT_ACTIVITYSELECTCITY = 29;
  private static final int LAYOUT_ACTIVITYSELFEVENTSLISTING = 30;
  private static final int LAYOUT_ACTIVITYSETTINGS = 31;
  private static final int LAYOUT_ACTIVITYSOCIALCATEGORYLIST = 32;
  private static final int LAYOUT_ACTIVITYSOCIALCATEGORYLISTING = 33;
  private static final int LAYOUT_ACTIVITYSUGGESTEDACCOUNTS = 34;
  private static final int LAYOUT_ACTIVITYSUGGESTION = 35;
  private static final int LAYOUT_ACTIVITYTRANSLATIONHELP = 36;
  private static final int LAYOUT_ACTIVITYWEATHER = 37;
  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 38;
  private static final int LAYOUT_ADLAYOUT = 39;
  private static final int LAYOUT_ARTICLECATEGORIES = 40;
  private static final int LAYOUT_BOTTOMNAVMUSICCONTROLLER = 41;
  private static final int LAYOUT_CALENDARFASTINGLAYOUT = 42;
  private static final int LAYOUT_CALENDARHOLIDAYLAYOUT = 43;
  private static final int LAYOUT_CALENDARPAGETABLAYOUT = 44;
  private static final int LAYOUT_CALENDARTABFESTLAYOUT = 45;
  private static final int LAYOUT_CALENDARTABHOLIDAYSLAYOUT = 46;
  private static final int LAYOUT_CALENDARTOOLBAR = 47;
  private static final int LAYOUT_CALENDERGRIDITEMBLANK = 48;
  private static final int LAYOUT_CALENDERGRIDITEMLAYOUT = 49;
  /**
   * Position 50 is the last value that goes to createBindingBatch0, because (50 - 1) / 50 = 0. If
   * this value were raised by one, to 51, the division would give 1. Routing would then call
   * createBindingBatch1, which has no case for it, and the layout would silently produce null
   * unless the case moved as well.
   */
  private static final int LAYOUT_CATEGORIES = 50;
  /**
   * Position 51 opens the second batch: (51 - 1) / 50 = 1, so category_articles is handled by
   * createBindingBatch1, not createBindingBatch0.
   */
  private static final int LAYOUT_CATEGORYARTICLES = 51;
  private static final int LAYOUT_CHOGADIYAITEM = 52;
  private static final int LAYOUT_CHOGADIYALAYOUTMAIN = 53;
  private static final int LAYOUT_CHOGADIYAMAINITEM = 54;
  private static final int LAYOUT_CHOGADIYATAB = 55;
  private static final int LAYOUT_CITYDIALOG = 56;
  private static final int LAYOUT_COMPLETEDCONTESTITEM = 57;
  private static final int LAYOUT_CONTACT = 58;
  private static final int LAYOUT_CONTENTHOROSCOPETAB = 59;
  private static final int LAYOUT_DISCOUNTDIALOG = 60;
  private static final int LAYOUT_EMOJILAYOUT = 61;
  private static final int LAYOUT_EVENTPRIVACYDAILOGLAYOUT = 62;
  private static final int LAYOUT_EXITBOTTOMFEATURESPRAMOTE = 63;
  private static final int LAYOUT_FESTIVALDAILYSTATUSGRIDLAYOUT = 64;
  private static final int LAYOUT_FESTIVALMUSICLISTLAYOUT = 65;
  private static final int LAYOUT_FESTIVALUPCOMINGFESTIVALLAYOUT = 66;
  private static final int LAYOUT_FESTIVALSLAYOUT = 67;
  private static final int LAYOUT_FRAGMENTFESTIVALS = 68;
  private static final int LAYOUT_FRAGMENTARTICLE = 69;
  private static final int LAYOUT_FRAGMENTARTICLECATEGORYLIST = 70;
  private static final int LAYOUT_FRAGMENTARTICLEDETAILFRAGEMENT = 71;
  private static final int LAYOUT_FRAGMENTASCENDENTREPORT = 72;
  private static final int LAYOUT_FRAGMENTASHTAKOOT = 73;
  private static final int LAYOUT_FRAGMENTBASICGEMSUGGESTION = 74;
  private static final int LAYOUT_FRAGMENTBIRTHDETAILS = 75;
  private static final int LAYOUT_FRAGMENTCALENDAR = 76;
  private static final int LAYOUT_FRAGMENTCHECKLISTS = 77;
  private static final int LAYOUT_FRAGMENTCHOGADIYA = 78;
  private static final int LAYOUT_FRAGMENTCHOOSEPROFILES = 79;
  private static final int LAYOUT_FRAGMENTCONTASTS = 80;
  private static final int LAYOUT_FRAGMENTCONTESTWINNER = 81;
  private static final int LAYOUT_FRAGMENTDATEZOOM = 82;
  private static final int LAYOUT_FRAGMENTEVENTS = 83;
  private static final int LAYOUT_FRAGMENTEXPLORESOCIALEVENTS = 84;
  private static final int LAYOUT_FRAGMENTFESTIVALDETAIL = 85;
  private static final int LAYOUT_FRAGMENTFESTIVALMUSICLISTFRAGEMENT = 86;
  private static final int LAYOUT_FRAGMENTGODLIST = 87;
  private static final int LAYOUT_FRAGMENTHOLIDAY = 88;
  private static final int LAYOUT_FRAGMENTHOLIDAYS = 89;
  private static final int LAYOUT_FRAGMENTHOROSCOPE = 90;
  private static final int LAYOUT_FRAGMENTKALASARPADOSHA = 91;
  private static final int LAYOUT_FRAGMENTKUNDALIDASHBOARD = 92;
  private static final int LAYOUT_FRAGMENTKUNDALIPDFDOWNLOAD = 93;
  private static final int LAYOUT_FRAGMENTMAIN = 94;
  private static final int LAYOUT_FRAGMENTMANGALIKA = 95;
  private static final int LAYOUT_FRAGMENTMANTRA = 96;
  private static final int LAYOUT_FRAGMENTMATCHASTRODETAILS = 97;
  private static final int LAYOUT_FRAGMENTMATCHDASHKOOT = 98;
  private static final int LAYOUT_FRAGMENTMATCHDETAILS = 99;
  /**
   * Position 100 gives 99 / 50 = 1 and is the last value for createBindingBatch1.
   * fragment_match_making therefore has its case in that method.
   */
  private static final int LAYOUT_FRAGMENTMATCHMAKING = 100;
  /**
   * Position 101 gives 100 / 50 = 2, so fragment_match_mangalik opens createBindingBatch2, whose
   * range runs through 150.
   */
  private static final int LAYOUT_FRAGMENTMATCHMANGALIK = 101;
  private static final int LAYOUT_FRAGMENTMATCHPERCENTAGE = 102;
  private static final int LAYOUT_FRAGMENTMATCHPROFILE = 103;
  private static final int LAYOUT_FRAGMENTMATCHREPORT = 104;
  private static final int LAYOUT_FRAGMENTMONTHVIEW = 105;
  private static final int LAYOUT_FRAGMENTMUSICLISTBHAJAN = 106;
  private static final int LAYOUT_FRAGMENTNOTES = 107;
  private static final int LAYOUT_FRAGMENTNUMERICTABLE = 108;
  private static final int LAYOUT_FRAGMENTOBSTRUCTIONS = 109;
  private static final int LAYOUT_FRAGMENTPANCHANGSUB = 110;
  private static final int LAYOUT_FRAGMENTPANCHANGAM = 111;
  private static final int LAYOUT_FRAGMENTPAPASAMAYAM = 112;
  private static final int LAYOUT_FRAGMENTPARTICIPANTS = 113;
  private static final int LAYOUT_FRAGMENTPARTNERREPORT = 114;
  private static final int LAYOUT_FRAGMENTPITRADOSHA = 115;
  private static final int LAYOUT_FRAGMENTPLAYERCONTROLLER = 116;
  private static final int LAYOUT_FRAGMENTPLAYLISTITEM = 117;
  private static final int LAYOUT_FRAGMENTPOOJASUGGESTION = 118;
  private static final int LAYOUT_FRAGMENTPROFILE = 119;
  private static final int LAYOUT_FRAGMENTPROFILESELECTION = 120;
  private static final int LAYOUT_FRAGMENTRUDRAKSHASUGGESTION = 121;
  private static final int LAYOUT_FRAGMENTSADHESATICURRENTSTATUS = 122;
  private static final int LAYOUT_FRAGMENTSADHESATILIFEDETAILS = 123;
  private static final int LAYOUT_FRAGMENTSADHESATIREMEDIS = 124;
  private static final int LAYOUT_FRAGMENTSHUBMUHURUTH = 125;
  private static final int LAYOUT_FRAGMENTSIMPLEREPORT = 126;
  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 127;
  private static final int LAYOUT_FRAGMENTWEEKVIEW = 128;
  private static final int LAYOUT_FRAGMENTYOUTUBEPLAYLIST = 129;
  private static final int LAYOUT_GODLISTGRIDITEM = 130;
  private static final int LAYOUT_GRIDNATIVEADLAYOUT = 131;
  private static final int LAYOUT_HOLIDAYCARDLAYOUT = 132;
  private static final int LAYOUT_HOMEACTIVITY = 133;
  private static final int LAYOUT_HOROSCOPELAYOUTMAIN = 134;
  private static final int LAYOUT_HOROSCOPERADIOBUTTONLAYOUT = 135;
  private static final int LAYOUT_ITEMATTACH = 136;
  private static final int LAYOUT_ITEMCHECKLIST = 137;
  private static final int LAYOUT_ITEMCHECKLISTHOME = 138;
  private static final int LAYOUT_ITEMCHECKLISTITEM = 139;
  private static final int LAYOUT_ITEMENTITYGRIDPOPUP = 140;
  private static final int LAYOUT_ITEMEVENTHOME = 141;
  private static final int LAYOUT_ITEMEXPLOREEVENTS = 142;
  private static final int LAYOUT_ITEMEXPLOREEVENTSFILTER = 143;
  private static final int LAYOUT_ITEMEXPLORETOP = 144;
  private static final int LAYOUT_ITEMFOLLOWPROFILE = 145;
  private static final int LAYOUT_ITEMHOLIDAYHOME = 146;
  private static final int LAYOUT_ITEMHOMEENCH = 147;
  private static final int LAYOUT_ITEMHOMESOCIALEVENTEXPLORE = 148;
  private static final int LAYOUT_ITEMNOTESHOME = 149;
  /**
   * Position 150 gives 149 / 50 = 2 and is the last value that createBindingBatch2 handles.
   */
  private static final int LAYOUT_ITEMPARTICIPANTS = 150;
  /**
   * Position 151 gives 150 / 50 = 3, so item_profile_social_event_listing is the first case in
   * createBindingBatch3.
   */
  private static final int LAYOUT_ITEMPROFILESOCIALEVENTLISTING = 151;
  private static final int LAYOUT_ITEMPROFILESUGGESTEDACCOUNTS = 152;
  private static final int LAYOUT_ITEMPROFILESUGGESTEDPEOPLE = 153;
  private static final int LAYOUT_ITEMPROFILEVIEWEVENTS = 154;
  private static final int LAYOUT_ITEMPROFILEVIEWPROFILEDATA = 155;
  private static final int LAYOUT_ITEMSEARCHUSER = 156;
  private static final int LAYOUT_ITEMSOCIALEVENTLISTING = 157;
  private static final int LAYOUT_KUNDALIPDFMAIN = 158;
  private static final int LAYOUT_LAYOUTBANNERSLIDER = 159;
  private static final int LAYOUT_LAYOUTDATEZOOM = 160;
  private static final int LAYOUT_LAYOUTPROGRESSBAR = 161;
  private static final int LAYOUT_LAYOUTTOOLBAR = 162;
  private static final int LAYOUT_LYITEMSOCIALEVENTBASIC = 163;
  private static final int LAYOUT_LYSOCIALEVENTDETAILITEM = 164;
  private static final int LAYOUT_MAINCONTENTLAYOUT = 165;
  private static final int LAYOUT_MAINFATURESLAYOUT = 166;
  private static final int LAYOUT_MAINHEAD = 167;
  private static final int LAYOUT_MANTRAITEMLAYOUT = 168;
  private static final int LAYOUT_MANTRALISTITEM = 169;
  private static final int LAYOUT_MUSICGODLISTLAYOUTMAIN = 170;
  private static final int LAYOUT_NAVHEADERMAIN = 171;
  private static final int LAYOUT_PANCHANGLAYOUTMAIN = 172;
  private static final int LAYOUT_PANCHANGSUBRECYCLEITEM = 173;
  private static final int LAYOUT_PANCHANGSUBRECYCLEITEMSUB = 174;
  private static final int LAYOUT_PAPASYAM = 175;
  private static final int LAYOUT_PARTICIPANTITEM = 176;
  private static final int LAYOUT_PLACESEARCHITEM = 177;
  private static final int LAYOUT_PLAYLISTCARD = 178;
  private static final int LAYOUT_PLAYLISTITEMCARD = 179;
  private static final int LAYOUT_PLAYLISTTOPCARD = 180;
  private static final int LAYOUT_POOJASUGGESTION = 181;
  private static final int LAYOUT_PRIVACYDAILOGLAYOUT = 182;
  private static final int LAYOUT_PROFILELAYOUTEVENTS = 183;
  private static final int LAYOUT_PROFILELAYOUTUSERINFO = 184;
  private static final int LAYOUT_PROFILESEARCHITEM = 185;
  private static final int LAYOUT_RATE5LAYOUT = 186;
  private static final int LAYOUT_RELATEDARTICLELAYOUT = 187;
  private static final int LAYOUT_REMOVEEMOJILAYOUT = 188;
  private static final int LAYOUT_RUNNINGCONTESTITEM = 189;
  private static final int LAYOUT_SHUBITEMLAYOUT = 190;
  private static final int LAYOUT_SHUBTABLISTLAYOUT = 191;
  private static final int LAYOUT_SOCAILCATEGORYITEM = 192;
  private static final int LAYOUT_UPCOMINGCONTESTITEM = 193;
  /**
   * Position 194 and the 195 that follows complete the unbroken run that starts at 1. Both go to
   * createBindingBatch3, since 193 / 50 and 194 / 50 are both 3.
   */
  private static final int LAYOUT_WEATHERHOURITEM = 194;
  /**
   * 195 was the largest position before 196 to 204 were added below. The capacity of layoutIds
   * is tied to it.
   */
  private static final int LAYOUT_WINNERITEM = 195;
  /**
   * Position 200 is declared before 196 to 199, but only its value decides routing. It gives 199 /
   * 50 = 3, so its case sits in createBindingBatch3 next to 196 to 199, not in createBindingBatch4
   * with the constants declared around it.
   */
  private static final int LAYOUT_ACTIVITYEVENTLIST = 200;
  /**
   * Position 203 gives 202 / 50 = 4 and is handled by createBindingBatch4. The late constants are
   * declared out of numeric order (200, 203, 204, 201, 202, 196 to 199). That order has no effect
   * on lookup, since both layoutIds and the switches use the values only.
   */
  private static final int LAYOUT_ACTIVITYHOLIDAY = 203;
  private static final int LAYOUT_ACTIVITYCALENDAR = 204;
  /**
   * Position 201 belongs to createBindingBatch4 even though it is declared after 203 and 204. Any
   * new position from 205 to 250 would also route to createBindingBatch4 and would need its case
   * there.
   */
  private static final int LAYOUT_FRAGMENTMATCHDOSHA = 201;
  private static final int LAYOUT_ITEMPOOJASUGGESTION = 202;
  /**
   * Position 196 is declared after the 201 to 204 group, yet 195 / 50 = 3 sends it to
   * createBindingBatch3. The same holds for 197, 198 and 199.
   */
  private static final int LAYOUT_ACTIVITYNOTESLIST = 196;
  private static final int LAYOUT_ACTIVITYHOLIDAYLIST = 197;
  private static final int LAYOUT_ACTIVITYCHECKLIST = 198;
  /**
   * Position 199 is the highest value for createBindingBatch3 among 196 to 199. Together with 200
   * above, it fills that batch's range completely, so the next free position is 205, which routes
   * to createBindingBatch4.
   */
  private static final int LAYOUT_ACTIVITYHOROSCOPE = 199;

  /**
   * The capacity of 195 matches the first 195 put calls below. It is a sizing hint only, and the
   * nine later entries still fit. Keys are R.layout
   * resource ids and values are the LAYOUT_ positions above.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(195);

  static {
    // The static initializer runs once, when the class is initialized, before any getDataBinder or
    // getLayoutId call can read the table. SparseIntArray keeps its keys sorted for binary search,
    // so the order of these puts does not affect lookups. A second put with a key already present
    // replaces the stored value, so two entries for one R.layout id would keep only the later
    // position.
    layoutIds.put(R.layout.activity_about_profile, LAYOUT_ACTIVITYABOUTPROFILE);
    // activity_add_profile gets position 2 here. That position then leads to the
    // BirthDetailsBindingImpl case, so this put and that case together fix which class this layout
    // receives.
    layoutIds.put(R.layout.activity_add_profile, LAYOUT_ACTIVITYADDPROFILE);
    layoutIds.put(R.layout.activity_contacts_list, LAYOUT_ACTIVITYCONTACTSLIST);
    layoutIds.put(R.layout.activity_create_check_list, LAYOUT_ACTIVITYCREATECHECKLIST);
    layoutIds.put(R.layout.activity_create_event, LAYOUT_ACTIVITYCREATEEVENT);
    layoutIds.put(R.layout.activity_create_holiday, LAYOUT_ACTIVITYCREATEHOLIDAY);
    layoutIds.put(R.layout.activity_create_notes, LAYOUT_ACTIVITYCREATENOTES);
    layoutIds.put(R.layout.activity_create_social_event, LAYOUT_ACTIVITYCREATESOCIALEVENT);
    layoutIds.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    layoutIds.put(R.layout.activity_event_detail, LAYOUT_ACTIVITYEVENTDETAIL);
    layoutIds.put(R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    layoutIds.put(R.layout.activity_horoscope_dosha, LAYOUT_ACTIVITYHOROSCOPEDOSHA);
    layoutIds.put(R.layout.activity_horoscope_tab, LAYOUT_ACTIVITYHOROSCOPETAB);
    layoutIds.put(R.layout.activity_invite_people, LAYOUT_ACTIVITYINVITEPEOPLE);
    layoutIds.put(R.layout.activity_kundali, LAYOUT_ACTIVITYKUNDALI);
    layoutIds.put(R.layout.activity_kundali_pdfpre_buy, LAYOUT_ACTIVITYKUNDALIPDFPREBUY);
    layoutIds.put(R.layout.activity_kundali_pdfsample, LAYOUT_ACTIVITYKUNDALIPDFSAMPLE);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_mantra, LAYOUT_ACTIVITYMANTRA);
    layoutIds.put(R.layout.activity_match_profile, LAYOUT_ACTIVITYMATCHPROFILE);
    layoutIds.put(R.layout.activity_participants_list, LAYOUT_ACTIVITYPARTICIPANTSLIST);
    layoutIds.put(R.layout.activity_phone_book, LAYOUT_ACTIVITYPHONEBOOK);
    layoutIds.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    layoutIds.put(R.layout.activity_place_search, LAYOUT_ACTIVITYPLACESEARCH);
    layoutIds.put(R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
    layoutIds.put(R.layout.activity_profile_listing, LAYOUT_ACTIVITYPROFILELISTING);
    layoutIds.put(R.layout.activity_profile_view, LAYOUT_ACTIVITYPROFILEVIEW);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_select_city, LAYOUT_ACTIVITYSELECTCITY);
    layoutIds.put(R.layout.activity_self_events_listing, LAYOUT_ACTIVITYSELFEVENTSLISTING);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_social_category_list, LAYOUT_ACTIVITYSOCIALCATEGORYLIST);
    layoutIds.put(R.layout.activity_social_category_listing, LAYOUT_ACTIVITYSOCIALCATEGORYLISTING);
    layoutIds.put(R.layout.activity_suggested_accounts, LAYOUT_ACTIVITYSUGGESTEDACCOUNTS);
    layoutIds.put(R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    layoutIds.put(R.layout.activity_translation_help, LAYOUT_ACTIVITYTRANSLATIONHELP);
    layoutIds.put(R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    layoutIds.put(R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    layoutIds.put(R.layout.ad_layout, LAYOUT_ADLAYOUT);
    layoutIds.put(R.layout.article_categories, LAYOUT_ARTICLECATEGORIES);
    layoutIds.put(R.layout.bottom_nav_music_controller, LAYOUT_BOTTOMNAVMUSICCONTROLLER);
    layoutIds.put(R.layout.calendar_fasting_layout, LAYOUT_CALENDARFASTINGLAYOUT);
    layoutIds.put(R.layout.calendar_holiday_layout, LAYOUT_CALENDARHOLIDAYLAYOUT);
    layoutIds.put(R.layout.calendar_page_tab_layout, LAYOUT_CALENDARPAGETABLAYOUT);
    layoutIds.put(R.layout.calendar_tab_fest_layout, LAYOUT_CALENDARTABFESTLAYOUT);
    layoutIds.put(R.layout.calendar_tab_holidays_layout, LAYOUT_CALENDARTABHOLIDAYSLAYOUT);
    layoutIds.put(R.layout.calendar_tool_bar, LAYOUT_CALENDARTOOLBAR);
    layoutIds.put(R.layout.calender_grid_item_blank, LAYOUT_CALENDERGRIDITEMBLANK);
    layoutIds.put(R.layout.calender_grid_item_layout, LAYOUT_CALENDERGRIDITEMLAYOUT);
    layoutIds.put(R.layout.categories, LAYOUT_CATEGORIES);
    layoutIds.put(R.layout.category_articles, LAYOUT_CATEGORYARTICLES);
    layoutIds.put(R.layout.chogadiya_item, LAYOUT_CHOGADIYAITEM);
    layoutIds.put(R.layout.chogadiya_layout_main, LAYOUT_CHOGADIYALAYOUTMAIN);
    layoutIds.put(R.layout.chogadiya_main_item, LAYOUT_CHOGADIYAMAINITEM);
    layoutIds.put(R.layout.chogadiya_tab, LAYOUT_CHOGADIYATAB);
    layoutIds.put(R.layout.city_dialog, LAYOUT_CITYDIALOG);
    layoutIds.put(R.layout.completed_contest_item, LAYOUT_COMPLETEDCONTESTITEM);
    layoutIds.put(R.layout.contact, LAYOUT_CONTACT);
    layoutIds.put(R.layout.content_horoscope_tab, LAYOUT_CONTENTHOROSCOPETAB);
    layoutIds.put(R.layout.discount_dialog, LAYOUT_DISCOUNTDIALOG);
    layoutIds.put(R.layout.emoji_layout, LAYOUT_EMOJILAYOUT);
    layoutIds.put(R.layout.event_privacy_dailog_layout, LAYOUT_EVENTPRIVACYDAILOGLAYOUT);
    layoutIds.put(R.layout.exit_bottom_features_pramote, LAYOUT_EXITBOTTOMFEATURESPRAMOTE);
    layoutIds.put(R.layout.festival_dailystatus_gridlayout, LAYOUT_FESTIVALDAILYSTATUSGRIDLAYOUT);
    layoutIds.put(R.layout.festival_musiclist_layout, LAYOUT_FESTIVALMUSICLISTLAYOUT);
    layoutIds.put(R.layout.festival_upcomingfestival_layout, LAYOUT_FESTIVALUPCOMINGFESTIVALLAYOUT);
    layoutIds.put(R.layout.festivals_layout, LAYOUT_FESTIVALSLAYOUT);
    layoutIds.put(R.layout.fragment__festivals, LAYOUT_FRAGMENTFESTIVALS);
    layoutIds.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    layoutIds.put(R.layout.fragment_article_category_list, LAYOUT_FRAGMENTARTICLECATEGORYLIST);
    layoutIds.put(R.layout.fragment_article_detail_fragement, LAYOUT_FRAGMENTARTICLEDETAILFRAGEMENT);
    layoutIds.put(R.layout.fragment_ascendent_report, LAYOUT_FRAGMENTASCENDENTREPORT);
    layoutIds.put(R.layout.fragment_ashta_koot, LAYOUT_FRAGMENTASHTAKOOT);
    layoutIds.put(R.layout.fragment_basic_gem_suggestion, LAYOUT_FRAGMENTBASICGEMSUGGESTION);
    layoutIds.put(R.layout.fragment_birth_details, LAYOUT_FRAGMENTBIRTHDETAILS);
    layoutIds.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    layoutIds.put(R.layout.fragment_checklists, LAYOUT_FRAGMENTCHECKLISTS);
    layoutIds.put(R.layout.fragment_chogadiya, LAYOUT_FRAGMENTCHOGADIYA);
    layoutIds.put(R.layout.fragment_choose_profiles, LAYOUT_FRAGMENTCHOOSEPROFILES);
    layoutIds.put(R.layout.fragment_contasts, LAYOUT_FRAGMENTCONTASTS);
    layoutIds.put(R.layout.fragment_contest_winner, LAYOUT_FRAGMENTCONTESTWINNER);
    layoutIds.put(R.layout.fragment_date_zoom, LAYOUT_FRAGMENTDATEZOOM);
    layoutIds.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    layoutIds.put(R.layout.fragment_explore_social_events, LAYOUT_FRAGMENTEXPLORESOCIALEVENTS);
    layoutIds.put(R.layout.fragment_festival_detail, LAYOUT_FRAGMENTFESTIVALDETAIL);
    layoutIds.put(R.layout.fragment_festival_music_list_fragement, LAYOUT_FRAGMENTFESTIVALMUSICLISTFRAGEMENT);
    layoutIds.put(R.layout.fragment_god_list, LAYOUT_FRAGMENTGODLIST);
    layoutIds.put(R.layout.fragment_holiday, LAYOUT_FRAGMENTHOLIDAY);
    layoutIds.put(R.layout.fragment_holidays, LAYOUT_FRAGMENTHOLIDAYS);
    layoutIds.put(R.layout.fragment_horoscope, LAYOUT_FRAGMENTHOROSCOPE);
    layoutIds.put(R.layout.fragment_kala_sarpa_dosha, LAYOUT_FRAGMENTKALASARPADOSHA);
    layoutIds.put(R.layout.fragment_kundali_dash_board, LAYOUT_FRAGMENTKUNDALIDASHBOARD);
    layoutIds.put(R.layout.fragment_kundali_pdf_download, LAYOUT_FRAGMENTKUNDALIPDFDOWNLOAD);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_mangalika, LAYOUT_FRAGMENTMANGALIKA);
    layoutIds.put(R.layout.fragment_mantra, LAYOUT_FRAGMENTMANTRA);
    layoutIds.put(R.layout.fragment_match_astro_details, LAYOUT_FRAGMENTMATCHASTRODETAILS);
    layoutIds.put(R.layout.fragment_match_dash_koot, LAYOUT_FRAGMENTMATCHDASHKOOT);
    layoutIds.put(R.layout.fragment_match_details, LAYOUT_FRAGMENTMATCHDETAILS);
    layoutIds.put(R.layout.fragment_match_making, LAYOUT_FRAGMENTMATCHMAKING);
    layoutIds.put(R.layout.fragment_match_mangalik, LAYOUT_FRAGMENTMATCHMANGALIK);
    layoutIds.put(R.layout.fragment_match_percentage, LAYOUT_FRAGMENTMATCHPERCENTAGE);
    layoutIds.put(R.layout.fragment_match_profile, LAYOUT_FRAGMENTMATCHPROFILE);
    layoutIds.put(R.layout.fragment_match_report, LAYOUT_FRAGMENTMATCHREPORT);
    layoutIds.put(R.layout.fragment_month_view, LAYOUT_FRAGMENTMONTHVIEW);
    layoutIds.put(R.layout.fragment_music_list__bhajan, LAYOUT_FRAGMENTMUSICLISTBHAJAN);
    layoutIds.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    layoutIds.put(R.layout.fragment_numeric_table, LAYOUT_FRAGMENTNUMERICTABLE);
    layoutIds.put(R.layout.fragment_obstructions, LAYOUT_FRAGMENTOBSTRUCTIONS);
    layoutIds.put(R.layout.fragment_panchang_sub, LAYOUT_FRAGMENTPANCHANGSUB);
    layoutIds.put(R.layout.fragment_panchangam, LAYOUT_FRAGMENTPANCHANGAM);
    layoutIds.put(R.layout.fragment_papa_samayam, LAYOUT_FRAGMENTPAPASAMAYAM);
    layoutIds.put(R.layout.fragment_participants, LAYOUT_FRAGMENTPARTICIPANTS);
    layoutIds.put(R.layout.fragment_partner_report, LAYOUT_FRAGMENTPARTNERREPORT);
    layoutIds.put(R.layout.fragment_pitra_dosha, LAYOUT_FRAGMENTPITRADOSHA);
    layoutIds.put(R.layout.fragment_player_controller, LAYOUT_FRAGMENTPLAYERCONTROLLER);
    layoutIds.put(R.layout.fragment_playlist_item, LAYOUT_FRAGMENTPLAYLISTITEM);
    layoutIds.put(R.layout.fragment_pooja_suggestion, LAYOUT_FRAGMENTPOOJASUGGESTION);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_profile_selection, LAYOUT_FRAGMENTPROFILESELECTION);
    layoutIds.put(R.layout.fragment_rudraksha_suggestion, LAYOUT_FRAGMENTRUDRAKSHASUGGESTION);
    layoutIds.put(R.layout.fragment_sadhesati_current_status, LAYOUT_FRAGMENTSADHESATICURRENTSTATUS);
    layoutIds.put(R.layout.fragment_sadhesati_life_details, LAYOUT_FRAGMENTSADHESATILIFEDETAILS);
    layoutIds.put(R.layout.fragment_sadhesati_remedis, LAYOUT_FRAGMENTSADHESATIREMEDIS);
    layoutIds.put(R.layout.fragment_shub_muhuruth, LAYOUT_FRAGMENTSHUBMUHURUTH);
    layoutIds.put(R.layout.fragment_simple_report, LAYOUT_FRAGMENTSIMPLEREPORT);
    layoutIds.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    layoutIds.put(R.layout.fragment_week_view, LAYOUT_FRAGMENTWEEKVIEW);
    layoutIds.put(R.layout.fragment_youtube_playlist, LAYOUT_FRAGMENTYOUTUBEPLAYLIST);
    layoutIds.put(R.layout.god_list_grid_item, LAYOUT_GODLISTGRIDITEM);
    layoutIds.put(R.layout.grid_native_ad_layout, LAYOUT_GRIDNATIVEADLAYOUT);
    layoutIds.put(R.layout.holiday_card_layout, LAYOUT_HOLIDAYCARDLAYOUT);
    layoutIds.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    layoutIds.put(R.layout.horoscope_layout_main, LAYOUT_HOROSCOPELAYOUTMAIN);
    layoutIds.put(R.layout.horoscope_radiobutton_layout, LAYOUT_HOROSCOPERADIOBUTTONLAYOUT);
    layoutIds.put(R.layout.item_attach, LAYOUT_ITEMATTACH);
    layoutIds.put(R.layout.item_check_list, LAYOUT_ITEMCHECKLIST);
    layoutIds.put(R.layout.item_checklist_home, LAYOUT_ITEMCHECKLISTHOME);
    layoutIds.put(R.layout.item_checklist_item, LAYOUT_ITEMCHECKLISTITEM);
    layoutIds.put(R.layout.item_entity_grid_popup, LAYOUT_ITEMENTITYGRIDPOPUP);
    layoutIds.put(R.layout.item_event_home, LAYOUT_ITEMEVENTHOME);
    layoutIds.put(R.layout.item_explore_events, LAYOUT_ITEMEXPLOREEVENTS);
    layoutIds.put(R.layout.item_explore_events_filter, LAYOUT_ITEMEXPLOREEVENTSFILTER);
    layoutIds.put(R.layout.item_explore_top, LAYOUT_ITEMEXPLORETOP);
    layoutIds.put(R.layout.item_follow_profile, LAYOUT_ITEMFOLLOWPROFILE);
    layoutIds.put(R.layout.item_holiday_home, LAYOUT_ITEMHOLIDAYHOME);
    layoutIds.put(R.layout.item_home_e_n_c_h, LAYOUT_ITEMHOMEENCH);
    layoutIds.put(R.layout.item_home_social_event_explore, LAYOUT_ITEMHOMESOCIALEVENTEXPLORE);
    layoutIds.put(R.layout.item_notes_home, LAYOUT_ITEMNOTESHOME);
    layoutIds.put(R.layout.item_participants, LAYOUT_ITEMPARTICIPANTS);
    layoutIds.put(R.layout.item_profile_social_event_listing, LAYOUT_ITEMPROFILESOCIALEVENTLISTING);
    layoutIds.put(R.layout.item_profile_suggested_accounts, LAYOUT_ITEMPROFILESUGGESTEDACCOUNTS);
    layoutIds.put(R.layout.item_profile_suggested_people, LAYOUT_ITEMPROFILESUGGESTEDPEOPLE);
    layoutIds.put(R.layout.item_profileview_events, LAYOUT_ITEMPROFILEVIEWEVENTS);
    layoutIds.put(R.layout.item_profileview_profile_data, LAYOUT_ITEMPROFILEVIEWPROFILEDATA);
    layoutIds.put(R.layout.item_search_user, LAYOUT_ITEMSEARCHUSER);
    layoutIds.put(R.layout.item_social_event_listing, LAYOUT_ITEMSOCIALEVENTLISTING);
    layoutIds.put(R.layout.kundali_pdf_main, LAYOUT_KUNDALIPDFMAIN);
    layoutIds.put(R.layout.layout_banner_slider, LAYOUT_LAYOUTBANNERSLIDER);
    layoutIds.put(R.layout.layout_date_zoom, LAYOUT_LAYOUTDATEZOOM);
    layoutIds.put(R.layout.layout_progress_bar, LAYOUT_LAYOUTPROGRESSBAR);
    layoutIds.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutIds.put(R.layout.ly_item_social_event_basic, LAYOUT_LYITEMSOCIALEVENTBASIC);
    layoutIds.put(R.layout.ly_social_event_detail_item, LAYOUT_LYSOCIALEVENTDETAILITEM);
    layoutIds.put(R.layout.main_content_layout, LAYOUT_MAINCONTENTLAYOUT);
    layoutIds.put(R.layout.main_fatures_layout, LAYOUT_MAINFATURESLAYOUT);
    layoutIds.put(R.layout.main_head, LAYOUT_MAINHEAD);
    layoutIds.put(R.layout.mantra_item_layout, LAYOUT_MANTRAITEMLAYOUT);
    layoutIds.put(R.layout.mantra_list_item, LAYOUT_MANTRALISTITEM);
    layoutIds.put(R.layout.music_god_list_layout_main, LAYOUT_MUSICGODLISTLAYOUTMAIN);
    layoutIds.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    layoutIds.put(R.layout.panchang_layout_main, LAYOUT_PANCHANGLAYOUTMAIN);
    layoutIds.put(R.layout.panchang_sub_recycle_item, LAYOUT_PANCHANGSUBRECYCLEITEM);
    layoutIds.put(R.layout.panchang_sub_recycle_item_sub, LAYOUT_PANCHANGSUBRECYCLEITEMSUB);
    layoutIds.put(R.layout.papasyam, LAYOUT_PAPASYAM);
    layoutIds.put(R.layout.participant_item, LAYOUT_PARTICIPANTITEM);
    layoutIds.put(R.layout.place_search_item, LAYOUT_PLACESEARCHITEM);
    layoutIds.put(R.layout.playlist_card, LAYOUT_PLAYLISTCARD);
    layoutIds.put(R.layout.playlist_item_card, LAYOUT_PLAYLISTITEMCARD);
    layoutIds.put(R.layout.playlist_top_card, LAYOUT_PLAYLISTTOPCARD);
    layoutIds.put(R.layout.pooja_suggestion, LAYOUT_POOJASUGGESTION);
    layoutIds.put(R.layout.privacy_dailog_layout, LAYOUT_PRIVACYDAILOGLAYOUT);
    layoutIds.put(R.layout.profile_layout_events, LAYOUT_PROFILELAYOUTEVENTS);
    layoutIds.put(R.layout.profile_layout_user_info, LAYOUT_PROFILELAYOUTUSERINFO);
    layoutIds.put(R.layout.profile_search_item, LAYOUT_PROFILESEARCHITEM);
    layoutIds.put(R.layout.rate_5_layout, LAYOUT_RATE5LAYOUT);
    layoutIds.put(R.layout.related_article_layout, LAYOUT_RELATEDARTICLELAYOUT);
    layoutIds.put(R.layout.remove_emoji_layout, LAYOUT_REMOVEEMOJILAYOUT);
    layoutIds.put(R.layout.running_contest_item, LAYOUT_RUNNINGCONTESTITEM);
    layoutIds.put(R.layout.shub_item_layout, LAYOUT_SHUBITEMLAYOUT);
    layoutIds.put(R.layout.shub_tab_list_layout, LAYOUT_SHUBTABLISTLAYOUT);
    layoutIds.put(R.layout.socail_category_item, LAYOUT_SOCAILCATEGORYITEM);
    layoutIds.put(R.layout.upcoming_contest_item, LAYOUT_UPCOMINGCONTESTITEM);
    layoutIds.put(R.layout.weather_hour_item, LAYOUT_WEATHERHOURITEM);
    // winner_item is the last entry of the run from 1 to 195. From the next put onward, positions
    // come in the order 200, 203, 204, 201, 202, 196, 197, 198, 199, so the put sequence is not a
    // guide to numbering.
    layoutIds.put(R.layout.winner_item, LAYOUT_WINNERITEM);
    // activity_event_list gets position 200, which sends it to createBindingBatch3. Its case there
    // builds EventListBinding.
    layoutIds.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    layoutIds.put(R.layout.activity_holiday, LAYOUT_ACTIVITYHOLIDAY);
    layoutIds.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    layoutIds.put(R.layout.fragment_match_dosha, LAYOUT_FRAGMENTMATCHDOSHA);
    layoutIds.put(R.layout.item_pooja_suggestion, LAYOUT_ITEMPOOJASUGGESTION);
    // activity_notes_list gets position 196. Its binding class, ActivityNotesListBinding, is
    // imported from the com.bravalia.qualetec.binding package, not from databinding, as is
    // ActivityHoroscopeBinding for position 199. Moving or renaming either class requires changing
    // that import.
    layoutIds.put(R.layout.activity_notes_list, LAYOUT_ACTIVITYNOTESLIST);
    layoutIds.put(R.layout.activity_holiday_list, LAYOUT_ACTIVITYHOLIDAYLIST);
    layoutIds.put(R.layout.activity_check_list, LAYOUT_ACTIVITYCHECKLIST);
    // With this put the table holds 204 entries, one for each position from 1 to 204. getLayoutId
    // also relies on this table, since it accepts a resource id only when its stored position is
    // greater than zero.
    layoutIds.put(R.layout.activity_horoscope, LAYOUT_ACTIVITYHOROSCOPE);
  }

  /**
   * Builds the binding for positions 1 to 50, from activity_about_profile to categories.
   * getDataBinder has already made sure the tag is non-null, so the tests here only compare its
   * content. Each matching case calls new and returns a fresh binding for the given view. Nothing
   * is cached, so two calls for the same view produce two binding objects.
   */
  private final ViewDataBinding createBindingBatch0(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The switch compares the position, not the resource id. A value outside 1 to 50 matches no
    // label and reaches the final return null.
    switch (localizedLayoutId) {
      // Each case's test calls equals on the string literal. A tag that is a String for a
      // different layout, or an object of any other type, fails the test and leads to the
      // IllegalArgumentException below. Only the exact "layout/<name>_0" form for this layout is
      // accepted.
      case  LAYOUT_ACTIVITYABOUTPROFILE: {
        if ("layout/activity_about_profile_0".equals(tag)) {
          return new ActivityAboutProfileBinding(component, view);
        }
        // The message ends with the received tag, turned to text by string concatenation, so a
        // wrong tag shows up in the exception. A null tag never gets here, because getDataBinder
        // throws RuntimeException for it first.
        throw new IllegalArgumentException("The tag for activity_about_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPROFILE: {
        if ("layout/activity_add_profile_0".equals(tag)) {
          // fragment_birth_details at position 75 builds BirthDetailsBinding2, not this class. The
          // two layouts have separate binding types despite the shared part of their names.
          return new BirthDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTSLIST: {
        if ("layout/activity_contacts_list_0".equals(tag)) {
          return new ActivityContactsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contacts_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECHECKLIST: {
        if ("layout/activity_create_check_list_0".equals(tag)) {
          // activity_create_check_list builds ActivityCreateCheckListBindingImpl. Callers that
          // cast the result must use this exact class, or ViewDataBinding, and no type named
          // without the Impl suffix.
          return new ActivityCreateCheckListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEEVENT: {
        if ("layout/activity_create_event_0".equals(tag)) {
          return new ActivityCreateEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEHOLIDAY: {
        if ("layout/activity_create_holiday_0".equals(tag)) {
          return new ActivityCreateHolidayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATENOTES: {
        if ("layout/activity_create_notes_0".equals(tag)) {
          return new ActivityCreateNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESOCIALEVENT: {
        if ("layout/activity_create_social_event_0".equals(tag)) {
          return new ActivityCreateSocialEventBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_social_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAIL: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          // activity_event_detail builds SocialEventDetailBinding. calender_grid_item_layout at 49
          // builds a different class, EventDetailBinding, so a layout name containing event detail
          // does not identify which of the two applies.
          return new SocialEventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWERS: {
        if ("layout/activity_followers_0".equals(tag)) {
          return new ActivityFollowersBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOROSCOPEDOSHA: {
        if ("layout/activity_horoscope_dosha_0".equals(tag)) {
          return new ActivityHoroscopeDoshaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope_dosha is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOROSCOPETAB: {
        if ("layout/activity_horoscope_tab_0".equals(tag)) {
          return new ActivityHoroscopeTabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEPEOPLE: {
        if ("layout/activity_invite_people_0".equals(tag)) {
          return new ActivityInvitePeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKUNDALI: {
        if ("layout/activity_kundali_0".equals(tag)) {
          // activity_kundali maps to KundaliDashboardBinding. The constructor receives the same
          // component and view that getDataBinder was given, unchanged.
          return new KundaliDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKUNDALIPDFPREBUY: {
        if ("layout/activity_kundali_pdfpre_buy_0".equals(tag)) {
          // ProfileFormBinding2 is built for activity_kundali_pdfpre_buy. Renaming either
          // ProfileForm class means editing this case and the case at position 93.
          return new ProfileFormBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali_pdfpre_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKUNDALIPDFSAMPLE: {
        if ("layout/activity_kundali_pdfsample_0".equals(tag)) {
          return new ActivityKundaliPdfsampleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kundali_pdfsample is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANTRA: {
        if ("layout/activity_mantra_0".equals(tag)) {
          return new ActivityMantraBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mantra is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHPROFILE: {
        if ("layout/activity_match_profile_0".equals(tag)) {
          return new ActivityMatchProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTICIPANTSLIST: {
        if ("layout/activity_participants_list_0".equals(tag)) {
          return new ActivityParticipantsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_participants_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEBOOK: {
        if ("layout/activity_phone_book_0".equals(tag)) {
          return new ActivityPhoneBookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          // activity_phone_login builds ActivityOtpBinding. The tag literal above still uses the
          // layout name, activity_phone_login, not the class name, because the tag text is derived
          // from the layout resource.
          return new ActivityOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLACESEARCH: {
        if ("layout/activity_place_search_0".equals(tag)) {
          return new ActivityPlaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRO: {
        if ("layout/activity_pro_0".equals(tag)) {
          return new ActivityProBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILELISTING: {
        if ("layout/activity_profile_listing_0".equals(tag)) {
          return new ActivityProfileListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEVIEW: {
        if ("layout/activity_profile_view_0".equals(tag)) {
          return new ActivityProfileViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          // activity_search builds SearchBinding. The tag is compared with the full
          // "layout/activity_search_0" string, so a root tagged "layout/activity_search_1" would
          // throw IllegalArgumentException even though it names the same layout.
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTCITY: {
        if ("layout/activity_select_city_0".equals(tag)) {
          // activity_select_city builds CityPickerBinding, while city_dialog at 56 builds
          // CityDialogBinding2. The two city layouts use unrelated binding classes.
          return new CityPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELFEVENTSLISTING: {
        if ("layout/activity_self_events_listing_0".equals(tag)) {
          return new ActivitySelfEventsListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_self_events_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALCATEGORYLIST: {
        if ("layout/activity_social_category_list_0".equals(tag)) {
          return new ActivitySocialCategoryListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALCATEGORYLISTING: {
        if ("layout/activity_social_category_listing_0".equals(tag)) {
          return new ActivitySocialCategoryListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_category_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTEDACCOUNTS: {
        if ("layout/activity_suggested_accounts_0".equals(tag)) {
          return new ActivitySuggestedAccountsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggested_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUGGESTION: {
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new ActivitySuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSLATIONHELP: {
        if ("layout/activity_translation_help_0".equals(tag)) {
          // activity_translation_help builds CorrectionFormBinding.
          return new CorrectionFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translation_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEATHER: {
        if ("layout/activity_weather_0".equals(tag)) {
          return new ActivityWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
        if ("layout/activity_youtube_player_0".equals(tag)) {
          return new ActivityYoutubePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ADLAYOUT: {
        if ("layout/ad_layout_0".equals(tag)) {
          return new AdLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLECATEGORIES: {
        if ("layout/article_categories_0".equals(tag)) {
          return new ArticleCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for article_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMNAVMUSICCONTROLLER: {
        if ("layout/bottom_nav_music_controller_0".equals(tag)) {
          // bottom_nav_music_controller builds MusicPlayerBinding2, which does not follow the
          // layout's name.
          return new MusicPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_nav_music_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARFASTINGLAYOUT: {
        if ("layout/calendar_fasting_layout_0".equals(tag)) {
          // calendar_fasting_layout builds FastingListBinding.
          return new FastingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_fasting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARHOLIDAYLAYOUT: {
        if ("layout/calendar_holiday_layout_0".equals(tag)) {
          return new CalendarHolidayLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_holiday_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARPAGETABLAYOUT: {
        if ("layout/calendar_page_tab_layout_0".equals(tag)) {
          return new CalendarPageTabLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_page_tab_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARTABFESTLAYOUT: {
        if ("layout/calendar_tab_fest_layout_0".equals(tag)) {
          return new CalendarTabFestLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_tab_fest_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARTABHOLIDAYSLAYOUT: {
        if ("layout/calendar_tab_holidays_layout_0".equals(tag)) {
          return new CalendarTabHolidaysLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_tab_holidays_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARTOOLBAR: {
        if ("layout/calendar_tool_bar_0".equals(tag)) {
          return new CalendarToolBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDERGRIDITEMBLANK: {
        if ("layout/calender_grid_item_blank_0".equals(tag)) {
          // calender_grid_item_blank keeps the calender spelling of its resource name in both the
          // R.layout key and the tag string. Spelling it calendar in either place would make the
          // lookup or the tag test fail.
          return new CalenderGridItemBlankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calender_grid_item_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDERGRIDITEMLAYOUT: {
        if ("layout/calender_grid_item_layout_0".equals(tag)) {
          // calender_grid_item_layout builds EventDetailBinding. For a grid cell inflated from
          // this layout, the caller receives that type.
          return new EventDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calender_grid_item_layout is invalid. Received: " + tag);
      }
      // categories is position 50, the last case in this method, matching the (50 - 1) / 50 = 0
      // routing.
      case  LAYOUT_CATEGORIES: {
        if ("layout/categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for categories is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Builds the binding for positions 51 to 100, from category_articles to fragment_match_making.
   * Each case uses the same exact tag comparison and IllegalArgumentException as
   * createBindingBatch0, and every position in that range has a case here.
   */
  private final ViewDataBinding createBindingBatch1(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_CATEGORYARTICLES: {
        if ("layout/category_articles_0".equals(tag)) {
          return new CategoryArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOGADIYAITEM: {
        if ("layout/chogadiya_item_0".equals(tag)) {
          return new ChogadiyaItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for chogadiya_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOGADIYALAYOUTMAIN: {
        if ("layout/chogadiya_layout_main_0".equals(tag)) {
          return new ChogadiyaLayoutMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chogadiya_layout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOGADIYAMAINITEM: {
        if ("layout/chogadiya_main_item_0".equals(tag)) {
          // chogadiya_main_item builds DayNightListBinding, while chogadiya_item just above builds
          // ChogadiyaItemBinding2. The two item layouts bind to unrelated classes.
          return new DayNightListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chogadiya_main_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOGADIYATAB: {
        if ("layout/chogadiya_tab_0".equals(tag)) {
          // chogadiya_tab builds ActionButtonsBinding.
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chogadiya_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYDIALOG: {
        if ("layout/city_dialog_0".equals(tag)) {
          return new CityDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for city_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPLETEDCONTESTITEM: {
        if ("layout/completed_contest_item_0".equals(tag)) {
          return new CompletedContestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for completed_contest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACT: {
        if ("layout/contact_0".equals(tag)) {
          return new ContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTHOROSCOPETAB: {
        if ("layout/content_horoscope_tab_0".equals(tag)) {
          return new ContentHoroscopeTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for content_horoscope_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOUNTDIALOG: {
        if ("layout/discount_dialog_0".equals(tag)) {
          return new DiscountDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discount_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_EMOJILAYOUT: {
        if ("layout/emoji_layout_0".equals(tag)) {
          return new EmojiLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for emoji_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTPRIVACYDAILOGLAYOUT: {
        if ("layout/event_privacy_dailog_layout_0".equals(tag)) {
          // event_privacy_dailog_layout builds PrivacyDialogBinding. privacy_dailog_layout at 182
          // builds PrivacyDialogLayoutBinding instead, so the two privacy dialogs have separate
          // binding classes. The dailog spelling must stay as it is in both resource names and
          // tags.
          return new PrivacyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for event_privacy_dailog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXITBOTTOMFEATURESPRAMOTE: {
        if ("layout/exit_bottom_features_pramote_0".equals(tag)) {
          // exit_bottom_features_pramote builds ExitBottomFeaturesPromoteBinding. The tag string
          // keeps the resource spelling pramote, while the class name uses promote, so only the
          // tag must match the resource.
          return new ExitBottomFeaturesPromoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_bottom_features_pramote is invalid. Received: " + tag);
      }
      case  LAYOUT_FESTIVALDAILYSTATUSGRIDLAYOUT: {
        if ("layout/festival_dailystatus_gridlayout_0".equals(tag)) {
          return new FestivalDailyStatusGridLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for festival_dailystatus_gridlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_FESTIVALMUSICLISTLAYOUT: {
        if ("layout/festival_musiclist_layout_0".equals(tag)) {
          return new FestivalMusicListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for festival_musiclist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FESTIVALUPCOMINGFESTIVALLAYOUT: {
        if ("layout/festival_upcomingfestival_layout_0".equals(tag)) {
          return new FestivalUpcomingFestivalLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for festival_upcomingfestival_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FESTIVALSLAYOUT: {
        if ("layout/festivals_layout_0".equals(tag)) {
          // festivals_layout builds ThumbnailCardBinding, whose name says nothing of festivals.
          return new ThumbnailCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for festivals_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVALS: {
        // The expected tag keeps the double underscore of fragment__festivals. The tag text must
        // match the resource name character for character, so a single underscore would fail and
        // throw.
        if ("layout/fragment__festivals_0".equals(tag)) {
          return new FragmentFestivalsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment__festivals is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          // fragment_article builds HomeListBinding.
          return new HomeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLECATEGORYLIST: {
        if ("layout/fragment_article_category_list_0".equals(tag)) {
          return new FragmentArticleCategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLEDETAILFRAGEMENT: {
        if ("layout/fragment_article_detail_fragement_0".equals(tag)) {
          return new FragmentArticleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_detail_fragement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASCENDENTREPORT: {
        if ("layout/fragment_ascendent_report_0".equals(tag)) {
          return new FragmentAscReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ascendent_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASHTAKOOT: {
        if ("layout/fragment_ashta_koot_0".equals(tag)) {
          return new AshtakootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ashta_koot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICGEMSUGGESTION: {
        if ("layout/fragment_basic_gem_suggestion_0".equals(tag)) {
          return new FragmentBasicGemSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_gem_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIRTHDETAILS: {
        if ("layout/fragment_birth_details_0".equals(tag)) {
          return new BirthDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birth_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDAR: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new CalendarMonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKLISTS: {
        if ("layout/fragment_checklists_0".equals(tag)) {
          return new FragmentChecklistsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_checklists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOGADIYA: {
        if ("layout/fragment_chogadiya_0".equals(tag)) {
          return new FragmentChogadiyaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chogadiya is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPROFILES: {
        if ("layout/fragment_choose_profiles_0".equals(tag)) {
          return new ChooseProfilesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTASTS: {
        if ("layout/fragment_contasts_0".equals(tag)) {
          return new FragmentContastsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contasts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTWINNER: {
        if ("layout/fragment_contest_winner_0".equals(tag)) {
          // fragment_contest_winner builds ParticipantListBinding. fragment_participants at 113
          // builds FragmentParticipantsBinding, and participant_item at 176 builds
          // ParticipantItemBinding2, so three participant-related names resolve to three classes.
          return new ParticipantListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_winner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATEZOOM: {
        if ("layout/fragment_date_zoom_0".equals(tag)) {
          // fragment_date_zoom builds DayZoomBinding, while layout_date_zoom at 160 builds
          // CalendarMainBinding. The two date zoom layouts do not share a binding class.
          return new DayZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_date_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORESOCIALEVENTS: {
        if ("layout/fragment_explore_social_events_0".equals(tag)) {
          return new FragmentExploreSocialEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_social_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVALDETAIL: {
        if ("layout/fragment_festival_detail_0".equals(tag)) {
          return new FragmentFestivalDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVALMUSICLISTFRAGEMENT: {
        if ("layout/fragment_festival_music_list_fragement_0".equals(tag)) {
          return new FragmentFestivalMusicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_music_list_fragement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGODLIST: {
        if ("layout/fragment_god_list_0".equals(tag)) {
          return new FragmentGodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_god_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOLIDAY: {
        if ("layout/fragment_holiday_0".equals(tag)) {
          return new FragmentHolidayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOLIDAYS: {
        if ("layout/fragment_holidays_0".equals(tag)) {
          // fragment_holidays, plural, at position 89 builds FragmentHolidaysBindingImpl.
          // fragment_holiday, singular, at 88 builds FragmentHolidayBinding. Swapping the two
          // positions in layoutIds without swapping the cases would make each tag test fail and
          // throw.
          return new FragmentHolidaysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_holidays is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOROSCOPE: {
        if ("layout/fragment_horoscope_0".equals(tag)) {
          return new FragmentHoroscopeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_horoscope is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKALASARPADOSHA: {
        if ("layout/fragment_kala_sarpa_dosha_0".equals(tag)) {
          return new FragmentKalaSarpaDoshaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kala_sarpa_dosha is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUNDALIDASHBOARD: {
        if ("layout/fragment_kundali_dash_board_0".equals(tag)) {
          return new FragmentKundaliDashBoardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kundali_dash_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKUNDALIPDFDOWNLOAD: {
        if ("layout/fragment_kundali_pdf_download_0".equals(tag)) {
          // fragment_kundali_pdf_download builds ProfileFormBinding, the counterpart to
          // ProfileFormBinding2 at position 16.
          return new ProfileFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kundali_pdf_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGALIKA: {
        if ("layout/fragment_mangalika_0".equals(tag)) {
          return new FragmentMangalikaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangalika is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANTRA: {
        if ("layout/fragment_mantra_0".equals(tag)) {
          return new FragmentMantraBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mantra is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHASTRODETAILS: {
        if ("layout/fragment_match_astro_details_0".equals(tag)) {
          // fragment_match_astro_details builds AstroDetailsBinding. The match layouts from 97 to
          // 100 use the short class names AstroDetailsBinding, DashKootBinding, MatchDetailBinding
          // and MatchMakingBinding.
          return new AstroDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_astro_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDASHKOOT: {
        if ("layout/fragment_match_dash_koot_0".equals(tag)) {
          return new DashKootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_dash_koot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDETAILS: {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new MatchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      // fragment_match_making is position 100, the last case here, since 99 / 50 = 1.
      case  LAYOUT_FRAGMENTMATCHMAKING: {
        if ("layout/fragment_match_making_0".equals(tag)) {
          return new MatchMakingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_making is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Builds the binding for positions 101 to 150, from fragment_match_mangalik to
   * item_participants. Each position in that range has a case here, and a mismatched tag throws
   * IllegalArgumentException that names the layout.
   */
  private final ViewDataBinding createBindingBatch2(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch (localizedLayoutId) {
      case  LAYOUT_FRAGMENTMATCHMANGALIK: {
        if ("layout/fragment_match_mangalik_0".equals(tag)) {
          return new FragmentMatchMangalikBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_mangalik is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHPERCENTAGE: {
        if ("layout/fragment_match_percentage_0".equals(tag)) {
          return new MatchPercentageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_percentage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHPROFILE: {
        if ("layout/fragment_match_profile_0".equals(tag)) {
          return new FragmentMatchProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHREPORT: {
        if ("layout/fragment_match_report_0".equals(tag)) {
          return new FragmentMatchReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONTHVIEW: {
        if ("layout/fragment_month_view_0".equals(tag)) {
          return new FragmentMonthViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_month_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICLISTBHAJAN: {
        if ("layout/fragment_music_list__bhajan_0".equals(tag)) {
          // fragment_music_list__bhajan has a double underscore that appears in the R.layout field
          // name, in the tag literal and in the message. It builds MusicListBinding.
          return new MusicListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_list__bhajan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTES: {
        if ("layout/fragment_notes_0".equals(tag)) {
          // fragment_notes builds FragmentNotesBindingImpl.
          return new FragmentNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMERICTABLE: {
        if ("layout/fragment_numeric_table_0".equals(tag)) {
          return new FragmentNumericTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_numeric_table is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOBSTRUCTIONS: {
        if ("layout/fragment_obstructions_0".equals(tag)) {
          return new FragmentObstructionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_obstructions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANCHANGSUB: {
        if ("layout/fragment_panchang_sub_0".equals(tag)) {
          return new FragmentPanchangSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panchang_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPANCHANGAM: {
        if ("layout/fragment_panchangam_0".equals(tag)) {
          return new FragmentPanchangamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_panchangam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAPASAMAYAM: {
        if ("layout/fragment_papa_samayam_0".equals(tag)) {
          return new FragmentPapaSamayamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_papa_samayam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTICIPANTS: {
        if ("layout/fragment_participants_0".equals(tag)) {
          return new FragmentParticipantsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_participants is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARTNERREPORT: {
        if ("layout/fragment_partner_report_0".equals(tag)) {
          return new FragmentPartnerReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partner_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPITRADOSHA: {
        if ("layout/fragment_pitra_dosha_0".equals(tag)) {
          return new FragmentPitraDoshaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pitra_dosha is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERCONTROLLER: {
        if ("layout/fragment_player_controller_0".equals(tag)) {
          return new FragmentPlayerControllerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTITEM: {
        if ("layout/fragment_playlist_item_0".equals(tag)) {
          return new FragmentPlaylistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOOJASUGGESTION: {
        if ("layout/fragment_pooja_suggestion_0".equals(tag)) {
          return new FragmentPoojaSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pooja_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          // fragment_profile builds ProfileFragmentBinding, with the words in the opposite order
          // from the layout name.
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESELECTION: {
        if ("layout/fragment_profile_selection_0".equals(tag)) {
          return new FragmentProfileSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRUDRAKSHASUGGESTION: {
        if ("layout/fragment_rudraksha_suggestion_0".equals(tag)) {
          return new FragmentRudrakshaSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rudraksha_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSADHESATICURRENTSTATUS: {
        if ("layout/fragment_sadhesati_current_status_0".equals(tag)) {
          return new FragmentSadhesatiCurrentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_current_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSADHESATILIFEDETAILS: {
        if ("layout/fragment_sadhesati_life_details_0".equals(tag)) {
          // fragment_sadhesati_life_details builds SadhesatiLifeDetailsBinding, while its
          // neighbours at 122 and 124 use the Fragment prefix.
          return new SadhesatiLifeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_life_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSADHESATIREMEDIS: {
        if ("layout/fragment_sadhesati_remedis_0".equals(tag)) {
          return new FragmentSadhesatiRemedisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sadhesati_remedis is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHUBMUHURUTH: {
        if ("layout/fragment_shub_muhuruth_0".equals(tag)) {
          // fragment_shub_muhuruth builds FragmentShubMuhurthBinding. The spelling differs between
          // the resource name (muhuruth) and the class name (Muhurth), and the tag must follow the
          // resource.
          return new FragmentShubMuhurthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shub_muhuruth is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMPLEREPORT: {
        if ("layout/fragment_simple_report_0".equals(tag)) {
          return new SimpleReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_report is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_video_player_0".equals(tag)) {
          return new FragmentVideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKVIEW: {
        if ("layout/fragment_week_view_0".equals(tag)) {
          return new FragmentWeekViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEPLAYLIST: {
        if ("layout/fragment_youtube_playlist_0".equals(tag)) {
          return new FragmentYoutubePlaylistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_youtube_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_GODLISTGRIDITEM: {
        if ("layout/god_list_grid_item_0".equals(tag)) {
          return new GodListGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for god_list_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDNATIVEADLAYOUT: {
        if ("layout/grid_native_ad_layout_0".equals(tag)) {
          return new GridNativeAdLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_native_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLIDAYCARDLAYOUT: {
        if ("layout/holiday_card_layout_0".equals(tag)) {
          // holiday_card_layout builds ContentInfoBinding.
          return new ContentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for holiday_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEACTIVITY: {
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HOROSCOPELAYOUTMAIN: {
        if ("layout/horoscope_layout_main_0".equals(tag)) {
          return new HoroscopeLayoutMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for horoscope_layout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_HOROSCOPERADIOBUTTONLAYOUT: {
        if ("layout/horoscope_radiobutton_layout_0".equals(tag)) {
          return new HoroscopeRadiobuttonLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for horoscope_radiobutton_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACH: {
        if ("layout/item_attach_0".equals(tag)) {
          return new ItemAttachBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKLIST: {
        if ("layout/item_check_list_0".equals(tag)) {
          return new ItemCheckListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKLISTHOME: {
        if ("layout/item_checklist_home_0".equals(tag)) {
          return new ItemChecklistHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHECKLISTITEM: {
        if ("layout/item_checklist_item_0".equals(tag)) {
          return new ItemChecklistItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_checklist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMENTITYGRIDPOPUP: {
        if ("layout/item_entity_grid_popup_0".equals(tag)) {
          return new ItemEntityGridPopupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_entity_grid_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTHOME: {
        if ("layout/item_event_home_0".equals(tag)) {
          return new ItemEventHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPLOREEVENTS: {
        if ("layout/item_explore_events_0".equals(tag)) {
          return new ItemExploreEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPLOREEVENTSFILTER: {
        if ("layout/item_explore_events_filter_0".equals(tag)) {
          return new ItemExploreEventsFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_events_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPLORETOP: {
        if ("layout/item_explore_top_0".equals(tag)) {
          return new ItemExploreTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWPROFILE: {
        if ("layout/item_follow_profile_0".equals(tag)) {
          // item_follow_profile builds SelectableUserItemBinding.
          return new SelectableUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOLIDAYHOME: {
        if ("layout/item_holiday_home_0".equals(tag)) {
          return new ItemHolidayHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_holiday_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEENCH: {
        // The tag for item_home_e_n_c_h keeps each underscore from the resource name, while the
        // class is ItemHomeENCHBinding.
        if ("layout/item_home_e_n_c_h_0".equals(tag)) {
          return new ItemHomeENCHBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_e_n_c_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESOCIALEVENTEXPLORE: {
        if ("layout/item_home_social_event_explore_0".equals(tag)) {
          return new ItemHomeSocialEventExploreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_social_event_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTESHOME: {
        if ("layout/item_notes_home_0".equals(tag)) {
          return new ItemNotesHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notes_home is invalid. Received: " + tag);
      }
      // item_participants is position 150, the last case for this method, since 149 / 50 = 2.
      case  LAYOUT_ITEMPARTICIPANTS: {
        if ("layout/item_participants_0".equals(tag)) {
          return new ItemParticipantsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participants is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Builds the binding for positions 151 to 200, from item_profile_social_event_listing to
   * activity_horoscope. The same exact tag rule and
   * IllegalArgumentException apply.
   */
  private final ViewDataBinding createBindingBatch3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // The labels here cover 151 to 195 and then 200, 196, 197, 198 and 199, in that order. Order
    // does not matter in a switch, and each value from 151 to 200 has exactly one case.
    switch (localizedLayoutId) {
      case  LAYOUT_ITEMPROFILESOCIALEVENTLISTING: {
        if ("layout/item_profile_social_event_listing_0".equals(tag)) {
          return new ItemProfileSocialEventListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_social_event_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESUGGESTEDACCOUNTS: {
        if ("layout/item_profile_suggested_accounts_0".equals(tag)) {
          return new ItemProfileSuggestedAccountsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_suggested_accounts is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILESUGGESTEDPEOPLE: {
        if ("layout/item_profile_suggested_people_0".equals(tag)) {
          return new ItemProfileSuggestedPeopleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_suggested_people is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEVIEWEVENTS: {
        if ("layout/item_profileview_events_0".equals(tag)) {
          return new ItemProfileViewEventsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profileview_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEVIEWPROFILEDATA: {
        if ("layout/item_profileview_profile_data_0".equals(tag)) {
          return new ItemProfileViewProfileDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profileview_profile_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHUSER: {
        if ("layout/item_search_user_0".equals(tag)) {
          return new ItemSearchUserBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOCIALEVENTLISTING: {
        if ("layout/item_social_event_listing_0".equals(tag)) {
          return new ItemSocialEventListingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social_event_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_KUNDALIPDFMAIN: {
        if ("layout/kundali_pdf_main_0".equals(tag)) {
          // kundali_pdf_main builds KundaliBinding.
          return new KundaliBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for kundali_pdf_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBANNERSLIDER: {
        if ("layout/layout_banner_slider_0".equals(tag)) {
          return new LayoutBannerSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_banner_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEZOOM: {
        if ("layout/layout_date_zoom_0".equals(tag)) {
          // layout_date_zoom builds CalendarMainBinding.
          return new CalendarMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSBAR: {
        if ("layout/layout_progress_bar_0".equals(tag)) {
          return new LayoutProgressBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LYITEMSOCIALEVENTBASIC: {
        if ("layout/ly_item_social_event_basic_0".equals(tag)) {
          return new LyItemSocialEventBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_item_social_event_basic is invalid. Received: " + tag);
      }
      case  LAYOUT_LYSOCIALEVENTDETAILITEM: {
        if ("layout/ly_social_event_detail_item_0".equals(tag)) {
          return new LySocialEventDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_social_event_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINCONTENTLAYOUT: {
        if ("layout/main_content_layout_0".equals(tag)) {
          // main_content_layout builds HomeMainBinding.
          return new HomeMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFATURESLAYOUT: {
        // The tag keeps the resource spelling main_fatures_layout, while the class is
        // MainFeaturesLayoutBinding.
        if ("layout/main_fatures_layout_0".equals(tag)) {
          return new MainFeaturesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fatures_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINHEAD: {
        if ("layout/main_head_0".equals(tag)) {
          return new MainHeadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for main_head is invalid. Received: " + tag);
      }
      case  LAYOUT_MANTRAITEMLAYOUT: {
        if ("layout/mantra_item_layout_0".equals(tag)) {
          return new MantraItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mantra_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MANTRALISTITEM: {
        if ("layout/mantra_list_item_0".equals(tag)) {
          return new MantraListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mantra_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MUSICGODLISTLAYOUTMAIN: {
        if ("layout/music_god_list_layout_main_0".equals(tag)) {
          // music_god_list_layout_main builds GodListBindingImpl. fragment_god_list at 87 builds
          // FragmentGodListBinding and god_list_grid_item at 130 builds GodListGridItemBinding, so
          // the three god list layouts have three distinct classes.
          return new GodListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for music_god_list_layout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if ("layout/nav_header_main_0".equals(tag)) {
          // nav_header_main builds NavMenuItemBinding.
          return new NavMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PANCHANGLAYOUTMAIN: {
        if ("layout/panchang_layout_main_0".equals(tag)) {
          // panchang_layout_main builds PanchangCardBindingImpl, and panchang_sub_recycle_item
          // below builds PanchangValuesBinding.
          return new PanchangCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panchang_layout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PANCHANGSUBRECYCLEITEM: {
        if ("layout/panchang_sub_recycle_item_0".equals(tag)) {
          return new PanchangValuesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PANCHANGSUBRECYCLEITEMSUB: {
        if ("layout/panchang_sub_recycle_item_sub_0".equals(tag)) {
          return new PanchangSubRecycleItemSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for panchang_sub_recycle_item_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_PAPASYAM: {
        if ("layout/papasyam_0".equals(tag)) {
          return new PapasyamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for papasyam is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPANTITEM: {
        if ("layout/participant_item_0".equals(tag)) {
          return new ParticipantItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for participant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACESEARCHITEM: {
        if ("layout/place_search_item_0".equals(tag)) {
          return new PlaceSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for place_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTCARD: {
        if ("layout/playlist_card_0".equals(tag)) {
          // playlist_card builds VideoItemBinding, while playlist_item_card and playlist_top_card
          // follow their layout names.
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTITEMCARD: {
        if ("layout/playlist_item_card_0".equals(tag)) {
          return new PlaylistItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTTOPCARD: {
        if ("layout/playlist_top_card_0".equals(tag)) {
          return new PlaylistTopCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playlist_top_card is invalid. Received: " + tag);
      }
      case  LAYOUT_POOJASUGGESTION: {
        if ("layout/pooja_suggestion_0".equals(tag)) {
          return new PoojaSuggestionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pooja_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYDAILOGLAYOUT: {
        if ("layout/privacy_dailog_layout_0".equals(tag)) {
          return new PrivacyDialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_dailog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILELAYOUTEVENTS: {
        if ("layout/profile_layout_events_0".equals(tag)) {
          // profile_layout_events builds HomeSectionBindingImpl, and profile_layout_user_info
          // below builds ProfileHeaderBinding.
          return new HomeSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_layout_events is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILELAYOUTUSERINFO: {
        if ("layout/profile_layout_user_info_0".equals(tag)) {
          return new ProfileHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_layout_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESEARCHITEM: {
        if ("layout/profile_search_item_0".equals(tag)) {
          // profile_search_item builds ProfileCardBindingImpl.
          return new ProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RATE5LAYOUT: {
        if ("layout/rate_5_layout_0".equals(tag)) {
          // rate_5_layout builds CardButtonBinding2. The digit and both underscores in rate_5 are
          // part of the tag text.
          return new CardButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_5_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDARTICLELAYOUT: {
        if ("layout/related_article_layout_0".equals(tag)) {
          return new RelatedArticleLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for related_article_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOVEEMOJILAYOUT: {
        if ("layout/remove_emoji_layout_0".equals(tag)) {
          return new RemoveEmojiLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for remove_emoji_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RUNNINGCONTESTITEM: {
        if ("layout/running_contest_item_0".equals(tag)) {
          return new RunningContestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for running_contest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHUBITEMLAYOUT: {
        if ("layout/shub_item_layout_0".equals(tag)) {
          return new ShubItemLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shub_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHUBTABLISTLAYOUT: {
        if ("layout/shub_tab_list_layout_0".equals(tag)) {
          // shub_tab_list_layout builds ShareBarBinding.
          return new ShareBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shub_tab_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCAILCATEGORYITEM: {
        // The tag keeps the resource spelling socail_category_item, and so does the class
        // SocailCategoryItemBinding. Both must stay spelled this way to match the R.layout field.
        if ("layout/socail_category_item_0".equals(tag)) {
          return new SocailCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for socail_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UPCOMINGCONTESTITEM: {
        if ("layout/upcoming_contest_item_0".equals(tag)) {
          return new UpcomingContestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_contest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEATHERHOURITEM: {
        if ("layout/weather_hour_item_0".equals(tag)) {
          return new WeatherHourItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for weather_hour_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WINNERITEM: {
        if ("layout/winner_item_0".equals(tag)) {
          // winner_item is position 195. The cases after this one are the late positions 200 and
          // 196 to 199, which all fall into this method's 151 to 200 range.
          return new WinnerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for winner_item is invalid. Received: " + tag);
      }
      // activity_event_list at position 200 builds EventListBinding and is the highest position
      // this method handles, since 199 / 50 = 3.
      case  LAYOUT_ACTIVITYEVENTLIST: {
        if ("layout/activity_event_list_0".equals(tag)) {
          return new EventListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTESLIST: {
        if ("layout/activity_notes_list_0".equals(tag)) {
          // ActivityNotesListBinding resolves through its import from the
          // com.bravalia.qualetec.binding package, while most classes here come from databinding.
          // The constructor call has the same form as every other case.
          return new ActivityNotesListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOLIDAYLIST: {
        if ("layout/activity_holiday_list_0".equals(tag)) {
          return new HolidayListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKLIST: {
        if ("layout/activity_check_list_0".equals(tag)) {
          return new CheckListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOROSCOPE: {
        if ("layout/activity_horoscope_0".equals(tag)) {
          // ActivityHoroscopeBinding, for position 199, also comes from the
          // com.bravalia.qualetec.binding package. fragment_horoscope at 90 builds
          // FragmentHoroscopeBinding2 from databinding.
          return new ActivityHoroscopeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_horoscope is invalid. Received: " + tag);
      }
    }
    // As in the other batches, this is reached only for a position without a case here, and
    // routing sends only 151 to 200.
    return null;
  }

  /**
   * Builds the binding for positions 201 to 250.
   */
  private final ViewDataBinding createBindingBatch4(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Only 201, 202, 203 and 204 have labels here, listed as 203, 204, 201, 202. Any other value,
    // such as 205, reaches return null with no exception.
    switch (localizedLayoutId) {
      case  LAYOUT_ACTIVITYHOLIDAY: {
        if ("layout/activity_holiday_0".equals(tag)) {
          // activity_holiday builds ActivityHolidayBinding. activity_holiday_list at 197 builds
          // HolidayListBinding, and activity_create_holiday at 6 builds
          // ActivityCreateHolidayBinding2, so three holiday activities use three classes.
          return new ActivityHolidayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_holiday is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDAR: {
        if ("layout/activity_calendar_0".equals(tag)) {
          // activity_calendar, position 204, is the highest position in the table and the last
          // case reachable through routing.
          return new ActivityCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHDOSHA: {
        if ("layout/fragment_match_dosha_0".equals(tag)) {
          // fragment_match_dosha builds MatchDoshaBinding. It sits at 201 in this method, apart
          // from the other match layouts at 97 to 104.
          return new MatchDoshaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_dosha is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOOJASUGGESTION: {
        if ("layout/item_pooja_suggestion_0".equals(tag)) {
          // item_pooja_suggestion builds ItemPoojaSuggestionBinding, while pooja_suggestion at 181
          // builds PoojaSuggestionBinding2 and fragment_pooja_suggestion at 118 builds
          // FragmentPoojaSuggestionBinding.
          return new ItemPoojaSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pooja_suggestion is invalid. Received: " + tag);
      }
    }
    // With every position from 201 to 204 handled above, this line is reached only for a value
    // from 205 to 250, and none of those are in layoutIds.
    return null;
  }

  /**
   * Returns the other mappers that this one depends on. The list has one entry, a new instance of
   * the data binding library's base adapters mapper, and its capacity of 1 matches that single
   * entry. A new list and a new mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The view must be non-null, because getTag is called
   * on it once the layout is found in the table. Exceptions from the tag check or from a binding
   * constructor propagate to the caller unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // localizedLayoutId is the 1-to-204 position from the table, not the resource id that was
    // passed in. Every batch method switches on this position.
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, and every stored position is 1 or more. This
    // test therefore separates a known layout from an unknown one before anything touches the
    // view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the batch method, so the batch compares the same object
      // that was checked for null here.
      final Object tag = view.getTag();
      // The null check comes after the table lookup. A null tag on a layout that is not in
      // layoutIds returns null without throwing, while a null tag on a known layout throws
      // RuntimeException with "view must have a tag".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into batches of 50 per creation method
      switch((localizedLayoutId - 1) / 50) {
        // The batch index is (localizedLayoutId - 1) / 50 in integer division. Positions 1 to 50
        // give 0, 51 to 100 give 1, 101 to 150 give 2, 151 to 200 give 3 and 201 to 204 give 4. For example, 50 gives
        // 49 / 50 = 0 and goes to batch 0, while 51 gives 50 / 50 = 1 and goes to batch 1. A case
        // placed in a different batch method than this formula picks is never matched, and the
        // call returns null.
        case 0: {
          // The batch's result is returned as it is. A batch throws IllegalArgumentException for a
          // known position with the wrong tag and returns null for a position it has no case for.
          return createBindingBatch0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingBatch1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingBatch2(component, view, localizedLayoutId, tag);
        }
        // Position 201 gives 200 / 50 = 4, the fifth batch.
        case 3: {
          // Positions 151 to 200 arrive here. That range includes the late positions 196 to 200,
          // which are declared in a different order from their values.
          return createBindingBatch3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Only 201 to 204 currently reach createBindingBatch4.
          return createBindingBatch4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in layoutIds. It would also be reached for a batch index above
    // 4, which positions 1 to 204 never produce.
    return null;
  }

  /**
   * The layout id for a root tag of the form "layout/<name>_0", or 0 for a tag of no layout here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, before the reflective scan.
    if (tag == null) {
      return 0;
    }
    // Each call walks the public fields of R.layout one by one until one matches. The cost grows
    // with the number of layouts in R.layout, not just the 204 held here. Class.getFields returns
    // fields in no fixed order, but field names within one class are unique, so at most one field
    // can match a given tag.
    for (java.lang.reflect.Field field : R.layout.class.getFields()) {
      try {
        // getInt(null) reads a static field without an instance. The int it returns is the
        // resource id, which is then checked against layoutIds.
        int id = field.getInt(null);
        // Both conditions must hold. A layout in R.layout that is not in this table gives 0 even
        // with a well-formed tag. For example, "layout/winner_item_0" matches the field
        // winner_item, whose id has position 195 in layoutIds, so that id is returned.
        if (layoutIds.get(id) > 0 && tag.equals("layout/" + field.getName() + "_0")) {
          return id;
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on any field ends the scan at once and returns 0, without
        // trying the remaining fields.
        return 0;
      }
    }
    // Reached when no field name and id pair matched the tag. This includes tags without the
    // "layout/" prefix or the "_0" suffix.
    return 0;
  }

  /**
   * The name of a BR variable id. The app's bindings declare no BR variables, so only 0 ("_all")
   * has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 0 returns "_all" and 5 returns null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds a binding for a layout whose root is given as several views. After checking the first
   * view's tag, the method returns null on every path that does not throw. No layout in this
   * mapper is matched to a multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table lookup, so views[0] below is read only
    // when at least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload. Zero means the layout is unknown,
    // and no view is touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Other elements in the array are not examined, and a
      // null first element would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null here whether the layout is known or not, as long as the first view's tag
    // is non-null.
    return null;
  }
}
